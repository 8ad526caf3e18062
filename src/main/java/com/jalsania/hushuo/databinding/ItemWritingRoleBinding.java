/*
 * Binds one row of a role list in the story-writing screen. The row has two avatar views, an
 * arrow, a delete button and a separator, and it is driven by a role entity, a selected flag and a
 * presenter. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock and recomputes only the view
 * properties that depend on changed inputs. Clicks on the three clickable views reach the
 * presenter through one id-switched callback.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.writing.StoryWritingContract;

public class ItemWritingRoleBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by its id and stored in slot 6 of the seven-slot array. The other
        // views are found by their tags.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    /**
     * This avatar gets the same width and click action as avatar, but none of its background,
     * image, activated or selected state.
     */
    public final com.facebook.drawee.view.SimpleDraweeView avatarNoPadding;
    public final android.widget.FrameLayout container;
    private final android.support.constraint.ConstraintLayout itemLayout;
    private final android.support.v7.widget.AppCompatImageView arrow;
    private final android.support.v7.widget.AppCompatImageView deleteButton;
    private final android.view.View separator;
    // variables
    private com.jalsania.hushuo.data.entity.WritingStoryRole mRole;
    /**
     * Read only during executeBindings. Together with the presenter's editing state, it decides
     * whether the arrow shows and whether the avatar is marked selected.
     */
    private boolean mRoleSelected;
    /**
     * May be null. Then editing is treated as false and clicks do nothing.
     */
    private com.jalsania.hushuo.writing.StoryWritingContract.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mDeleteCallback;
    private final android.view.View.OnClickListener mAvatarCallback;
    private final android.view.View.OnClickListener mAvatarNoPaddingCallback;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemWritingRoleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slots 1 to 5 are tagged views whose tags are cleared below,
        // and slot 6 is the id-only container.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.avatarNoPadding = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatarNoPadding.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[6];
        this.itemLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.arrow = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.arrow.setTag(null);
        this.deleteButton = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.deleteButton.setTag(null);
        this.separator = (android.view.View) bindings[5];
        this.separator.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteCallback = new OnClickListener(this, 3);
        mAvatarCallback = new OnClickListener(this, 1);
        mAvatarNoPaddingCallback = new OnClickListener(this, 2);
        // Queues the first full bind, so every view is set before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. 0x8 lies in every mask
                // executeBindings tests (0xf, 0xb, 0xd, 0xa, 0x9, 0x8), so this bit alone
                // recomputes and reapplies everything, including the click listeners and widths
                // set only on full invalidation.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x8 left by the constructor until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids map presenter to 159, role to 177 and roleSelected to 178. Unknown ids return
        // false so a caller can tell this layout lacks that variable. A null value for 178 throws
        // NullPointerException when unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 159 :
                setPresenter((com.jalsania.hushuo.writing.StoryWritingContract.Presenter) variable);
                return true;
            case 177 :
                setRole((com.jalsania.hushuo.data.entity.WritingStoryRole) variable);
                return true;
            case 178 :
                setRoleSelected((Boolean) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRole(com.jalsania.hushuo.data.entity.WritingStoryRole Role) {
        this.mRole = Role;
        synchronized(this) {
            // Bit 0x2 marks the role. Bits accumulate until executeBindings clears them, so
            // setting role and presenter before that pass yields one pass covering both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setRoleSelected(boolean RoleSelected) {
        this.mRoleSelected = RoleSelected;
        synchronized(this) {
            // Bit 0x4 is tested only in masks 0xd and 0xf, so a selection change never touches
            // drawables, the delete button or the separator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setPresenter(com.jalsania.hushuo.writing.StoryWritingContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter. Because isEditingRoles is read from it on each pass,
            // toggling editing mode needs this setter or invalidateAll to show up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the role object are not noticed
        // until setRole or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a setter during this pass remain in mDirtyFlags and trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable arrowDrawable = null;
        int roleRoleType = 0;
        StoryWritingContract.Presenter presenter = mPresenter;
        int roleMainRole = 0;
        int arrowVisibility = 0;
        boolean notEditingRoles = false;
        boolean editingRolesAndNotAdd = false;
        Drawable avatarBackground = null;
        boolean notEditingAndSelected = false;
        boolean roleIsNarrator = false;
        int deleteVisibility = 0;
        boolean roleIsNotAdd = false;
        boolean roleIsNotNarrator = false;
        String roleAvatar = null;
        boolean roleIsNormal = false;
        int separatorVisibility = 0;
        WritingStoryRole role = mRole;
        boolean roleSelected = mRoleSelected;
        boolean presenterEditingRoles = false;
        boolean roleIsAdd = false;
        boolean roleIsLeading = false;
        boolean roleIsAddOrNarrator = false;

        // flags above 0x8 mark which conditional branches have to be evaluated
        if ((dirtyFlags & 0xfL) != 0) {
            if (presenter != null) {
                presenterEditingRoles = presenter.isEditingRoles();
            }
            // Records which editing branch is taken. Later code then computes not-add only while
            // editing (0x2000) and is-add only while editing (0x200000).
            if ((dirtyFlags & 0xbL) != 0) {
                if (presenterEditingRoles) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                notEditingRoles = !presenterEditingRoles;
                if (notEditingRoles) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // A null role leaves type 0 and a null avatar. It is therefore shown as a normal,
        // non-leading role without an image.
        if ((dirtyFlags & 0xaL) != 0) {
            if (role != null) {
                roleRoleType = role.roleType;
                roleAvatar = role.avatar;
            }
            // role type 0: normal role
            roleIsNormal = roleRoleType == 0;
            if (roleIsNormal) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // Role fields are read again here because this block can run when the 0xa block above did
        // not, for example when only the presenter changed.
        if ((dirtyFlags & 0x202800L) != 0) {
            if ((dirtyFlags & 0x202000L) != 0) {
                if (role != null) {
                    roleRoleType = role.roleType;
                }
                // role type 2: the "add role" item
                if ((dirtyFlags & 0x2000L) != 0) {
                    roleIsNotAdd = roleRoleType != 2;
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    roleIsAdd = roleRoleType == 2;
                    if (roleIsAdd) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (role != null) {
                    roleMainRole = role.mainRole;
                }
                // main role 1: leading role
                roleIsLeading = roleMainRole == 1;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: type 0 with mainRole 1 selects the leading arrow and leading avatar
            // background. Type 1 with mainRole 1 gets the normal ones.
            boolean normalAndLeading = roleIsNormal ? roleIsLeading : false;
            if (normalAndLeading) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x4000L;
            }
            if (normalAndLeading) {
                arrowDrawable = getDrawableFromResource(arrow, R.drawable.image_arrow_role_list_leading);
            }
            else {
                arrowDrawable = getDrawableFromResource(arrow, R.drawable.image_arrow_role_list_normal);
            }
            if (normalAndLeading) {
                avatarBackground = getDrawableFromResource(avatar, R.drawable.background_item_role_list_writing_leading);
            }
            else {
                avatarBackground = getDrawableFromResource(avatar, R.drawable.background_item_role_list_writing_normal);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // While not editing, roleIsNotAdd was never computed and stays false, so the result is
            // false without it.
            editingRolesAndNotAdd = presenterEditingRoles ? roleIsNotAdd : false;
            if (editingRolesAndNotAdd) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: not editing and selected gives a visible arrow and a selected avatar.
            // Editing hides the arrow whatever the selection.
            notEditingAndSelected = notEditingRoles ? roleSelected : false;
            if (notEditingAndSelected) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            arrowVisibility = notEditingAndSelected ? View.VISIBLE : View.GONE;
        }
        // Narrator checks run only on editing paths: 0x1000000 means editing and type not 2, and
        // 0x20 means editing and not an add item.
        if ((dirtyFlags & 0x1000020L) != 0) {
            if (role != null) {
                roleRoleType = role.roleType;
            }
            // role type 1: narrator
            if ((dirtyFlags & 0x1000000L) != 0) {
                roleIsNarrator = roleRoleType == 1;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                roleIsNotNarrator = roleRoleType != 1;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Delete shows only while editing for types other than 2 and 1. Example: editing with
            // type 0 gives VISIBLE, type 1 gives GONE, and not editing always gives GONE.
            boolean showDelete = editingRolesAndNotAdd ? roleIsNotNarrator : false;
            if (showDelete) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            deleteVisibility = showDelete ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // An add item short-circuits to true. Otherwise the narrator check decides, and it was
            // computed only when the type is not 2.
            roleIsAddOrNarrator = roleIsAdd ? true : roleIsNarrator;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: while editing, types 2 and 1 show the separator and type 0 hides it.
            // Outside editing it is always gone.
            boolean showSeparator = presenterEditingRoles ? roleIsAddOrNarrator : false;
            if (showSeparator) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            separatorVisibility = showSeparator ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.avatar, avatarBackground);
            // The image is requested at one eighth of the screen width, e.g. 1080 gives 135.
            DraweeViewDataBinding.loadImage(this.avatar, roleAvatar, ScreenUtil.getScreenWidth() / 8);
            ViewDataBinding.setSrcCompat(this.arrow, arrowDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatar.setOnClickListener(mAvatarCallback);
            // The width leaves room for eight item offsets and gives two fifteenths of the rest.
            // With a 1080 screen and a 12 px offset that is (1080 − 96) × 2 / 15 = 131.2.
            ViewDataBinding.setWidth(this.avatar, (ScreenUtil.getScreenWidth() - 8.0F * this.avatar.getResources().getDimension(R.dimen.writing_role_list_item_offset)) * 2.0F / 15.0F);
            this.avatarNoPadding.setOnClickListener(mAvatarNoPaddingCallback);
            ViewDataBinding.setWidth(this.avatarNoPadding, (ScreenUtil.getScreenWidth() - 8.0F * this.avatarNoPadding.getResources().getDimension(R.dimen.writing_role_list_item_offset)) * 2.0F / 15.0F);
            this.deleteButton.setOnClickListener(mDeleteCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 omits role and selection because the activated state depends only on the
            // presenter's editing mode.
            ViewDataBinding.setViewActivated(this.avatar, presenterEditingRoles);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewDataBinding.setViewSelected(this.avatar, notEditingAndSelected);
            this.arrow.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.deleteButton.setVisibility(deleteVisibility);
            // Both visibilities depend on the editing mode and the role type, hence the shared 0xb
            // mask.
            this.separator.setVisibility(separatorVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalsania.hushuo.writing.StoryWritingContract.Presenter presenter = mPresenter;
        // The presenter and role are copied into locals, so each click uses one consistent pair
        // even if a setter runs meanwhile.
        boolean presenterJavaLangObjectNull = false;
        // role
        com.jalsania.hushuo.data.entity.WritingStoryRole role = mRole;

        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.handleRoleItemClick(role)
                if(presenterJavaLangObjectNull) {
                    // Both avatar views trigger the same item click with the current role, which
                    // may be null.
                    presenter.handleRoleItemClick(role);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.handleRoleItemClick(role)
                if(presenterJavaLangObjectNull) {
                    presenter.handleRoleItemClick(role);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.handleRoleItemDelete(role)
                if(presenterJavaLangObjectNull) {
                    // Deletion is delegated to the presenter. This binding changes no state
                    // itself.
                    presenter.handleRoleItemDelete(role);
                }
                break;
            }
        }
    }

    public static ItemWritingRoleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWritingRoleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemWritingRoleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_writing_role, root, attachToRoot, bindingComponent);
    }
    public static ItemWritingRoleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's key is accepted. Any other tag, including none,
        // throws before a binding is built.
        if (!"layout/item_writing_role_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWritingRoleBinding(bindingComponent, view);
    }
}
