/*
 * Binds the user screen layout. It captures its views once, wires eight click areas to replaceable
 * handler objects, and fills the VIP deadline line from a UserInfo. Setters store a variable, set
 * a bit in mDirtyFlags and request a rebind. Observed changes on the UserInfo or on the included
 * view_user_info binding set bits through onFieldChange. executeBindings takes and clears those
 * bits under the lock, updates only the views they cover, and then runs the included binding.
 * Clicks arrive in _internalCallbackOnClick with a source id from 1 to 8 and call whichever
 * handler is stored at that moment.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.user.UserInfoHelper;

public class ActivityUserBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Layout metadata for mapBindings. Slot 1 hosts the included view_user_info layout, which
     * lands in binding slot 11. The listed ids place views that have no binding expressions into
     * slots 12 to 22.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"view_user_info"}, new int[]{11}, new int[]{R.layout.view_user_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.imageViewUpdateRedPointHint, 13);
        sViewsWithIds.put(R.id.textViewVip, 14);
        sViewsWithIds.put(R.id.imageViewVipArrow, 15);
        sViewsWithIds.put(R.id.textViewMyWriting, 16);
        sViewsWithIds.put(R.id.recyclerViewMyWriting, 17);
        sViewsWithIds.put(R.id.textViewReadRecord, 18);
        sViewsWithIds.put(R.id.recyclerViewReadRecords, 19);
        sViewsWithIds.put(R.id.imageViewUserGroupArrow, 20);
        sViewsWithIds.put(R.id.imageViewAuthorGroupArrow, 21);
        sViewsWithIds.put(R.id.imageViewInviteArrow, 22);
    }

    // views
    public final AppCompatImageView imageViewAuthorGroupArrow;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewInviteArrow;
    public final AppCompatImageView imageViewSetting;
    public final AppCompatImageView imageViewUpdateRedPointHint;
    public final AppCompatImageView imageViewUserGroupArrow;
    public final AppCompatImageView imageViewVipArrow;
    public final ConstraintLayout layoutMyReadRecord;
    public final ConstraintLayout layoutMyWriting;
    public final RecyclerView recyclerViewMyWriting;
    public final RecyclerView recyclerViewReadRecords;
    public final ScrollView scrollView;
    public final AppCompatTextView textViewMyWriting;
    public final AppCompatTextView textViewReadRecord;
    public final AppCompatTextView textViewVip;
    public final Toolbar toolbar;
    // variables
    private ClickHandler0 mBackHandler;
    private ClickHandler0 mInviteHandler;
    private ClickHandler0 mMyWritingHandler;
    private ClickHandler0 mReadRecordHandler;
    private ClickHandler0 mRecruitmentHandler;
    private ClickHandler0 mSettingHandler;
    private ClickHandler0 mUserGroupHandler;
    private UserInfo mUserInfo;
    private ClickHandler0 mVipHandler;
    // listeners
    private final View.OnClickListener inviteListener;
    private final View.OnClickListener readRecordListener;
    private final View.OnClickListener myWritingListener;
    private final View.OnClickListener settingListener;
    private final View.OnClickListener userGroupListener;
    private final View.OnClickListener vipListener;
    private final View.OnClickListener recruitmentListener;
    private final View.OnClickListener backListener;
    /**
     * Pending-work bit set, always accessed under synchronized(this). 0x1 means the included
     * binding changed and 0x2 means the UserInfo was replaced or changed as a whole. Bits 0x4 to
     * 0x200 belong one each to the handler setters, 0x400 marks UserInfo property 143, and 0x800
     * requests a full rebind.
     */
    private long mDirtyFlags;
    private final FrameLayout frameLayout;
    private final ConstraintLayout layoutInvite;
    private final ConstraintLayout layoutVip;
    private final AppCompatTextView textViewVipDeadline;
    private final ConstraintLayout layoutUserGroup;
    private final ConstraintLayout layoutRecruitment;
    public final ViewUserInfoBinding viewUserInfo;

    public ActivityUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: id 0 for the included binding and id 1 for
        // the UserInfo, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Fills a 23-slot array from the view tree. Slots 0 to 10 are the views whose tags are
        // cleared below, 11 is the included binding, and 12 to 22 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        imageViewAuthorGroupArrow = (AppCompatImageView) bindings[21];
        imageViewBack = (AppCompatImageView) bindings[2];
        // Each view that was found through its marker tag has that tag cleared once it has been
        // captured.
        imageViewBack.setTag(null);
        imageViewInviteArrow = (AppCompatImageView) bindings[22];
        imageViewSetting = (AppCompatImageView) bindings[3];
        imageViewSetting.setTag(null);
        imageViewUpdateRedPointHint = (AppCompatImageView) bindings[13];
        imageViewUserGroupArrow = (AppCompatImageView) bindings[20];
        imageViewVipArrow = (AppCompatImageView) bindings[15];
        layoutMyReadRecord = (ConstraintLayout) bindings[7];
        layoutMyReadRecord.setTag(null);
        layoutMyWriting = (ConstraintLayout) bindings[6];
        layoutMyWriting.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        layoutInvite = (ConstraintLayout) bindings[10];
        layoutInvite.setTag(null);
        layoutVip = (ConstraintLayout) bindings[4];
        layoutVip.setTag(null);
        textViewVipDeadline = (AppCompatTextView) bindings[5];
        textViewVipDeadline.setTag(null);
        layoutUserGroup = (ConstraintLayout) bindings[8];
        layoutUserGroup.setTag(null);
        layoutRecruitment = (ConstraintLayout) bindings[9];
        layoutRecruitment.setTag(null);
        recyclerViewMyWriting = (RecyclerView) bindings[17];
        recyclerViewReadRecords = (RecyclerView) bindings[19];
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        textViewMyWriting = (AppCompatTextView) bindings[16];
        textViewReadRecord = (AppCompatTextView) bindings[18];
        textViewVip = (AppCompatTextView) bindings[14];
        toolbar = (Toolbar) bindings[12];
        viewUserInfo = (ViewUserInfoBinding) bindings[11];
        // Attaches the included binding to this one so the two are rebound together;
        // executeBindings runs it last on every pass.
        setContainedBinding(viewUserInfo);
        setRootTag(root);
        // listeners
        inviteListener = new OnClickListener(this, 8);
        readRecordListener = new OnClickListener(this, 5);
        myWritingListener = new OnClickListener(this, 4);
        settingListener = new OnClickListener(this, 2);
        userGroupListener = new OnClickListener(this, 6);
        vipListener = new OnClickListener(this, 3);
        recruitmentListener = new OnClickListener(this, 7);
        backListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x800 is set, but 0x800 also satisfies the 0xc02 test in executeBindings. A full
        // pass therefore both attaches the listeners and computes the VIP deadline views. The
        // included binding is invalidated as well.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        viewUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or if the included binding has pending work of
        // its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false, so the caller
        // learns this layout has no such variable. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setBackHandler((ClickHandler0) variable);
                break;
            case 62:
                setInviteHandler((ClickHandler0) variable);
                break;
            case 82:
                setMyWritingHandler((ClickHandler0) variable);
                break;
            case 111:
                setReadRecordHandler((ClickHandler0) variable);
                break;
            case 112:
                setRecruitmentHandler((ClickHandler0) variable);
                break;
            case 123:
                setSettingHandler((ClickHandler0) variable);
                break;
            case 138:
                setUserGroupHandler((ClickHandler0) variable);
                break;
            case 140:
                setUserInfo((UserInfo) variable);
                break;
            case 144:
                setVipHandler((ClickHandler0) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each handler setter stores its handler, marks its own bit and notifies its property id.
     * executeBindings tests none of the bits 0x4 to 0x200, because the listeners read the handler
     * field at click time. A new handler therefore takes effect without any view update.
     */
    public void setBackHandler(ClickHandler0 BackHandler) {
        this.mBackHandler = BackHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setSettingHandler(ClickHandler0 SettingHandler) {
        this.mSettingHandler = SettingHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    public void setRecruitmentHandler(ClickHandler0 RecruitmentHandler) {
        this.mRecruitmentHandler = RecruitmentHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setUserGroupHandler(ClickHandler0 UserGroupHandler) {
        this.mUserGroupHandler = UserGroupHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public void setUserInfo(UserInfo UserInfo) {
        // Moves observation from the previous UserInfo to this one under local field id 1, so its
        // property changes come back through onFieldChange. Passing null stops observing.
        updateRegistration(1, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setInviteHandler(ClickHandler0 InviteHandler) {
        this.mInviteHandler = InviteHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setReadRecordHandler(ClickHandler0 ReadRecordHandler) {
        this.mReadRecordHandler = ReadRecordHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setMyWritingHandler(ClickHandler0 MyWritingHandler) {
        this.mMyWritingHandler = MyWritingHandler;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setVipHandler(ClickHandler0 VipHandler) {
        this.mVipHandler = VipHandler;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed. Local field ids other than
        // 0 and 1 are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewUserInfo((ViewUserInfoBinding) object, fieldId);
            case 1:
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewUserInfo(ViewUserInfoBinding ViewUserInfo, int fieldId) {
        // Only field id 0, a change to the whole object, sets a bit here; any other field id
        // returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        // Field id 0 maps to 0x2, the same bit as replacing the UserInfo, and id 143 maps to
        // 0x400. Both fall inside the 0xc02 mask, so either one recomputes the VIP deadline views.
        // All other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 143: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickHandler0 backHandler = mBackHandler;
        String vipDeadlineText = null;
        ClickHandler0 settingHandler = mSettingHandler;
        ClickHandler0 recruitmentHandler = mRecruitmentHandler;
        ClickHandler0 userGroupHandler = mUserGroupHandler;
        UserInfo userInfo = mUserInfo;
        String userInfoVipDeadline = null;
        ClickHandler0 inviteHandler = mInviteHandler;
        ClickHandler0 readRecordHandler = mReadRecordHandler;
        ClickHandler0 myWritingHandler = mMyWritingHandler;
        ClickHandler0 vipHandler = mVipHandler;
        int vipDeadlineVisibility = 0;
        int vipDeadlineTextColor = 0;

        // The 0xc02 mask combines the full-rebind bit, the UserInfo bit and the property-143 bit.
        // A null UserInfo leaves the deadline null, which makes the deadline text INVISIBLE.
        if ((dirtyFlags & 0xc02L) != 0) {

            if (userInfo != null) {
                // read userInfo.vipDeadline
                userInfoVipDeadline = userInfo.getVipDeadline();
            }

            // read userInfo.vipDeadline != null
            boolean hasVipDeadline = userInfoVipDeadline != null;
            // read UserInfoHelper.isVipCloseToDeadline(userInfo.vipDeadline)
            boolean isVipCloseToDeadline = UserInfoHelper.isVipCloseToDeadline(userInfoVipDeadline);

            if ((dirtyFlags & 0xc02L) != 0) {
                if (hasVipDeadline) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (isVipCloseToDeadline) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // read userInfo.vipDeadline != null ? View.VISIBLE : View.INVISIBLE
            vipDeadlineVisibility = hasVipDeadline ? View.VISIBLE : View.INVISIBLE;
            // read isVipCloseToDeadline ? R.color.color_red_hint : R.color.color_gray
            vipDeadlineTextColor = isVipCloseToDeadline
                    ? getColorFromResource(textViewVipDeadline, R.color.color_red_hint)
                    : getColorFromResource(textViewVipDeadline, R.color.color_gray);

            // read context.getResources().getString(R.string.expired, userInfo.vipDeadline)
            vipDeadlineText = textViewVipDeadline.getResources().getString(R.string.expired, userInfoVipDeadline);
        }

        // Listeners are attached only on a full pass. They are fixed objects that look up the
        // handler fields when clicked, so later handler changes need no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.imageViewBack.setOnClickListener(this.backListener);
            this.imageViewSetting.setOnClickListener(this.settingListener);
            this.layoutMyReadRecord.setOnClickListener(this.readRecordListener);
            this.layoutMyWriting.setOnClickListener(this.myWritingListener);
            this.layoutInvite.setOnClickListener(this.inviteListener);
            this.layoutVip.setOnClickListener(this.vipListener);
            this.layoutUserGroup.setOnClickListener(this.userGroupListener);
            this.layoutRecruitment.setOnClickListener(this.recruitmentListener);
        }
        // Text, color and visibility are written together, so they always reflect the same
        // UserInfo snapshot taken at the start of the pass.
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.textViewVipDeadline, vipDeadlineText);
            this.textViewVipDeadline.setTextColor(vipDeadlineTextColor);
            this.textViewVipDeadline.setVisibility(vipDeadlineVisibility);
        }
        // The included binding is executed on every pass, after this layout's own views, whether
        // or not any of its bits were set.
        executeBindingsOn(viewUserInfo);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler0 backHandler = mBackHandler;
                // backHandler != null
                boolean backHandlerJavaLangObjectNull = (backHandler) != (null);
                if (backHandlerJavaLangObjectNull) {
                    backHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClickHandler0 settingHandler = mSettingHandler;
                // settingHandler != null
                boolean settingHandlerJavaLangObjectNull = (settingHandler) != (null);
                if (settingHandlerJavaLangObjectNull) {
                    settingHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ClickHandler0 vipHandler = mVipHandler;
                // vipHandler != null
                boolean vipHandlerJavaLangObjectNull = (vipHandler) != (null);
                if (vipHandlerJavaLangObjectNull) {
                    vipHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ClickHandler0 myWritingHandler = mMyWritingHandler;
                // myWritingHandler != null
                boolean myWritingHandlerJavaLangObjectNull = (myWritingHandler) != (null);
                if (myWritingHandlerJavaLangObjectNull) {
                    myWritingHandler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ClickHandler0 readRecordHandler = mReadRecordHandler;
                // readRecordHandler != null
                boolean readRecordHandlerJavaLangObjectNull = (readRecordHandler) != (null);
                if (readRecordHandlerJavaLangObjectNull) {
                    readRecordHandler.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ClickHandler0 userGroupHandler = mUserGroupHandler;
                // userGroupHandler != null
                boolean userGroupHandlerJavaLangObjectNull = (userGroupHandler) != (null);
                if (userGroupHandlerJavaLangObjectNull) {
                    userGroupHandler.onClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ClickHandler0 recruitmentHandler = mRecruitmentHandler;
                // recruitmentHandler != null
                boolean recruitmentHandlerJavaLangObjectNull = (recruitmentHandler) != (null);
                if (recruitmentHandlerJavaLangObjectNull) {
                    recruitmentHandler.onClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ClickHandler0 inviteHandler = mInviteHandler;
                // inviteHandler != null
                boolean inviteHandlerJavaLangObjectNull = (inviteHandler) != (null);
                if (inviteHandlerJavaLangObjectNull) {
                    inviteHandler.onClick();
                }
                break;
            }
        }
    }

    /**
     * Accepts only a view whose tag is the activity_user layout marker. Any other view throws
     * RuntimeException, which keeps a different layout from being bound to this class.
     */
    public static ActivityUserBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
}
