/*
 * Fills a character profile card from a StoryRole: name, description, avatar, gender icon, and
 * age, blood type, birthday and zodiac rows that hide when their data is absent. setStoryRole and
 * setImageHandler record dirty bits and schedule a rebind. executeBindings then reads the role
 * once, derives texts and visibilities through CharacterUtils and string resources, and writes
 * them to the views. Tapping the avatar goes through the callback listener into
 * _internalCallbackOnClick, which reads the current role and handler at tap time and passes the
 * role's character image to the handler.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryRole;

public class ViewCharacterInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutContent, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewGender;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutContent;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewAge;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewBirthday;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewBloodType;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewZodiac;
    // variables
    @Nullable
    private ClickHandler1<String> mImageHandler;
    @Nullable
    private StoryRole mStoryRole;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    /**
     * Bit 0x1 is a new role, 0x2 a new image handler and 0x4 a full refresh; the higher bits up to
     * 0x1000 are set only on the local copy inside executeBindings. The initial -1L keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewCharacterInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: indices 0 to 8 are the bound views and 9 and 10 come from sViewsWithIds;
        // the guideline and content layout keep their tags because no expression is attached to
        // them.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[10];
        this.imageViewGender = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewGender.setTag(null);
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[9];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAge = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewAge.setTag(null);
        this.textViewBirthday = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.textViewBirthday.setTag(null);
        this.textViewBloodType = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewBloodType.setTag(null);
        this.textViewDescription = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewDescription.setTag(null);
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewName.setTag(null);
        this.textViewZodiac = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewZodiac.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the refresh bit alone, and that bit is the only one
                // that attaches the avatar click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // Id 200 sets the role and id 93 the image handler; any other id returns false, and a
        // value of the wrong class fails its cast with ClassCastException.
        case 200 :
            setStoryRole((StoryRole) variable);
            break;
        case 93 :
            setImageHandler((ClickHandler1<java.lang.String>) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setStoryRole(@Nullable StoryRole StoryRole) {
        this.mStoryRole = StoryRole;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    public void setImageHandler(@Nullable ClickHandler1<java.lang.String> ImageHandler) {
        this.mImageHandler = ImageHandler;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x5 nor the 0x4 mask that executeBindings tests, so a new
            // handler changes no view; it takes effect because the click callback reads
            // mImageHandler when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets setters that run during this pass queue
        // a fresh rebind rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyRoleName = null;
        boolean storyRoleBloodEmpty = false;
        int storyRoleAge = 0;
        boolean storyRoleIsMale = false;
        boolean storyRoleAgeNegative = false;
        java.lang.String storyRoleAvatar = null;
        boolean storyRoleGenderEmpty = false;
        java.lang.String storyRoleDetail = null;
        java.lang.String storyRoleBloodType = null;
        // The role and handler are copied into locals once, so the whole pass works from a single
        // role even if setStoryRole runs meanwhile.
        com.jalsania.hushuo.data.entity.StoryRole storyRole = mStoryRole;
        java.lang.String storyRoleBirthday = null;
        ClickHandler1<java.lang.String> imageHandler = mImageHandler;
        android.graphics.drawable.Drawable ImageViewGenderAndroidDrawableImageUserGenderMaleImageViewGenderAndroidDrawableImageUserGenderFemale = null;
        boolean storyRoleBirthdayEmpty = false;
        java.lang.String storyRoleZodiac = null;
        int imageViewGenderVisibility = 0;
        int textViewAgeVisibility = 0;
        int textViewBirthdayVisibility = 0;
        int textViewBloodTypeVisibility = 0;
        java.lang.String textViewAgeResourcesGetStringRInfoAgeStoryRoleAge = null;
        java.lang.String textViewBirthdayResourcesGetStringRInfoBirthdayStoryRoleBirthday = null;
        java.lang.String textViewBloodTypeResourcesGetStringRInfoBloodStoryRoleBloodType = null;
        java.lang.String textViewZodiacResourcesGetStringRInfoStarStoryRoleZodiac = null;

        // Mask 0x5 means a role change or a full refresh: after setStoryRole the flags are 0x1 and
        // 0x1 & 0x5 = 1, but after only setImageHandler they are 0x2 and 0x2 & 0x5 = 0, so every
        // view is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null role these locals keep their defaults, null texts, age 0 and not
                // male, so the age row stays visible showing 0 and the icon uses the female
                // drawable; the CharacterUtils helpers below still receive the null role.
                if (storyRole != null) {
                    // read storyRole.name
                    storyRoleName = storyRole.name;
                    // read storyRole.age
                    storyRoleAge = storyRole.age;
                    // read storyRole.bloodType
                    storyRoleBloodType = storyRole.bloodType;
                    // read storyRole.sexInt
                    storyRoleIsMale = storyRole.sexInt == 1;
                    // read storyRole.avatar
                    storyRoleAvatar = storyRole.avatar;
                    // read storyRole.detail
                    storyRoleDetail = storyRole.detail;
                }
            // read com.jalsania.hushuo.story.character.CharacterUtils.birthdayEmpty(storyRole)
            storyRoleBirthdayEmpty = com.jalsania.hushuo.story.character.CharacterUtils.birthdayEmpty(storyRole);
            // read com.jalsania.hushuo.story.character.CharacterUtils.bloodEmpty(storyRole)
            storyRoleBloodEmpty = com.jalsania.hushuo.story.character.CharacterUtils.bloodEmpty(storyRole);
            // read com.jalsania.hushuo.story.character.CharacterUtils.genderEmpty(storyRole)
            storyRoleGenderEmpty = com.jalsania.hushuo.story.character.CharacterUtils.genderEmpty(storyRole);
            // read com.jalsania.hushuo.story.character.CharacterUtils.birthday(storyRole)
            storyRoleBirthday = com.jalsania.hushuo.story.character.CharacterUtils.birthday(storyRole);
            // read com.jalsania.hushuo.story.character.CharacterUtils.zodiac(storyRole)
            storyRoleZodiac = com.jalsania.hushuo.story.character.CharacterUtils.zodiac(storyRole);
        // Each chosen case is recorded as a bit on the local dirtyFlags copy, birthday 0x100 or
        // 0x80, blood 0x1000 or 0x800, gender 0x10 or 0x8; mDirtyFlags itself was already zeroed
        // and is not touched.
        if((dirtyFlags & 0x5L) != 0) {
            if(storyRoleBirthdayEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(storyRoleBloodEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(storyRoleGenderEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // read storyRole.age < 0
                storyRoleAgeNegative = storyRoleAge < 0;
                // read textViewAge.getResources().getString(R.string.info_age, storyRole.age)
                textViewAgeResourcesGetStringRInfoAgeStoryRoleAge = textViewAge.getResources().getString(R.string.info_age, storyRoleAge);
                // read textViewBloodType.getResources().getString(R.string.info_blood, storyRole.bloodType)
                textViewBloodTypeResourcesGetStringRInfoBloodStoryRoleBloodType = textViewBloodType.getResources().getString(R.string.info_blood, storyRoleBloodType);
                // read CharacterUtils.birthdayEmpty(storyRole) ? View.GONE : View.VISIBLE
                textViewBirthdayVisibility = (storyRoleBirthdayEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read CharacterUtils.bloodEmpty(storyRole) ? View.GONE : View.VISIBLE
                textViewBloodTypeVisibility = (storyRoleBloodEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read CharacterUtils.genderEmpty(storyRole) ? View.INVISIBLE : View.VISIBLE
                imageViewGenderVisibility = (storyRoleGenderEmpty) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // read textViewBirthday.getResources().getString(R.string.info_birthday, CharacterUtils.birthday(storyRole))
                textViewBirthdayResourcesGetStringRInfoBirthdayStoryRoleBirthday = textViewBirthday.getResources().getString(R.string.info_birthday, storyRoleBirthday);
                // read textViewZodiac.getResources().getString(R.string.info_star, CharacterUtils.zodiac(storyRole))
                textViewZodiacResourcesGetStringRInfoStarStoryRoleZodiac = textViewZodiac.getResources().getString(R.string.info_star, storyRoleZodiac);
        // Only an age below zero hides the age row with GONE, so -1 hides it while 0 shows; the
        // branch is recorded as 0x40 or 0x20 on the local copy.
        if((dirtyFlags & 0x5L) != 0) {
            if(storyRoleAgeNegative) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Only sexInt equal to 1 counts as male and gives the male drawable; any other value, such
        // as 0 or 2, gives the female one, with the branch recorded as 0x400 or 0x200.
        if((dirtyFlags & 0x5L) != 0) {
            if(storyRoleIsMale) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

                // read storyRole.age < 0 ? View.GONE : View.VISIBLE
                textViewAgeVisibility = (storyRoleAgeNegative) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read getDrawableFromResource(imageViewGender, isMale ? male : female)
                ImageViewGenderAndroidDrawableImageUserGenderMaleImageViewGenderAndroidDrawableImageUserGenderFemale = getDrawableFromResource(imageViewGender, storyRoleIsMale?  R.drawable.image_user_gender_male : R.drawable.image_user_gender_female);
        }

        // The avatar click listener is attached only on a full refresh, bit 0x4, which the
        // constructor's invalidateAll supplies; a role change alone does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.draweeView.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar is requested at a quarter of the screen width using integer division, for
            // example 1080 / 4 = 270 pixels.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, storyRoleAvatar,
                com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
            // The gender icon uses INVISIBLE rather than GONE, so an empty gender keeps its space
            // in the layout while empty age, birthday and blood rows collapse.
            this.imageViewGender.setVisibility(imageViewGenderVisibility);
            com.jalsania.hushuo.databinding.ViewDataBinding.setSrcCompat(this.imageViewGender, ImageViewGenderAndroidDrawableImageUserGenderMaleImageViewGenderAndroidDrawableImageUserGenderFemale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAge, textViewAgeResourcesGetStringRInfoAgeStoryRoleAge);
            this.textViewAge.setVisibility(textViewAgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBirthday, textViewBirthdayResourcesGetStringRInfoBirthdayStoryRoleBirthday);

            this.textViewBirthday.setVisibility(textViewBirthdayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBloodType, textViewBloodTypeResourcesGetStringRInfoBloodStoryRoleBloodType);

            this.textViewBloodType.setVisibility(textViewBloodTypeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, storyRoleDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, storyRoleName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewZodiac, textViewZodiacResourcesGetStringRInfoStarStoryRoleZodiac);
            // the zodiac row follows the birthday row's visibility
            this.textViewZodiac.setVisibility(textViewBirthdayVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // storyRole != null
        boolean storyRoleJavaLangObjectNull = false;
        // imageHandler != null
        boolean imageHandlerJavaLangObjectNull = false;
        // storyRole.characterImg
        java.lang.String storyRoleCharacterImg = null;
        // storyRole
        com.jalsania.hushuo.data.entity.StoryRole storyRole = mStoryRole;
        // storyRole.characterImg != null
        boolean storyRoleCharacterImgJavaLangObjectNull = false;
        // imageHandler
        ClickHandler1<java.lang.String> imageHandler = mImageHandler;



        // sourceId is not checked because only the listener with id 1 routes here; the chain stops
        // at the first null, so with no role, no characterImg or no handler the tap does nothing.
        storyRoleJavaLangObjectNull = (storyRole) != (null);
        if (storyRoleJavaLangObjectNull) {


            storyRoleCharacterImg = storyRole.characterImg;

            storyRoleCharacterImgJavaLangObjectNull = (storyRoleCharacterImg) != (null);
            if (storyRoleCharacterImgJavaLangObjectNull) {




                imageHandlerJavaLangObjectNull = (imageHandler) != (null);
                if (imageHandlerJavaLangObjectNull) {

                    // The handler receives characterImg, which is a different field from the
                    // avatar URL loaded into the drawee.
                    imageHandler.onClick(storyRoleCharacterImg);
                }
            }
        }
    }
    @NonNull
    public static ViewCharacterInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCharacterInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the view_character_info layout through DataBindingUtil with the given
        // component.
        return android.databinding.DataBindingUtil.<ViewCharacterInfoBinding>inflate(inflater, com.jalsania.hushuo.R.layout.view_character_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCharacterInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other tag, or no tag,
        // throws.
        if (!"layout/view_character_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCharacterInfoBinding(bindingComponent, view);
    }
}
