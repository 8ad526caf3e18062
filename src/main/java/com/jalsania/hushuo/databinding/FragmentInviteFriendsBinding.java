/*
 * Binds the invite-friends layout: it holds references to the layout's views and fills them from
 * an InviteInfo plus two click handlers. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock. It rewrites the four texts when the inviteInfo bit or the full-refresh bit is set,
 * and attaches the click listeners only on a full refresh. Clicks on copy and invite reach
 * _internalCallbackOnClick with source ids 1 and 2, which read the current handler fields at click
 * time. Instances come from inflate or bind, and bind checks the root view's tag first.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class FragmentInviteFriendsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the views that have ids but no binding expressions, placing them in slots 7 to
        // 10 of the array mapBindings returns. The views in slots 0 to 6 are the ones whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine1, 7);
        sViewsWithIds.put(R.id.guideLine2, 8);
        sViewsWithIds.put(R.id.hint_code, 9);
        sViewsWithIds.put(R.id.detail, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView code;
    @NonNull
    public final android.widget.TextView copy;
    @NonNull
    public final android.widget.TextView countPeople;
    @NonNull
    public final android.widget.LinearLayout detail;
    @NonNull
    public final android.widget.TextView gainTime;
    @NonNull
    public final android.support.constraint.Guideline guideLine1;
    @NonNull
    public final android.support.constraint.Guideline guideLine2;
    @NonNull
    public final android.widget.TextView hintCode;
    @NonNull
    public final android.widget.TextView invite;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView outOfDate;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mInviteHandler;
    @Nullable
    private com.jalsania.hushuo.data.entity.InviteInfo mInviteInfo;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mCopyHandler;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x8. The bits are 0x1 inviteHandler, 0x2 inviteInfo, 0x4
     * copyHandler and 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    public FragmentInviteFriendsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root into an 11-slot array. Each cast below depends on the
        // slot index that mapBindings assigns to that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.code = (android.widget.TextView) bindings[1];
        this.code.setTag(null);
        this.copy = (android.widget.TextView) bindings[2];
        this.copy.setTag(null);
        this.countPeople = (android.widget.TextView) bindings[3];
        this.countPeople.setTag(null);
        this.detail = (android.widget.LinearLayout) bindings[10];
        this.gainTime = (android.widget.TextView) bindings[4];
        this.gainTime.setTag(null);
        this.guideLine1 = (android.support.constraint.Guideline) bindings[7];
        this.guideLine2 = (android.support.constraint.Guideline) bindings[8];
        this.hintCode = (android.widget.TextView) bindings[9];
        this.invite = (android.widget.TextView) bindings[6];
        this.invite.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.outOfDate = (android.widget.TextView) bindings[5];
        this.outOfDate.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with only 0x8 set. That pass attaches both listeners and fills
        // the texts from defaults, because inviteInfo is still null: inviteCode 0L shows "0" and
        // both counts format as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending handler bits with 0x8. Nothing is lost,
                // because the 0xa text mask includes 0x8 and handlers are read at click time.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or invalidateAll ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 99, 100 and 38 select inviteHandler, inviteInfo and copyHandler. Any other id
        // returns false, so the caller learns this layout has no such variable.
        if (99 == variableId) {
            setInviteHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (100 == variableId) {
            setInviteInfo((com.jalsania.hushuo.data.entity.InviteInfo) variable);
        }
        else if (38 == variableId) {
            setCopyHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 InviteHandler) {
        this.mInviteHandler = InviteHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x1 by itself, so this bit only forces a pass. The
            // new handler takes effect on the next click because the callback reads mInviteHandler
            // then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setInviteInfo(@Nullable com.jalsania.hushuo.data.entity.InviteInfo InviteInfo) {
        this.mInviteInfo = InviteInfo;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask, so a new InviteInfo, or null, rewrites all four texts
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setCopyHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 CopyHandler) {
        this.mCopyHandler = CopyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched. Changing fields inside an
        // InviteInfo already set does not refresh the views; setInviteInfo must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setter running during the
            // bind sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeAndroidIdKtInviteCodeToString = null;
        java.lang.String inviteInfoDeadlineTime = null;
        java.lang.String gainTimeAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_gain_dayGainTime = null;
        java.lang.String countPeopleAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_people = null;
        int inviteInfoInviteUserCount = 0;
        java.lang.String outOfDateInviteFriendsUtilsYyyyMMddHHmmss2yyyyMMddHHmm = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 inviteHandler = mInviteHandler;
        long inviteInfoInviteCode = 0L;
        int inviteInfoInviteRewardDay = 0;
        com.jalsania.hushuo.data.entity.InviteInfo inviteInfo = mInviteInfo;
        com.jalsania.hushuo.base.handler.ClickHandler0 copyHandler = mCopyHandler;

        // 0xa is inviteInfo (0x2) plus full refresh (0x8). With a null inviteInfo the defaults
        // stay: deadlineTime null goes to InviteFriendsUtils, and inviteUserCount 0 is formatted
        // into hint_invite_already_people. With inviteUserCount 3, that string is formatted with
        // 3.
        if ((dirtyFlags & 0xaL) != 0) {



                if (inviteInfo != null) {
                    // read inviteInfo.deadlineTime, inviteUserCount, inviteCode, inviteRewardDay
                    inviteInfoDeadlineTime = inviteInfo.deadlineTime;
                    inviteInfoInviteUserCount = inviteInfo.inviteUserCount;
                    inviteInfoInviteCode = inviteInfo.inviteCode;
                    inviteInfoInviteRewardDay = inviteInfo.inviteRewardDay;
                }
                // read InviteFriendsUtils.yyyyMMddHHmmss2yyyyMMddHHmm(inviteInfo.deadlineTime)
                outOfDateInviteFriendsUtilsYyyyMMddHHmmss2yyyyMMddHHmm = com.jalsania.hushuo.user.invite.friends.InviteFriendsUtils.yyyyMMddHHmmss2yyyyMMddHHmm(inviteInfoDeadlineTime);
                // read @string/hint_invite_already_people
                countPeopleAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_people = getRoot().getContext().getResources().getString(R.string.hint_invite_already_people, inviteInfoInviteUserCount);
                // read String.valueOf(inviteInfo.inviteCode)
                codeAndroidIdKtInviteCodeToString = java.lang.String.valueOf(inviteInfoInviteCode);
                // read @string/hint_invite_already_gain_day
                gainTimeAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_gain_dayGainTime = getRoot().getContext().getResources().getString(R.string.hint_invite_already_gain_day, inviteInfoInviteRewardDay);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.code, codeAndroidIdKtInviteCodeToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countPeople, countPeopleAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_people);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gainTime, gainTimeAndroidContentContextGetResourcesGetStringR_stringHint_invite_already_gain_dayGainTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outOfDate, outOfDateInviteFriendsUtilsYyyyMMddHHmmss2yyyyMMddHHmm);
        }
        // Listeners are attached only on a full refresh. They are fixed objects that look up
        // handlers when clicked, so attaching them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.copy.setOnClickListener(mCallback5);
            this.invite.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // copyHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 copyHandler = mCopyHandler;
        // copyHandler != null
        boolean copyHandlerJavaLangObjectNull = false;
        // inviteHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 inviteHandler = mInviteHandler;
        // inviteHandler != null
        boolean inviteHandlerJavaLangObjectNull = false;



        // Source id 1 is the copy view and id 2 the invite view. A null handler makes the click a
        // no-op. The handlers were copied into locals above, so a setter running concurrently
        // cannot null one between the check and the call.
        switch(sourceId) {
            case 1: {
                // copyHandler != null
                copyHandlerJavaLangObjectNull = (copyHandler) != (null);
                if (copyHandlerJavaLangObjectNull) {




                    copyHandler.onClick();
                }
                break;
            }
            case 2: {
                // inviteHandler != null
                inviteHandlerJavaLangObjectNull = (inviteHandler) != (null);
                if (inviteHandlerJavaLangObjectNull) {




                    inviteHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_invite_friends and creates the matching binding. The
        // cast relies on that layout producing this class.
        return (FragmentInviteFriendsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_invite_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteFriendsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of fragment_invite_friends carries this tag. Any other view throws here,
        // before the constructor's slot casts could fail.
        if (!"layout/fragment_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inviteHandler
        flag 1 (0x2L): inviteInfo
        flag 2 (0x4L): copyHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
