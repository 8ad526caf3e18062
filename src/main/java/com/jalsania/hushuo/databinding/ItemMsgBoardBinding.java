/*
 * Connects one list row to a MsgBoard entry and two click handlers: the avatar, user name, time,
 * content text, VIP badge, like count and liked state come from the entry, and avatar and like
 * clicks go to the handlers. Setters and observed field changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes just the views
 * whose bits are set. The entry is observed through registration slot 0, so its property changes
 * arrive through onFieldChange, while handlers are read only when a click happens.
 */
package com.jalsania.hushuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemMsgBoardBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expression; indexes 7 and 8 place layoutReplay and plus after
     * the seven bound views in the mapped array of nine.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutReplay, 7);
        sViewsWithIds.put(R.id.plus, 8);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView imageViewAvatar;
    public final android.widget.LinearLayout layoutReplay;
    public final android.support.v7.widget.AppCompatTextView like;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView plus;
    public final android.support.v7.widget.AppCompatTextView textViewContent;
    public final android.support.v7.widget.AppCompatTextView textViewTime;
    public final android.support.v7.widget.AppCompatTextView textViewUserName;
    public final android.support.v7.widget.AppCompatImageView vip;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Long> mAuthorHandler;
    private com.jalsania.hushuo.data.entity.MsgBoard mMsgBoard;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mToggleLikeHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback187;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable registration slot, which setMsgBoard uses as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's nine views into an array by index; only the seven bound views get
        // setTag(null) below, not the two from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageViewAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageViewAvatar.setTag(null);
        this.layoutReplay = (android.widget.LinearLayout) bindings[7];
        this.like = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.like.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plus = (android.widget.TextView) bindings[8];
        this.textViewContent = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewContent.setTag(null);
        this.textViewTime = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewTime.setTag(null);
        this.textViewUserName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewUserName.setTag(null);
        this.vip = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.vip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback187 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x20, so the first pass binds every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every mask in executeBindings includes it, and it
                // alone attaches the click listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setAuthorHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Long>) variable);
                break;
            case 128 :
                setMsgBoard((com.jalsania.hushuo.data.entity.MsgBoard) variable);
                break;
            case 212 :
                setToggleLikeHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x2, which no mask in executeBindings tests, so no view changes; the new
     * handler takes effect because the click code reads the field at click time.
     */
    public void setToggleLikeHandler(com.jalsania.hushuo.base.handler.ClickHandler0 ToggleLikeHandler) {
        this.mToggleLikeHandler = ToggleLikeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x4; the avatar click reads this field when it happens.
     */
    public void setAuthorHandler(com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Long> AuthorHandler) {
        this.mAuthorHandler = AuthorHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMsgBoard(com.jalsania.hushuo.data.entity.MsgBoard MsgBoard) {
        // Moves observable slot 0 to the new entry so its property changes reach onFieldChange;
        // bit 0x1 then refreshes every entry-derived view, and a null entry falls back to default
        // values in executeBindings.
        updateRegistration(0, MsgBoard);
        this.mMsgBoard = MsgBoard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMsgBoard((com.jalsania.hushuo.data.entity.MsgBoard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgBoard(com.jalsania.hushuo.data.entity.MsgBoard MsgBoard, int fieldId) {
        // Field id 0 means the whole entry changed, so it sets the same bit as replacing the
        // entry.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field 82 sets 0x10, tested only with the liked-state mask 0x31, and field 109 sets 0x8,
        // tested only with the like-count mask 0x29, so each refreshes the like view alone; any
        // other field returns false and causes no rebind.
        switch (fieldId) {
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 toggleLikeHandler = mToggleLikeHandler;
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Long> authorHandler = mAuthorHandler;
        com.jalsania.hushuo.data.entity.MsgBoard msgBoard = mMsgBoard;
        java.lang.String msgBoardContent = null;
        int vipVipViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stringValueOfMsgBoardLikeCount = null;
        boolean msgBoardVip = false;
        boolean msgBoardHasLiked = false;
        java.lang.String msgBoardAvatar = null;
        int msgBoardLikeCount = 0;

        // Bits: 0x1 entry replaced or wholly changed, 0x8 like count, 0x10 liked state, 0x20 full
        // refresh; 0x39 is their union, so the entry is read only when some entry-derived view
        // needs updating.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    // A null entry leaves content and avatar null and vip false, so the badge
                    // becomes INVISIBLE, which hides it but keeps its space in the layout.
                    if (msgBoard != null) {
                        // read msgBoard.content
                        msgBoardContent = msgBoard.content;
                        // read msgBoard.vip
                        msgBoardVip = msgBoard.vip;
                        // read msgBoard.avatar
                        msgBoardAvatar = msgBoard.avatar;
                    }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (msgBoardVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read msgBoard.vip ? View.VISIBLE : View.INVISIBLE
                    vipVipViewVISIBLEViewINVISIBLE = ((msgBoardVip) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (msgBoard != null) {
                        // read msgBoard.hasLiked
                        msgBoardHasLiked = msgBoard.isHasLiked();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    // A null entry leaves the count at 0, so the like view shows "0"; a count of
                    // 12 shows "12".
                    if (msgBoard != null) {
                        // read msgBoard.likeCount
                        msgBoardLikeCount = msgBoard.getLikeCount();
                    }


                    // read String.valueOf(msgBoard.likeCount)
                    stringValueOfMsgBoardLikeCount = java.lang.String.valueOf(msgBoardLikeCount);
            }
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageViewAvatar.setOnClickListener(mCallback186);
            this.like.setOnClickListener(mCallback187);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The avatar is loaded at one eighth of the screen width by integer division, for
            // example 1080 / 8 = 135; the time and name adapters get the whole entry, which may be
            // null.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.imageViewAvatar, msgBoardAvatar, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewContent, msgBoardContent);
            com.jalsania.hushuo.user.msgboard.MsgBoardBindingAdapter.setMsgBoardTime(this.textViewTime, msgBoard);
            com.jalsania.hushuo.user.msgboard.MsgBoardBindingAdapter.setMsgBoardName(this.textViewUserName, msgBoard);
            this.vip.setVisibility(vipVipViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.like, stringValueOfMsgBoardLikeCount);
        }
        // Also runs on 0x10 alone, so a liked-state change leaves the count text untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            com.jalsania.hushuo.user.msgboard.MsgBoardBindingAdapter.setActivated(this.like, msgBoardHasLiked);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the avatar and 2 the like view, matching the ids given in the
        // constructor.
        switch(sourceId) {
            case 1: {
                com.jalsania.hushuo.data.entity.MsgBoard msgBoard = mMsgBoard;
                com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Long> authorHandler = mAuthorHandler;
                // UserInfoHelper.isAuthor(msgBoard.authorLevel)
                boolean userInfoIsAuthor = false;
                // msgBoard.userId
                long msgBoardUserId = 0;
                // authorHandler != null
                boolean authorHandler1JavaLangObjectNull = false;
                // msgBoard != null
                boolean msgBoardJavaLangObjectNull = false;



                msgBoardJavaLangObjectNull = (msgBoard) != (null);
                // The author handler runs only if the entry exists, UserInfoHelper.isAuthor
                // accepts its authorLevel and a handler is set, and it receives the entry's
                // userId; otherwise the click does nothing.
                if (msgBoardJavaLangObjectNull) {


                    userInfoIsAuthor = com.jalsania.hushuo.user.UserInfoHelper.isAuthor(msgBoard.authorLevel);
                    if (userInfoIsAuthor) {


                        authorHandler1JavaLangObjectNull = (authorHandler) != (null);
                        if (authorHandler1JavaLangObjectNull) {


                            msgBoardUserId = msgBoard.userId;


                            authorHandler.onClick(msgBoardUserId);
                        }
                    }
                }
                break;
            }
            case 2: {
                com.jalsania.hushuo.base.handler.ClickHandler0 toggleLikeHandler = mToggleLikeHandler;
                // toggleLikeHandler != null
                boolean toggleLikeHandlerJavaLangObjectNull = false;



                toggleLikeHandlerJavaLangObjectNull = (toggleLikeHandler) != (null);
                // The like click passes no data and changes neither count nor liked state here;
                // the like view updates only when the entry reports those fields changed.
                if (toggleLikeHandlerJavaLangObjectNull) {


                    toggleLikeHandler.onClick();
                }
                break;
            }
        }
    }
    public static ItemMsgBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_msg_board and returns its binding, using the given binding component.
        return (ItemMsgBoardBinding)android.databinding.DataBindingUtil.<ItemMsgBoardBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_msg_board, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgBoardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, so a binding is never built
        // over another layout's views.
        if (!"layout/item_msg_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBoardBinding(bindingComponent, view);
    }
}
