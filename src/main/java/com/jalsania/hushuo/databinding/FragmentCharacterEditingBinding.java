/*
 * Binds the character-editing form's views to five values: birth day, leading flag, picked blood
 * type, picked sex and avatar. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings later takes a snapshot of the bits, recomputes
 * only the texts and sizes whose inputs changed, and pushes them into the views. The birthday and
 * zodiac labels both come from the one birth-day value. A null birth day blanks both labels
 * instead of being converted.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.story.character.CharacterUtils;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.writing.CompositionMapManager;

/**
 * Views with an index in sViewsWithIds are found by id and exposed as public fields for the
 * fragment to wire up. The others are filled from the bound values in executeBindings.
 */
public class FragmentCharacterEditingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 9–20 of the array that mapBindings returns, so the constructor
        // can cast each slot to its widget type; slots 0–8 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.avatar_selector, 10);
        sViewsWithIds.put(R.id.input_name, 11);
        sViewsWithIds.put(R.id.layout_optional, 12);
        sViewsWithIds.put(R.id.optional_hint, 13);
        sViewsWithIds.put(R.id.dash_left, 14);
        sViewsWithIds.put(R.id.dash_right, 15);
        sViewsWithIds.put(R.id.input_age, 16);
        sViewsWithIds.put(R.id.input_summary, 17);
        sViewsWithIds.put(R.id.button_confirm, 18);
        sViewsWithIds.put(R.id.optional_toggle, 19);
        sViewsWithIds.put(R.id.extra_layout, 20);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView addAvatar;
    @NonNull
    public final android.widget.TextView avatarSelector;
    @NonNull
    public final android.widget.TextView buttonConfirm;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.support.constraint.ConstraintLayout container;
    @NonNull
    public final android.view.View dashLeft;
    @NonNull
    public final android.view.View dashRight;
    @NonNull
    public final android.widget.FrameLayout extraLayout;
    @NonNull
    public final android.widget.EditText inputAge;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView inputBirthday;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView inputBlood;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView inputGender;
    @NonNull
    public final android.widget.EditText inputName;
    @NonNull
    public final android.widget.EditText inputSummary;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView inputZodiac;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutOptional;
    @Nullable
    private com.jalsania.hushuo.writing.CompositionMapManager.PickerBloodType mPickedBlood;
    @Nullable
    private com.jalsania.hushuo.writing.CompositionMapManager.PickerSex mPickedSex;
    @Nullable
    private java.lang.String mAvatar;
    /**
     * A primitive with no nullable marker, so before setIsLeading runs it reads false and the
     * title shows the normal rather than the leading text.
     */
    private boolean mIsLeading;
    @Nullable
    private Long mBirthDay;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView optionalHint;
    @NonNull
    public final android.widget.TextView optionalToggle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleHint;

    /**
     * Passes 0 to the superclass because no observable fields are tracked, which is also why
     * onFieldChange has nothing to handle.
     */
    public FragmentCharacterEditingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 21 slots, one for each index 0–20 used below; a slot index that changes
        // in the layout must change here and in sViewsWithIds together.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        // Slots 0–8 are the views that executeBindings writes to; their tags are reset once they
        // have been mapped.
        this.addAvatar.setTag(null);
        this.avatarSelector = (android.widget.TextView) bindings[10];
        this.buttonConfirm = (android.widget.TextView) bindings[18];
        this.close = (android.widget.ImageView) bindings[9];
        this.container = (android.support.constraint.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.dashLeft = (android.view.View) bindings[14];
        this.dashRight = (android.view.View) bindings[15];
        this.extraLayout = (android.widget.FrameLayout) bindings[20];
        this.inputAge = (android.widget.EditText) bindings[16];
        this.inputBirthday = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.inputBirthday.setTag(null);
        this.inputBlood = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.inputBlood.setTag(null);
        this.inputGender = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.inputGender.setTag(null);
        this.inputName = (android.widget.EditText) bindings[11];
        this.inputSummary = (android.widget.EditText) bindings[17];
        this.inputZodiac = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.inputZodiac.setTag(null);
        this.layoutOptional = (android.support.constraint.ConstraintLayout) bindings[12];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.optionalHint = (android.widget.TextView) bindings[13];
        this.optionalToggle = (android.widget.TextView) bindings[19];
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.titleHint = (android.widget.TextView) bindings[3];
        this.titleHint.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first binding pass
        // can touch all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with 0x20 alone, which matches every mask in executeBindings,
     * so the next pass recomputes everything, including the screen-based width.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each numeric id is the same one the matching setter passes to notifyPropertyChanged; an
     * unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (18 == variableId) {
                setBirthDay((Long) variable);
            }
            else if (103 == variableId) {
                setIsLeading((Boolean) variable);
            }
            else if (154 == variableId) {
                setPickedBlood((com.jalsania.hushuo.writing.CompositionMapManager.PickerBloodType) variable);
            }
            else if (10 == variableId) {
                setAvatar((java.lang.String) variable);
            }
            else if (155 == variableId) {
                setPickedSex((com.jalsania.hushuo.writing.CompositionMapManager.PickerSex) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the birth day; masks that include it (0x21) drive both the birthday and the
     * zodiac labels.
     */
    public void setBirthDay(@Nullable Long BirthDay) {
        this.mBirthDay = BirthDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public Long getBirthDay() {
        return mBirthDay;
    }
    /**
     * Bit 0x2 marks the leading flag, which selects both title strings.
     */
    public void setIsLeading(boolean IsLeading) {
        this.mIsLeading = IsLeading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the blood type, read only by the blood label.
     */
    public void setPickedBlood(@Nullable com.jalsania.hushuo.writing.CompositionMapManager.PickerBloodType PickedBlood) {
        this.mPickedBlood = PickedBlood;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.jalsania.hushuo.writing.CompositionMapManager.PickerBloodType getPickedBlood() {
        return mPickedBlood;
    }
    /**
     * Bit 0x8 marks the avatar, which triggers an image load.
     */
    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getAvatar() {
        return mAvatar;
    }
    /**
     * Bit 0x10 marks the picked sex, read only by the gender label.
     */
    public void setPickedSex(@Nullable com.jalsania.hushuo.writing.CompositionMapManager.PickerSex PickedSex) {
        this.mPickedSex = PickedSex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Nullable
    public com.jalsania.hushuo.writing.CompositionMapManager.PickerSex getPickedSex() {
        return mPickedSex;
    }
    /**
     * No observable objects are registered, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits 0x1–0x20 come from the setters and invalidateAll. Bits 0x40–0x2000 exist only on the
     * local copy and record which branch of a conditional was taken, so later blocks know whether
     * to compute a value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickedSexName = null;
        java.lang.Long BirthDay = mBirthDay;
        java.lang.String characterUtilsBirthdayBirthDay = null;
        boolean birthDayNull = false;
        java.lang.String isLeadingTitleText = null;
        boolean IsLeading = mIsLeading;
        CompositionMapManager.PickerBloodType PickedBlood = mPickedBlood;
        java.lang.String isLeadingTitleHintText = null;
        float screenUtilScreenWidth08f = 0;
        java.lang.String avatar = mAvatar;
        java.lang.String characterUtilsZodiacBirthDay = null;
        java.lang.String birthDayNullCharacterUtilsBirthday = null;
        CompositionMapManager.PickerSex PickedSex = mPickedSex;
        java.lang.String birthDayNullCharacterUtilsZodiac = null;
        java.lang.String pickedBloodName = null;

        // When the birth day is null, 0x800 and 0x2000 are set. When it is not null, 0x400 and
        // 0x1000 are set instead, and those two bits alone gate the CharacterUtils calls below.
        if ((dirtyFlags & 0x21L) != 0) {
                // read BirthDay == null
                birthDayNull = (BirthDay) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(birthDayNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Only a full invalidation recomputes the container width; no setter sets 0x20, so
        // changing a bound value never resizes it.
        if ((dirtyFlags & 0x20L) != 0) {
                    // read ScreenUtil.getScreenWidth() * 0.8
                    screenUtilScreenWidth08f = (ScreenUtil.getScreenWidth() * 0.8F);
        }
        // Bits 0x40–0x200 record the branch but are not read again; the strings are resolved from
        // resources on each pass that includes 0x2 or 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(IsLeading) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                    // read isLeading ? @string/title_character_editing_leading : @string/title_character_editing_normal
                    isLeadingTitleText = ((IsLeading) ? (title.getResources().getString(R.string.title_character_editing_leading)) : (title.getResources().getString(R.string.title_character_editing_normal)));
                    // read isLeading ? @string/title_hint_character_editing_leading : @string/title_hint_character_editing_normal
                    isLeadingTitleHintText = ((IsLeading) ? (titleHint.getResources().getString(R.string.title_hint_character_editing_leading)) : (titleHint.getResources().getString(R.string.title_hint_character_editing_normal)));
        }
        // A null blood type leaves pickedBloodName null, so the label is cleared rather than
        // skipped.
        if ((dirtyFlags & 0x24L) != 0) {
                if (PickedBlood != null) {
                    // read pickedBlood.name
                    pickedBloodName = PickedBlood.getName();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (PickedSex != null) {
                    // read pickedSex.name
                    pickedSexName = PickedSex.getName();
                }
        }
        // Reached only when the birth day is not null. For example, after setBirthDay(null) the
        // flags are 0x1|0x800|0x2000, and 0x1400 masks to zero, so the unbox and both
        // CharacterUtils calls are skipped.
        if ((dirtyFlags & 0x1400L) != 0) {
                long birthDayUnbox = DynamicUtil.safeUnbox(BirthDay);
                if ((dirtyFlags & 0x400L) != 0) {
                    // read CharacterUtils.birthday(BirthDay)
                    characterUtilsBirthdayBirthDay = CharacterUtils.birthday(birthDayUnbox);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read CharacterUtils.zodiac(BirthDay)
                    characterUtilsZodiacBirthDay = CharacterUtils.zodiac(birthDayUnbox);
                }
        }
        // Chooses null or the computed text per label, so a cleared birth day blanks both the
        // birthday and the zodiac views.
        if ((dirtyFlags & 0x21L) != 0) {
                // read BirthDay == null ? null : CharacterUtils.birthday(BirthDay)
                birthDayNullCharacterUtilsBirthday = ((birthDayNull) ? (java.lang.String)(null) : (characterUtilsBirthdayBirthDay));
                // read BirthDay == null ? null : CharacterUtils.zodiac(BirthDay)
                birthDayNullCharacterUtilsZodiac = ((birthDayNull) ? (java.lang.String)(null) : (characterUtilsZodiacBirthDay));
        }
        // Runs on an avatar change or a full rebind. The target size is a quarter of the screen
        // width, for example 270 on a 1080-wide screen.
        if ((dirtyFlags & 0x28L) != 0) {
            DraweeViewDataBinding.loadImage(this.addAvatar, avatar, ScreenUtil.getScreenWidth() / 4);
        }
        // The container is set to 80% of the screen width, for example 864.0 on a 1080-wide
        // screen.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewDataBinding.setWidth(this.container, screenUtilScreenWidth08f);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.inputBirthday, birthDayNullCharacterUtilsBirthday);
            TextViewBindingAdapter.setText(this.inputZodiac, birthDayNullCharacterUtilsZodiac);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.inputBlood, pickedBloodName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.inputGender, pickedSexName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.title, isLeadingTitleText);
            TextViewBindingAdapter.setText(this.titleHint, isLeadingTitleHintText);
        }
    }

    /**
     * Uses the default binding component; the overload below takes an explicit one.
     */
    public static FragmentCharacterEditingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fragment_character_editing layout through DataBindingUtil, which returns this
     * class for it, hence the cast.
     */
    public static FragmentCharacterEditingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentCharacterEditingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_character_editing,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentCharacterEditingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so a view from another
        // layout cannot be mapped into these slots.
        if (!"layout/fragment_character_editing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCharacterEditingBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
