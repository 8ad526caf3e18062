/*
 * Binds one message item layout of ten views to a Message and a click handler. Setters and
 * observed changes on the message's user set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits, reads only the message and user fields they require, and
 * pushes text, visibility and images into the views. Bits above 0x40 are set only on a local copy
 * during a pass to record which side of a condition was taken, so a field such as the title is
 * read only where a shown expression needs it. Clicks on four views come back through
 * _internalCallbackOnClick, which reads the current message and handler at click time.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.user.UserInfoHelper;

/**
 * Implements the callback listener interface so the four click listeners built in the constructor
 * can route back here by source id.
 */
public class ItemMessageBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views found by id only, mapBindings locates every view by
     * its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewAuthorLevel;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewAvatar;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewImage;
    public final android.support.v7.widget.AppCompatImageView imageViewVip;
    public final android.support.v7.widget.AppCompatTextView textViewClickToSee;
    public final android.support.v7.widget.AppCompatTextView textViewSummary;
    public final android.support.v7.widget.AppCompatTextView textViewTime;
    public final android.support.v7.widget.AppCompatTextView textViewTitle;
    public final android.support.v7.widget.AppCompatTextView textViewUserName;
    /**
     * Private because it is only used as the click target for source id 1, which runs the message
     * click handler.
     */
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    private Message mMessage;
    private SingleClickHandler0 mMessageClickHandler;
    // listeners
    private final android.view.View.OnClickListener mClickCallback1;
    private final android.view.View.OnClickListener mClickCallback4;
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 tells the base class this binding observes one object, the message's user, which
        // is registered as local field 0.
        super(bindingComponent, root, 1);
        // Collects the ten tagged views into an array indexed 0 to 9; the casts below must match
        // the view types at those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.draweeViewAuthorLevel = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.draweeViewAuthorLevel.setTag(null);
        this.draweeViewAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewAvatar.setTag(null);
        this.draweeViewImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.draweeViewImage.setTag(null);
        this.imageViewVip = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageViewVip.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewClickToSee = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewClickToSee.setTag(null);
        this.textViewSummary = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewSummary.setTag(null);
        this.textViewTime = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.textViewTime.setTag(null);
        this.textViewTitle = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewTitle.setTag(null);
        this.textViewUserName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewUserName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mClickCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; the views show no message data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests on the pending bits, so this
                // one bit recomputes every expression, and it is the only bit that reattaches the
                // click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or a user change has asked for a rebind that executeBindings
            // hasn't consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id so the caller can tell this layout has no such variable;
        // a value of the wrong type for 123 or 124 fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 123 :
                setMessage((Message) variable);
                break;
            case 124 :
                setMessageClickHandler((SingleClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessageClickHandler(SingleClickHandler0 MessageClickHandler) {
        this.mMessageClickHandler = MessageClickHandler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks executeBindings tests, so this rebind changes no
            // view; the root's listener picks up the new handler when it is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setMessage(Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 is in every mask that reads message fields, so all message-derived views are
            // recomputed and the user registration moves to the new message's user in that pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public Message getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the message's user, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageUser((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageUser(UserInfo MessageUser, int fieldId) {
        // Maps the user's changed property id to a dirty bit: 0 to 0x1, which every user-dependent
        // mask includes, 9 to 0x20 for the level logo, 10 to 0x8 for the avatar, 134 to 0x10 for
        // the name; any other id returns false and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 134: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change arriving while views are
        // being set marks bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values not read in this pass keep these defaults and are only written to views whose
        // mask matched.
        java.lang.String messageImageUrl = null;
        java.lang.String messageUserAuthorLevelLogo = null;
        int textViewClickToSeeVisibility = 0;
        int imageViewVipVisibility = 0;
        java.lang.String messageSummary = null;
        java.lang.String summaryText = null;
        java.lang.String messageTitle = null;
        boolean messageSummaryEmptyOrUserNull = false;
        boolean messageUserIsAuthor = false;
        boolean messageUserNotNull = false;
        int draweeViewAuthorLevelVisibility = 0;
        UserInfo messageUser = null;
        SingleClickHandler0 messageClickHandler = mMessageClickHandler;
        boolean messageSummaryEmpty = false;
        int draweeViewImageVisibility = 0;
        java.lang.String messageLink = null;
        java.lang.String userNameText = null;
        boolean messageLinkTextNotEmpty = false;
        Message message = mMessage;
        java.lang.String messageUserName = null;
        java.lang.String titleText = null;
        boolean messageUserIsNull = false;
        boolean messageUserVip = false;
        java.lang.String messageLinkText = null;
        boolean messageLinkNotEmpty = false;
        java.lang.String messageMsgTime = null;
        java.lang.String messageUserAvatar = null;

        // 0x7d is every change except the click handler alone; narrower masks inside pick which
        // reads to redo, e.g. an avatar change (0x8) matches only 0x7d and 0x4d, so only the
        // avatar view is reloaded.
        if ((dirtyFlags & 0x7dL) != 0) {
            // These fields depend only on the message, so they are reread when the message is
            // replaced or everything is invalidated, not when the user changes.
            if ((dirtyFlags & 0x44L) != 0) {
                if (message != null) {
                    // read message.imageUrl
                    messageImageUrl = message.imageUrl;
                    // read message.link
                    messageLink = message.link;
                    // read message.linkText
                    messageLinkText = message.linkText;
                    // read message.msgTime
                    messageMsgTime = message.msgTime;
                }
                // read TextUtils.isEmpty(message.imageUrl)
                boolean messageImageUrlEmpty = android.text.TextUtils.isEmpty(messageImageUrl);
                // read TextUtils.isEmpty(message.link)
                boolean messageLinkEmpty = android.text.TextUtils.isEmpty(messageLink);
                // The branch bits set on the local copy record which side each condition took;
                // later steps test them to decide whether other operands must be read at all, as
                // 0x100 does for the link text check.
                if ((dirtyFlags & 0x44L) != 0) {
                    if (messageImageUrlEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read TextUtils.isEmpty(message.imageUrl) ? View.GONE : View.VISIBLE
                draweeViewImageVisibility = ((messageImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(message.link)
                messageLinkNotEmpty = !messageLinkEmpty;
                if ((dirtyFlags & 0x44L) != 0) {
                    if (messageLinkNotEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // The summary is also reread on a user change because whether the title view shows
            // depends on both the summary and the user.
            if ((dirtyFlags & 0x45L) != 0) {
                if (message != null) {
                    // read message.summary
                    messageSummary = message.summary;
                }
                // read TextUtils.isEmpty(message.summary)
                messageSummaryEmpty = android.text.TextUtils.isEmpty(messageSummary);
                if ((dirtyFlags & 0x44L) != 0) {
                    if (messageSummaryEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // 0x8000 (summary present) later triggers the user null check; 0x4000 (summary
                // empty) later triggers reading the title to show in the summary's place.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (messageSummaryEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // The user is read on any relevant change because the registration below must follow
            // the current user object.
            if (message != null) {
                // read message.user
                messageUser = message.user;
            }
            // Observes the current user as local field 0, so its property changes reach
            // onFieldChange and mark this binding dirty.
            updateRegistration(0, messageUser);
            // Logo, avatar and name are read only when their own bit or a broader change is set
            // and a user exists; otherwise null goes to the view.
            if ((dirtyFlags & 0x65L) != 0 && messageUser != null) {
                // read messageUser.authorLevelLogo
                messageUserAuthorLevelLogo = messageUser.getAuthorLevelLogo();
            }
            // 0x400000 (user present) gates reading the name, 0x200000 (no user) gates reading the
            // title as the name line's fallback, and 0x4000000 gates the author check.
            if ((dirtyFlags & 0x55L) != 0) {
                // read messageUser != null
                messageUserNotNull = messageUser != null;
                if ((dirtyFlags & 0x55L) != 0) {
                    if (messageUserNotNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (messageUserNotNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the VIP icon's space in the layout, so a user who
            // isn't VIP, or no user, leaves a gap instead of shifting the views beside it.
            if ((dirtyFlags & 0x45L) != 0) {
                if (messageUser != null) {
                    // read messageUser.vip
                    messageUserVip = messageUser.vip;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (messageUserVip) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read messageUser.vip ? View.VISIBLE : View.INVISIBLE
                imageViewVipVisibility = ((messageUserVip) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x4dL) != 0 && messageUser != null) {
                // read messageUser.avatar
                messageUserAvatar = messageUser.getAvatar();
            }
        }

        // The title is read here only if the summary is empty or there is no user, the two cases
        // where it fills the summary or name text.
        if ((dirtyFlags & 0x204000L) != 0 && message != null) {
            // read message.title
            messageTitle = message.title;
        }
        // Runs only when a user exists, so isAuthor is not called here with a null user.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read UserInfoHelper.isAuthor(messageUser)
            messageUserIsAuthor = UserInfoHelper.isAuthor(messageUser);
        }
        if ((dirtyFlags & 0x400000L) != 0 && messageUser != null) {
            // read messageUser.name
            messageUserName = messageUser.getName();
        }
        // Only needed when a summary exists; with an empty summary the title-view condition is
        // already true.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read messageUser == null
            messageUserIsNull = messageUser == null;
        }
        // Link text emptiness matters only when a link exists; with no link the click-to-see label
        // is hidden whatever the link text.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !TextUtils.isEmpty(message.linkText)
            messageLinkTextNotEmpty = !android.text.TextUtils.isEmpty(messageLinkText);
        }
        // Example: link and linkText both set shows the label; link set but linkText empty, or no
        // link, hides it with GONE. The summary view gets the summary, or the title if the summary
        // is empty.
        if ((dirtyFlags & 0x44L) != 0) {
            // read !TextUtils.isEmpty(message.link) ? !TextUtils.isEmpty(message.linkText) : false
            boolean showClickToSee = (messageLinkNotEmpty) ? (messageLinkTextNotEmpty) : (false);
            // read TextUtils.isEmpty(message.summary) ? message.title : message.summary
            summaryText = (messageSummaryEmpty) ? (messageTitle) : (messageSummary);
            if ((dirtyFlags & 0x44L) != 0) {
                if (showClickToSee) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            textViewClickToSeeVisibility = ((showClickToSee) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Summary present and user present gives false, so 0x800000 is set and the title is read
        // below for the title view; summary empty or no user gives true and the title view gets
        // null.
        if ((dirtyFlags & 0x45L) != 0) {
            // read TextUtils.isEmpty(message.summary) ? true : messageUser == null
            messageSummaryEmptyOrUserNull = (messageSummaryEmpty) ? (true) : (messageUserIsNull);
            // read messageUser != null ? UserInfoHelper.isAuthor(messageUser) : false
            boolean showAuthorLevel = (messageUserNotNull) ? (messageUserIsAuthor) : (false);
            if ((dirtyFlags & 0x45L) != 0) {
                if (messageSummaryEmptyOrUserNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (showAuthorLevel) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            draweeViewAuthorLevelVisibility = ((showAuthorLevel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With no user the name line shows the title, e.g. a message with a null user, title T and
        // an empty summary shows T both there and in the summary view.
        if ((dirtyFlags & 0x55L) != 0) {
            // read messageUser != null ? messageUser.name : message.title
            userNameText = (messageUserNotNull) ? (messageUserName) : (messageTitle);
        }
        // This second read covers the case where summary and user both exist, which the read above
        // skips.
        if ((dirtyFlags & 0x800000L) != 0 && message != null) {
            // read message.title
            messageTitle = message.title;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // the title is only shown next to a summary and a user
            titleText = (messageSummaryEmptyOrUserNull) ? (null) : (messageTitle);
        }

        // Listeners are set only on a full invalidation because they never change; each one calls
        // back into this binding.
        if ((dirtyFlags & 0x40L) != 0) {
            this.draweeViewAuthorLevel.setOnClickListener(mClickCallback4);
            this.draweeViewAvatar.setOnClickListener(mClickCallback2);
            this.rootLayout.setOnClickListener(mClickCallback1);
            this.textViewUserName.setOnClickListener(mClickCallback3);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.draweeViewAuthorLevel.setVisibility(draweeViewAuthorLevelVisibility);
            this.imageViewVip.setVisibility(imageViewVipVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, titleText);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // Logo and avatar go through loadImage, each reloaded only when its own user property
            // or a broader change is flagged.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewAuthorLevel, messageUserAuthorLevelLogo);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewAvatar, messageUserAvatar);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.draweeViewImage.setVisibility(draweeViewImageVisibility);
            // The image is loaded with half the screen width as an extra argument, e.g. 540 on a
            // screen 1080 pixels wide.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewImage, messageImageUrl, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewClickToSee, messageLinkText);
            this.textViewClickToSee.setVisibility(textViewClickToSeeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSummary, summaryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTime, messageMsgTime);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // The name line updates when the name, the user, the message or everything changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUserName, userNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each listener passed its source id at construction; fields are read now, so a click uses
        // the message and handler current at click time even if a rebind is pending.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SingleClickHandler0 messageClickHandler = mMessageClickHandler;
                if (messageClickHandler != null) {
                    messageClickHandler.onClick();
                }
                break;
            }
            // Avatar and user name clicks open the author page only for a user that isAuthor
            // accepts, passing userId through String.valueOf; with no message, no user or a user
            // who isn't an author, nothing happens.
            case 2: {
                Message message = mMessage;
                if (message != null) {
                    // message.user
                    UserInfo messageUser = message.user;
                    if (messageUser != null && UserInfoHelper.isAuthor(messageUser)) {
                        AuthorUserHelper.toAuthorUserPage(getRoot().getContext(),
                            String.valueOf(messageUser.userId));
                    }
                }
                break;
            }
            case 3: {
                Message message = mMessage;
                if (message != null) {
                    // message.user
                    UserInfo messageUser = message.user;
                    if (messageUser != null && UserInfoHelper.isAuthor(messageUser)) {
                        AuthorUserHelper.toAuthorUserPage(getRoot().getContext(),
                            String.valueOf(messageUser.userId));
                    }
                }
                break;
            }
            case 4: {
                // The level icon opens the route named authorLevelDescription through the router's
                // shared instance; a null router skips it.
                com.jalsania.hushuo.router.ActivityRouter activityRouter = com.jalsania.hushuo.router.ActivityRouter.getInstance();
                if (activityRouter != null) {
                    activityRouter.startActivity(getRoot().getContext(), "authorLevelDescription");
                }
                break;
            }
        }
    }
    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_message layout and returns its binding.
        return android.databinding.DataBindingUtil.<ItemMessageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't the item_message layout marker, with the found tag in
        // the message, before any view is cast.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): message.user
        flag 1 (0x2L): messageClickHandler
        flag 2 (0x4L): message
        flag 3 (0x8L): messageUser.avatar
        flag 4 (0x10L): messageUser.name
        flag 5 (0x20L): messageUser.authorLevelLogo
        flag 6 (0x40L): null
    flag mapping end*/
}
