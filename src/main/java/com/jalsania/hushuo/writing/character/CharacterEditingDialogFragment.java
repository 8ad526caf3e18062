/*
 * Full-screen dialog for creating or editing a story character. It reads the edited role, the
 * leading flag and the existing role names from its arguments, fills the bound form, and offers
 * slide-in pickers for gender, blood type and month-day birthday. Avatars come either from the
 * photo picker, whose file the presenter uploads, or from a random preset, and both arrive through
 * loadAvatar into the binding. On confirm it validates name and avatar, builds a WritingStoryRole
 * from the form and posts a CharacterEvent on RxBus before dismissing. The presenter is attached
 * in onActivityCreated and its requests are cleared in onDestroy.
 */
package com.jalsania.hushuo.writing.character;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryRole;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.FragmentCharacterEditingBinding;
import com.jalsania.hushuo.photo.crop.PhotoPickerToRectCropDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.story.character.CharacterUtils;
import com.jalsania.hushuo.util.StringUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.SlideInPickerView;
import com.jalsania.hushuo.widgets.dialog.SensibleDialogFragment;
import com.jalsania.hushuo.widgets.pickerView.SlideInTimePickerView;
import com.jalsania.hushuo.widgets.text.CharRejectingFilter;
import com.jalsania.hushuo.writing.CompositionMapManager;
import com.jalsania.hushuo.writing.StoryWritingInjection;
import com.jalsania.hushuo.writing.event.CharacterEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharacterEditingDialogFragment extends SensibleDialogFragment implements CharacterEditingDialogContract.View {
    public static final String TAG = CharacterEditingDialogFragment.class.getSimpleName();
    /**
     * Passed to a CharRejectingFilter on the name input, together with an 8-character length
     * limit.
     */
    public static final char[] CHAR_TO_REJECT_FOR_NAME = new char[]{'%', '@', '$', '#', '*', '\n'};
    /**
     * Request code for the photo picker; onActivityResult acts only on this code.
     */
    private static final int INTENT_REQUEST_TO_UPDATE_AVATAR = 1;
    private FragmentCharacterEditingBinding mBinding;

    private CharacterEditingDialogContract.Presenter mPresenter;
    /**
     * Names of roles that already exist, held as a set so validateName can test for duplicates; it
     * is never null after onActivityCreated.
     */
    private Set<String> mRoles;

    /**
     * Role being edited, or null when creating a new one; this choice decides both the
     * duplicate-name rule and which event the confirm button posts.
     */
    private WritingStoryRole mEditingRole;
    /**
     * Whether the role is the leading one; it is stored into the binding and written to the built
     * role as mainRole 1 or 0.
     */
    private boolean mIsLeading;


    /**
     * Delegates to the SensibleDialogFragment helper with this class; the arguments
     * keyEditingRole, keyLeading and keyExistingRole are read later in onActivityCreated.
     */
    public static CharacterEditingDialogFragment getInstance(FragmentManager fragmentManager) {
        return getInstance(fragmentManager, CharacterEditingDialogFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept because onActivityCreated, which runs after this, wires every input
        // through it.
        mBinding = FragmentCharacterEditingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style and theme must be set before super.onCreateDialog builds the dialog, or the dialog
        // would be created without them.
        int style = STYLE_NO_FRAME;
        int theme = R.style.NonFrameDialogTheme;
        setStyle(style, theme);
        Dialog result = super.onCreateDialog(savedInstanceState);
        // After creation, the window is stretched to fill the screen in both directions.
        configWindow(result);
        return result;
    }

    /**
     * Sets the window's layout width and height to MATCH_PARENT; being protected, a subclass can
     * size the window differently.
     */
    protected void configWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new presenter is made on every activity creation; setPresenter also hands this
        // fragment to it as the view.
        setPresenter(CharacterEditingDialogPresenter.newInstance(
                StoryWritingInjection.provideStoryWritingRepository()
                , StoryWritingInjection.provideScheduler()));

        // keyEditingRole may be absent, which leaves mEditingRole null for the create case.
        mEditingRole = getArguments().getParcelable("keyEditingRole");
        mIsLeading = getArguments().getBoolean("keyLeading");
        {
            // A missing list becomes an empty set, so the duplicate check never meets null.
            List<String> roles = getArguments().getStringArrayList("keyExistingRole");
            mRoles = roles == null ? new HashSet<String>() : new HashSet<>(roles);
        }
        // Runs before any listeners are set, so it only preloads field values; for a new role
        // nothing is filled.
        fillByEditingRole();

        mBinding.setIsLeading(mIsLeading);

        mBinding.optionalToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding pins the form container to the top so the longer form grows downward,
                // and flips the toggle text and arrow; collapsing centres the container again and
                // hides the optional fields.
                if (mBinding.layoutOptional.getVisibility() == View.GONE) {
                    ((FrameLayout.LayoutParams) mBinding.container.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    mBinding.layoutOptional.setVisibility(View.VISIBLE);
                    mBinding.optionalToggle.setText(R.string.text_character_editing_optional_toggle_less);
                    mBinding.optionalToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image_character_toggle_up, 0);
                } else {
                    ((FrameLayout.LayoutParams) mBinding.container.getLayoutParams()).gravity = Gravity.CENTER;
                    mBinding.layoutOptional.setVisibility(View.GONE);
                    mBinding.optionalToggle.setText(R.string.text_character_editing_optional_toggle_more);
                    mBinding.optionalToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image_character_toggle_down, 0);
                }
            }
        });

        // Names are capped at 8 characters and filtered with CHAR_TO_REJECT_FOR_NAME; confirm
        // still runs the text through StringUtil.trim before validating.
        mBinding.inputName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(8)
                , new CharRejectingFilter(CHAR_TO_REJECT_FOR_NAME)});

        // Starts a photo pick; the chosen file comes back through onActivityResult and is uploaded
        // by the presenter.
        mBinding.addAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateAvatar();
            }
        });

        mBinding.avatarSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for a preset avatar; the first call fetches the list, and
                // later calls pick again from the cached list.
                mPresenter.queryRoleAvatars();
            }
        });

        mBinding.inputGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                willUpdateSex();
            }
        });

        mBinding.inputBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                willUpdateBirthday();
            }
        });

        mBinding.inputBlood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                willUpdateBloodType();
            }
        });

        mBinding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                // The value from StringUtil.trim, not the raw text, is what gets validated,
                // compared with the old name and stored.
                String name = StringUtil.trim(mBinding.inputName.getText().toString());
                String avatar = mBinding.getAvatar();

                // Validation stops at the first failure, so at most one message appears and the
                // dialog stays open.
                if (!validateName(name) || !validateAvatar(avatar)) {
                    return;
                }

                CharacterEvent event = new CharacterEvent();

                WritingStoryRole role = new WritingStoryRole();
                role.name = name;
                role.avatar = avatar;
                // Sex and blood type are stored as parsed picker ids; with no pick made, null is
                // handed to StringUtil.parseInt.
                role.sexInt = StringUtil.parseInt(mBinding.getPickedSex() == null ? null : mBinding.getPickedSex().id);
                role.bloodTypeInt = StringUtil.parseInt(mBinding.getPickedBlood() == null ? null : mBinding.getPickedBlood().id);
                // An empty age field becomes StoryRole.NO_AGE, which fillByEditingRole maps back
                // to an empty field.
                role.age = TextUtils.isEmpty(mBinding.inputAge.getText()) ? StoryRole.NO_AGE : StringUtil.parseInt(mBinding.inputAge.getText().toString());
                // The birthday is kept as epoch milliseconds in the binding and turned into a
                // string only here.
                role.birthdayStr = mBinding.getBirthDay() == null ? null : CharacterUtils.toBirthDay(mBinding.getBirthDay());
                role.detail = !TextUtils.isEmpty(mBinding.inputSummary.getText()) ? mBinding.inputSummary.getText().toString() : null;
                role.mainRole = mIsLeading ? 1 : 0;

                // A new role always posts event 0; an edit posts event 1 only if the built role
                // differs from the original by equals, so an unchanged edit just closes.
                if (mEditingRole == null) {
                    // new role
                    event.event = 0;
                    event.data = new Bundle();
                    event.data.putParcelable("role", role);
                    RxBus.getDefault().post(event);
                } else if (!mEditingRole.equals(role)) {
                    // edited role; a renamed role keeps its old name and carries the new one separately
                    event.event = 1;
                    event.data = new Bundle();
                    // Example: renaming Lin to Mei posts role.name Lin with newName Mei; when the
                    // name is unchanged no newName key is put.
                    if (!mEditingRole.name.equals(name)) {
                        role.name = mEditingRole.name;
                        event.data.putString("newName", name);
                    }
                    event.data.putParcelable("role", role);
                    RxBus.getDefault().post(event);

                    // Only edits that changed something call DCAgent.onEvent with this id; new
                    // roles do not.
                    DCAgent.onEvent(getContext().getApplicationContext(), "09000007");
                }

                // Reached after any passing validation, whether or not an event was posted.
                dismiss();
            }
        });

        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Called last, once the form and all listeners are in place.
        mPresenter.subscribe();
    }

    /**
     * Copies each field of mEditingRole into the form; the sex and blood ints become string ids
     * paired with their labels from CompositionMapManager, so the pickers show the saved choice.
     */
    private void fillByEditingRole() {
        if (null != mEditingRole) {
            mBinding.inputName.setText(mEditingRole.name);

            mBinding.setAvatar(mEditingRole.avatar);

            String sexId = String.valueOf(mEditingRole.sexInt);
            mBinding.setPickedSex(new CompositionMapManager.PickerSex(sexId, CompositionMapManager.getInstance().getSex().get(sexId)));

            // NO_AGE shows as an empty field, matching how confirm writes an empty field back as
            // NO_AGE.
            mBinding.inputAge.setText(mEditingRole.age == StoryRole.NO_AGE ? "" : String.valueOf(mEditingRole.age));

            // An empty birthday string leaves the binding null, which willUpdateBirthday treats as
            // the current date.
            mBinding.setBirthDay(TextUtils.isEmpty(mEditingRole.birthdayStr) ? null : CharacterUtils.toBirthDayTime(mEditingRole.birthdayStr));

            String bloodId = String.valueOf(mEditingRole.bloodTypeInt);
            mBinding.setPickedBlood(new CompositionMapManager.PickerBloodType(bloodId, CompositionMapManager.getInstance().getBloodType().get(bloodId)));

            mBinding.inputSummary.setText(mEditingRole.detail);
        }
    }

    /**
     * Opens a month-day picker that starts at the saved birthday, or at the current date when none
     * is set.
     */
    private void willUpdateBirthday() {
        Calendar startDate = Calendar.getInstance();
        Long birthDay = mBinding.getBirthDay();

        if (birthDay != null) {
            startDate.setTimeInMillis(birthDay);
        }

        // The picker is built into the dialog window's content view and stores the chosen date as
        // milliseconds; its year range is fixed to the start year, so only month and day can
        // change.
        SlideInTimePickerView pvTime = new SlideInTimePickerView.Builder(getContext(), new SlideInTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBinding.setBirthDay(date.getTime());
            }
        }, ((ViewGroup) getDialog().getWindow().getDecorView().findViewById(android.R.id.content)))
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.complete))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.color_dark))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color_dark))
                .setContentSize(20)
                .setLabel("", getString(R.string.label_picker_month), getString(R.string.label_picker_day), "", "", "")
                .setType(SlideInTimePickerView.Type.MONTH_DAY)
                .setDate(startDate.getTime())
                .setRange(startDate.get(Calendar.YEAR), startDate.get(Calendar.YEAR))
                .build();

        pvTime.show();
    }

    private void willUpdateBloodType() {
        // The list is copied once so the index handed to onOptionsSelect maps onto exactly the
        // list given to setPicker.
        final List<CompositionMapManager.PickerBloodType> bloodList = new ArrayList<>(CompositionMapManager.getInstance().getPickerBloodType());

        SlideInPickerView pvOptions = new SlideInPickerView.Builder(getContext(), new SlideInPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the first-column index; for example, picking the third entry stores
                // bloodList.get(2).
                mBinding.setPickedBlood(bloodList.get(options1));
            }
        }, ((ViewGroup) getDialog().getWindow().getDecorView().findViewById(android.R.id.content)))
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.complete))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_dark))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_dark))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(bloodList);
        pvOptions.show();
    }

    private void willUpdateSex() {
        // Same pattern as willUpdateBloodType, applied to the sex options.
        final List<CompositionMapManager.PickerSex> sexList = new ArrayList<>(CompositionMapManager.getInstance().getPickerSex());

        SlideInPickerView pvOptions = new SlideInPickerView.Builder(getContext(), new SlideInPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBinding.setPickedSex(sexList.get(options1));
            }
        }, ((ViewGroup) getDialog().getWindow().getDecorView().findViewById(android.R.id.content)))
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.complete))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_dark))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_dark))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo-picker result is handled; a cancel or any other request code is
        // ignored.
        if (requestCode == INTENT_REQUEST_TO_UPDATE_AVATAR && resultCode == Activity.RESULT_OK) {
            // The picked file path comes in the filePath extra; an empty or missing path starts no
            // upload.
            String path = data.getExtras().getString("filePath");
            if (!TextUtils.isEmpty(path)) {
                mPresenter.uploadAvatar(getContext(), path);
            }
        }
    }

    /**
     * Opens the photoPicker route for a single photo, naming PhotoPickerToRectCropDelegate as the
     * delegate, and waits for its result under INTENT_REQUEST_TO_UPDATE_AVATAR.
     */
    private void toUpdateAvatar() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("limit", "1");
        extra.put("delegate", PhotoPickerToRectCropDelegate.class.getName());
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", extra, INTENT_REQUEST_TO_UPDATE_AVATAR);
    }

    @Override
    public void loadAvatar(String avatar) {
        mBinding.setAvatar(avatar);
    }

    /**
     * Links both ways: the presenter keeps this fragment as its view for showLoading, loadAvatar
     * and error calls.
     */
    public void setPresenter(@NonNull CharacterEditingDialogContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending upload and avatar queries so their callbacks stop once
        // the fragment is gone.
        mPresenter.unsubscribe();
    }

    /**
     * Fails on an empty name, or on a name already in mRoles unless it equals the edited role's
     * own name; for example, when editing Lin with mRoles {Lin, Mei}, keeping Lin passes but Mei
     * fails.
     */
    private boolean validateName(String name) {
        if (TextUtils.isEmpty(name)) {
            T.show(getContext(), R.string.toast_character_empty_name);
            return false;
        }

        if ((mEditingRole == null || !mEditingRole.name.equals(name)) && mRoles.contains(name)) {
            T.show(getContext(), R.string.toast_character_duplicate_name);
            return false;
        }

        return true;
    }

    /**
     * Fails when no avatar was uploaded or picked, so a role is never confirmed without one.
     */
    private boolean validateAvatar(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            T.show(getContext(), R.string.toast_character_empty_avatar);
            return false;
        }

        return true;
    }


}
