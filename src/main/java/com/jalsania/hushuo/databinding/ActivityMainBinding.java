/*
 * Wires the main screen's three bottom tab views to click handlers that callers set through
 * setHomeHandler, setWriteHandler and setUserHandler, or through setVariable with ids 90, 228 and
 * 220. The constructor maps the views, builds three click listeners numbered 1 to 3 that call back
 * into _internalCallbackOnClick, and calls invalidateAll. The first executeBindings then attaches
 * those listeners to the home, write and user views. A tap calls the matching handler if one is
 * set and is ignored otherwise. Each setter stores its handler, marks its own dirty bit, notifies
 * property listeners and schedules a rebind.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the main screen: the fragment frame and the bottom tabs home, write and user.
 * Dirty bits: 0x1 homeHandler, 0x2 userHandler, 0x4 writeHandler, 0x8 full rebind. The handlers are
 * read when a tab is tapped, so only a full rebind attaches the listeners.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * contentFrame and layoutTabs are found by id at slots 4 and 5; the root and the three tab
     * views at slots 0 to 3 are found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.contentFrame, 4);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.layoutTabs, 5);
    }
    // views
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.LinearLayout layoutTabs;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewHome;
    public final android.support.v7.widget.AppCompatTextView textViewUser;
    public final android.support.v7.widget.AppCompatTextView textViewWrite;
    // variables
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHomeHandler;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mUserHandler;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mWriteHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are cleared on the views found by tag; contentFrame and layoutTabs are found by id
        // and keep theirs.
        this.mboundView0.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.layoutTabs = (android.widget.LinearLayout) bindings[5];
        this.textViewHome = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewHome.setTag(null);
        this.textViewUser = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewUser.setTag(null);
        this.textViewWrite = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewWrite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings acts on.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unmatched id leaves every handler as it was and returns false; a value of another
        // type throws ClassCastException at the cast.
        if (90 == variableId) {
            setHomeHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else if (220 == variableId) {
            setUserHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else if (228 == variableId) {
            setWriteHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 HomeHandler) {
        this.mHomeHandler = HomeHandler;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings attaches nothing new; once the listeners are
            // attached, the next home tap calls this handler.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 90, the same id setVariable routes here.
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getHomeHandler() {
        return mHomeHandler;
    }
    public void setUserHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 UserHandler) {
        this.mUserHandler = UserHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getUserHandler() {
        return mUserHandler;
    }
    public void setWriteHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 WriteHandler) {
        this.mWriteHandler = WriteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getWriteHandler() {
        return mWriteHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.SingleClickHandler0 homeHandler = mHomeHandler;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 userHandler = mUserHandler;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 writeHandler = mWriteHandler;
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x8L) != 0) {
            this.textViewHome.setOnClickListener(mCallback1);
            this.textViewWrite.setOnClickListener(mCallback2);
            this.textViewUser.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 home, 2 write, 3 user; any other
        // id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 homeHandler = mHomeHandler;
                // Checking the local copy means a handler cleared on another thread after this
                // read can't cause a NullPointerException in the call below; a null handler leaves
                // the tap unhandled.
                boolean homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {
                    homeHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 writeHandler = mWriteHandler;
                boolean writeHandlerJavaLangObjectNull = (writeHandler) != (null);
                if (writeHandlerJavaLangObjectNull) {
                    writeHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 userHandler = mUserHandler;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {
                    userHandler.onClick();
                }
                break;
            }
        }
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws; bind(View) reaches this check with the
        // default component.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
