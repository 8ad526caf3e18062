/*
 * Runs the chapter editor for a story. onCreate reads the story id and chapter numbers from the
 * intent extras, letting saved state override them, then asks the presenter for the chapter. The
 * presenter answers through loadContent, which builds the drag-sortable line list (through
 * ContentDataSetManager) and the horizontal role list. Lines are added in doSend, and roles change
 * through CharacterEvent messages on RxBus, presenter calls and the on*Success callbacks.
 * mStoryRoleMap, keyed by role name, links the two lists: each line's roleId is a key in it. Save
 * and preview both go through modifyChapter, and onSaveSuccess then routes to the next screen.
 */
package com.jalsania.hushuo.writing;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ActivityStoryWritingBinding;
import com.jalsania.hushuo.databinding.ViewDataBinding;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.writing.WritingInputView;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.router.RouteSessionManager;
import com.jalsania.hushuo.util.InstructionUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.AppDialog;
import com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView;
import com.jalsania.hushuo.writing.character.CharacterEditingDialogFragment;
import com.jalsania.hushuo.writing.event.CharacterEvent;
import com.facebook.common.util.UriUtil;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 创作主页
 */
public class StoryWritingActivity extends BaseActivity implements
        InputContract.InputViewDelegate, StoryWritingContract.View {
    private ActivityStoryWritingBinding mBinding;
    private RoleListAdapter mRoleListAdapter;
    /**
     * Keyed by role name, which is also the value stored in StoryContent.roleId. The same map
     * object is handed to WritingStoryContentAdapter, so any put or remove here is visible to that
     * adapter.
     */
    private HashMap<String, WritingStoryRole> mStoryRoleMap = new HashMap<>();
    /**
     * 0 means no existing chapter: queryContents then gets null, and saves use mNewChapterNum
     * until onSaveSuccess fixes the number.
     */
    private int mChapterNum = 0;
    private int mNewChapterNum = 1;
    /**
     * 0 until known; it is replaced from saved state or by loadNewStoryId.
     */
    private long mId = 0;
    private ContentDataSetManager mContentDataSetManager;
    private WritingStoryContentAdapter mContentListAdapter;
    /**
     * Holds the RxBus subscription from initRoleList and is cleared in onDestroy.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private StoryWritingContract.Presenter mPresenter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.Adapter mDragDropWrapperAdapter;
    private Menu mMenu;
    private WritingInputView mWritingInputView;
    /**
     * Read once in onCreate. doSend turns it off and sets mInstructionAfterContentLayout, which
     * the content list's onLayoutCompleted consumes by calling processInstruction.
     */
    private boolean mNeedInstruction = false;
    private boolean mInstructionAfterContentLayout = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the delegate applies the mode when the activity is first
        // created.
        getDelegate().setLocalNightMode(1);
        super.onCreate(savedInstanceState);
        mNeedInstruction = InstructionUtil.checkForWritingInstruction();
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_story_writing);
        // setPresenter also binds this view to the presenter, so this must come before subscribe
        // and queryContents.
        setPresenter(StoryWritingPresenter.newInstance(StoryWritingInjection.provideStoryWritingRepository(),
                StoryWritingInjection.provideScheduler()));
        setToolbar(mBinding.toolBar, "");
        // The same 3000 limit is checked again in onOptionsItemSelected before a save or preview.
        mBinding.setMaxWords(3000);
        mId = ParamFetcher.getAsLong(getIntent().getExtras(), "id", 0);
        mChapterNum = ParamFetcher.getAsInt(getIntent().getExtras(), "chapter", 0);
        mNewChapterNum = ParamFetcher.getAsInt(getIntent().getExtras(), "newChapter", 1);
        // Saved state wins over the extras, because a story may have received its id through
        // loadNewStoryId, or its chapter number in onSaveSuccess, after the activity started.
        // Nothing is saved while mId is 0, so the extras' values stand.
        if (savedInstanceState != null) {
            mId = savedInstanceState.getLong("id", 0);
            mChapterNum = savedInstanceState.getInt("chapter", 0);
        }
        // A character dialog restored by the fragment manager after recreation would lack this
        // activity's fresh state, so it is dismissed before new dialogs can be opened.
        removeSavedFragments();
        initRoleList();
        // mWritingInputView is assigned just below, but it is only read when a touch arrives,
        // which happens after onCreate returns. The returned value decides whether the mask
        // consumes the touch.
        mBinding.viewMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mWritingInputView.closeInputIfNeeded(mBinding.viewMask.isShowingSoftInput());
            }
        });
        mWritingInputView = new WritingInputView(mBinding.inputView, this);
        mPresenter.subscribe();
        // Chapter 0 is sent as null; for example, chapter 3 is sent as 3.
        mPresenter.queryContents(mId, mChapterNum == 0 ? null : mChapterNum);
    }


    /**
     * Looks up the character dialog by CharacterEditingDialogFragment.TAG and dismisses it if
     * present.
     */
    private void removeSavedFragments() {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(CharacterEditingDialogFragment.TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a story that has an id is saved. Otherwise recreation falls back to the intent
        // extras.
        if (mId != 0) {
            outState.putLong("id", mId);
            outState.putInt("chapter", mChapterNum);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        mMenu = menu;
        // Three menu resources are inflated. The complete item stays hidden until a drag starts
        // sorting mode.
        getMenuInflater().inflate(R.menu.menu_writing_preview, menu);
        getMenuInflater().inflate(R.menu.menu_save, menu);
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        mMenu.findItem(R.id.complete).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Returns true without acting until loadContent has created the adapter, since every
        // branch below needs it.
        if (mContentListAdapter == null) {
            return handled;
        }
        boolean isSaveAction = false;
        switch (item.getItemId()) {
            // Leaves sorting mode: input is enabled again, save and preview come back, and the
            // whole list is rebound.
            case R.id.complete:
                mWritingInputView.toggleInputAbility(true);
                mMenu.findItem(R.id.complete).setVisible(false);
                mMenu.findItem(R.id.save).setVisible(true);
                mMenu.findItem(R.id.preview).setVisible(true);
                mContentListAdapter.setSorting(false);
                mContentListAdapter.notifyDataSetChanged();
                return handled;
            // Falls through into the preview case on purpose. isSaveAction only keeps preview's
            // event from also being sent for a save.
            case R.id.save:
                DCAgent.onEvent(getApplicationContext(), "09000003");
                isSaveAction = true;
            case R.id.preview:
                if (!isSaveAction) {
                    DCAgent.onEvent(getApplicationContext(), "09000004");
                }
                // An empty chapter is not sent.
                if (mContentListAdapter.getItemCount() <= 0) {
                    T.show(this, R.string.alert_empty);
                    return handled;
                }
                // Exactly 3000 words still passes; only a count above it is blocked.
                if (mContentDataSetManager.getWordsCount() > 3000) {
                    T.show(this, R.string.toast_writing_total_input_too_long);
                    return handled;
                }
                String spm = ParamFetcher.getAsString(
                        getIntent().getExtras(), "spm", "");
                // A new chapter uses mNewChapterNum: with mChapterNum 0 and mNewChapterNum 4,
                // chapter 4 is saved. The boolean is true only for preview.
                mPresenter.modifyChapter(mId, mChapterNum == 0
                                ? mNewChapterNum : mChapterNum,
                        mContentListAdapter.getData(),
                        item.getItemId() == R.id.preview,
                        spm);
                return handled;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Exiting with unsaved lines needs confirmation. Button 1 exits and button 0 only
        // dismisses the dialog.
        if (mContentListAdapter != null
                && mContentListAdapter.getItemCount() > 0) {
            final AppDialog dialog = AppDialog.getInstance(this, getString(R.string.alert_confirm_exit),
                    getResources().getStringArray(R.array.dialog_buttons));
            dialog.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Qualified super call: it skips this override, which would otherwise show the
                    // dialog again.
                    StoryWritingActivity.super.onBackPressed();
                    dialog.dismiss();
                }
            });
            dialog.addListener(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the line adapter, the data manager that wraps it, the layout manager and drag
     * sorting. loadContent calls it once per load, replacing any earlier adapter.
     */
    private void initDialogList(List<StoryContent> contents) {
        mContentListAdapter = new WritingStoryContentAdapter(mStoryRoleMap,
                new WritingStoryContentAdapter.StoryContentOptionHandler() {
                    @Override
                    public void onEditContent(final StoryContent param) {
                        DCAgent.onEvent(getApplicationContext(), "09000010");
                        ContentEditingDialog dialog = ContentEditingDialog.getInstance(StoryWritingActivity.this, param.content,
                                new ContentEditingDialog.ContentEditListener() {
                                    @Override
                                    public void onNewContent(String content) {
                                        // The edit goes through the manager rather than the
                                        // adapter, so the word total in onChanged stays current.
                                        mContentDataSetManager.change(content, param);
                                    }
                                });
                        dialog.show();
                    }

                    @Override
                    public void onDeleteContent(final StoryContent param) {
                        DCAgent.onEvent(getApplicationContext(), "09000011");
                        final AppDialog dialog = AppDialog.getInstance(
                                StoryWritingActivity.this,
                                getString(R.string.alert_confirm_remove),
                                getResources().getStringArray(R.array.dialog_buttons));
                        dialog.addListener(1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removal only happens on the confirm button, with index 1.
                                mContentDataSetManager.remove(param);
                                dialog.dismiss();
                            }
                        });
                        dialog.addListener(0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }, new ClickHandler1<StoryContent>() {
            @Override
            public void onClick(StoryContent storyContent) {
                // An avatar tap reopens the role dialog for the line's role, as leading when that
                // role's mainRole is 1.
                openCharacterEditing(mStoryRoleMap.get(storyContent.roleId).mainRole == 1,
                        storyContent.roleId);
                DCAgent.onEvent(getApplicationContext(), "09000006");
            }
        });
        mContentListAdapter.setStoryId(mId);
        // Every change to the list goes through this manager, and each change refreshes the total
        // word count shown in the binding.
        mContentDataSetManager = new ContentDataSetManager(mContentListAdapter,
                new ContentDataSetManager.OnChangedListener() {
                    @Override
                    public void onChanged() {
                        mBinding.setTotalWords(mContentDataSetManager.getWordsCount());
                    }
                });
        mContentDataSetManager.setData(contents);
        // Runs processInstruction once, on the first layout completed after doSend has set the
        // flag, so the last row is measured.
        mBinding.contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                if (mInstructionAfterContentLayout) {
                    mInstructionAfterContentLayout = false;
                    processInstruction();
                }
            }
        });
        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press, not on a plain move.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragStarted(int position) {
                // The event is logged only for the drag that enters sorting mode, not for later
                // drags in the same session.
                if (!mContentListAdapter.isSorting()) {
                    DCAgent.onEvent(getApplicationContext(), "09000012");
                }
                // Input is locked and the menu switches to complete only; the complete item undoes
                // these steps.
                mWritingInputView.clearFocus();
                mWritingInputView.toggleInputAbility(false);
                mMenu.findItem(R.id.complete).setVisible(true);
                mMenu.findItem(R.id.save).setVisible(false);
                mMenu.findItem(R.id.preview).setVisible(false);
                mContentListAdapter.setSorting(true);
            }

            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
                // Logged only when the item actually moved.
                if (fromPosition != toPosition) {
                    DCAgent.onEvent(getApplicationContext(), "09000013");
                }
            }

            @Override
            public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {

            }
        });
        // The RecyclerView gets the wrapper, not the raw adapter, and the manager is attached only
        // after the adapter and animator are set.
        mDragDropWrapperAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mContentListAdapter);
        GeneralItemAnimator animator = new DraggableItemAnimator();
        mBinding.contentList.setAdapter(mDragDropWrapperAdapter);
        mBinding.contentList.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(mBinding.contentList);
    }

    /**
     * Marks the instruction through InstructionUtil, then waits one short animation time so the
     * rows are laid out before they are measured.
     */
    private void processInstruction() {
        InstructionUtil.updateWritingInstructionVersion();
        mBinding.contentList.postOnAnimationDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                // Uses the last visible content row, which doSend scrolled to, for both the avatar
                // and the text targets.
                View lastStoryAvatar = mBinding.contentList.getChildAt(mBinding.contentList.getChildCount()
                        - 1).findViewById(R.id.avatar);
                lastStoryAvatar.getLocationOnScreen(location);
                final Rect editRoleRect = new Rect(location[0], location[1], location[0] + lastStoryAvatar.getWidth(),
                        location[1] + lastStoryAvatar.getHeight());
                // inset(-10, -10) grows the rect by 10 px on each side; a 100x100 avatar at (50,
                // 200) becomes (40, 190)-(160, 310).
                editRoleRect.inset(-10, -10);
                View content =
                        mBinding.contentList.getChildAt(mBinding.contentList.getChildCount() - 1).findViewById(R.id.content);
                content.getLocationOnScreen(location);
                final Rect contentRect = new Rect(location[0], location[1], location[0] + content.getWidth(),
                        location[1] + content.getHeight());
                contentRect.inset(-10, -10);

                // The first role avatar is used as the target for the delete-role hint.
                View firstRole = mBinding.roleList.getChildAt(0).findViewById(R.id.avatar);
                firstRole.getLocationOnScreen(location);
                Rect deleteRoleRect = new Rect(location[0], location[1], location[0] + firstRole.getWidth(),
                        location[1] + firstRole.getHeight());
                deleteRoleRect.inset(-10, -10);
                // The left or right image is picked by whether the avatar's left edge passes half
                // the screen width: on a 1080 px screen, left 600 is past 540, so the right image
                // is used, with x offset 0 instead of the rect width.
                InstructionUtil.showInstruction(StoryWritingActivity.this,
                        new int[]{(editRoleRect.left > ScreenUtil.getScreenWidth() / 2) ?
                                R.drawable.image_writing_instruction_edit_role_right :
                                R.drawable.image_writing_instruction_edit_role_left,
                                R.drawable.image_writing_instruction_delete_role},
                        new Rect[]{editRoleRect, deleteRoleRect},
                        new Point[]{new Point((editRoleRect.left > ScreenUtil.getScreenWidth() / 2) ?
                                0 : editRoleRect.width(), editRoleRect.height()),
                                new Point((int) ((deleteRoleRect.width() * 0.75)), 0)},
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The content hint is chained to the dismissal of the first one,
                                // so the two are shown in sequence. The side is picked by the
                                // content's centre this time.
                                int contentCenterX = contentRect.left + contentRect.width() / 2;
                                InstructionUtil.showInstruction(StoryWritingActivity.this,
                                        new int[]{(contentCenterX > (ScreenUtil.getScreenWidth() / 2)) ?
                                                R.drawable.image_writing_instruction_edit_content_right :
                                                R.drawable.image_writing_instruction_edit_content_left},
                                        new Rect[]{contentRect},
                                        new Point[]{new Point(contentRect.width() / 2 + (contentCenterX > ScreenUtil.getScreenWidth() / 2 ?
                                                0 : 1),
                                                contentRect.height())});
                            }
                        });
            }
        }, getResources().getInteger(android.R.integer.config_shortAnimTime));

    }

    /**
     * Role additions and edits come back over RxBus: event 0 adds a role and event 1 updates one,
     * with the new name. Other event values, or events without data, are ignored.
     */
    private void initRoleList() {
        mCompositeSubscription.add(RxBus.getDefault().toObservable(CharacterEvent.class)
                .subscribe(new Action1<CharacterEvent>() {
                    @Override
                    public void call(CharacterEvent characterEvent) {
                        if (characterEvent.event == 0
                                && characterEvent.data != null) {
                            WritingStoryRole newRole = characterEvent.data.getParcelable("role");
                            mPresenter.addRole(mId, newRole);
                        } else if (characterEvent.event == 1
                                && characterEvent.data != null) {
                            String newName = characterEvent.data.getString("newName");
                            WritingStoryRole newRole = characterEvent.data.getParcelable("role");
                            mPresenter.updateRole(mId, newName, newRole);
                        }
                    }
                })
        );
        // A click on the list outside any item leaves role editing mode; a long click does
        // nothing.
        mBinding.roleList.setOnClickListener(new ClickableRecyclerView.OnClickListener() {
            @Override
            public void onClick() {
                if (mPresenter.isEditingRoles()) {
                    exitRoleEditing();
                }
            }

            @Override
            public void onLongClick() {

            }
        });
        mBinding.roleList.setHasFixedSize(true);
        mBinding.roleList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected int getSoftInputResistiveContainer() {
        return R.id.soft_input_resistive_container;
    }

    @Override
    public void doSend(@NonNull String content) {
        // Nothing happens before loadContent; after that, a role must be selected.
        if (mContentListAdapter != null) {
            if (mRoleListAdapter.getSelectedItem() != null) {
                StoryContent storyContent = new StoryContent();
                storyContent.content = content;
                // The narrator, roleType 1, makes a type-1 line; every other role makes type 0.
                storyContent.type = mRoleListAdapter.getSelectedItem().roleType == 1 ?
                        1 : 0;
                // roleId holds the role name, matching the mStoryRoleMap keys.
                storyContent.roleId = mRoleListAdapter.getSelectedItem().name;
                mContentDataSetManager.append(storyContent);
                mBinding.contentList.scrollToPosition(mContentListAdapter.getItemCount() - 1);
                mWritingInputView.setContent(null);
                // The instruction is armed by the first line sent from a role other than the
                // narrator; the soft input is hidden so the layout settles before the rows are
                // measured.
                if (mNeedInstruction && mRoleListAdapter.getSelectedItem().roleType != 1) {
                    mWritingInputView.hideSoftInput();
                    mNeedInstruction = false;
                    mInstructionAfterContentLayout = true;
                }
            } else {
                T.show(this, R.string.alert_need_role_selected);
            }
        }
    }

    @Override
    public void openAt() {

    }

    public void setPresenter(@NonNull StoryWritingContract.Presenter presenter) {
        this.mPresenter = presenter;
        mPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        // The drag manager is released before the adapter is detached, and the wrapped adapters
        // are released afterwards.
        super.onDestroy();
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }
        if (mBinding.contentList != null) {
            mBinding.contentList.setItemAnimator(null);
            mBinding.contentList.setAdapter(null);
        }
        if (mDragDropWrapperAdapter != null) {
            WrapperAdapterUtils.releaseAll(mDragDropWrapperAdapter);
            mDragDropWrapperAdapter = null;
        }
        // Both the presenter subscription and the RxBus subscription end here.
        mPresenter.unsubscribe();
        mCompositeSubscription.clear();
    }

    @Override
    public void loadContent(List<StoryContent> contents, List<WritingStoryRole> roles) {
        // The cover stays hidden until enterRoleEditing; tapping it leaves role editing mode.
        mBinding.cover.setVisibility(View.GONE);
        ViewDataBinding.setTopMargin(mBinding.cover, 0.0F);
        mBinding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitRoleEditing();
            }
        });
        // The chapter's end mark (type 6) is for the preview: the editor lists the written lines.
        List<StoryContent> lines = new ArrayList<>();
        // A null list is treated as empty, by iterating the new list itself.
        for (StoryContent content : contents == null ? lines : contents) {
            if (!content.isChapterEnd()) {
                lines.add(content);
            }
        }
        initDialogList(lines);
        // A leading role is needed unless some role has mainRole 1. Roles with the same name keep
        // only the last one in the map.
        boolean needLeading = true;
        if (roles == null) {
            roles = new ArrayList<>();
        } else {
            for (WritingStoryRole role : roles) {
                if (role.mainRole == 1) {
                    needLeading = false;
                }
                mStoryRoleMap.put(role.name, role);
            }
        }
        // Two pseudo roles go at the end of the list: the narrator, roleType 1, and the add
        // button, roleType 2. Neither is put into mStoryRoleMap, so its size counts only real
        // roles.
        WritingStoryRole role = new WritingStoryRole();
        role.roleType = 1;
        role.avatar = UriUtil.getUriForResourceId(R.drawable.image_role_item_narrator).toString();
        roles.add(role);
        WritingStoryRole addRole = new WritingStoryRole();
        addRole.roleType = 2;
        roles.add(addRole);
        mRoleListAdapter = new RoleListAdapter(roles, mPresenter);
        mBinding.roleList.setAdapter(mRoleListAdapter);
        // With no main role, the role dialog opens in leading mode right away.
        if (needLeading) {
            openCharacterEditing(true);
        }
    }

    @Override
    public void loadIllegalWords(List<String> illegalWords) {
        // The words are stored first. A copy of the current data is then reset into the manager so
        // each row is rebuilt with the new words.
        mContentDataSetManager.setIllegalWords(illegalWords);
        mContentDataSetManager.setData(new ArrayList<>(mContentListAdapter.getData()));
        T.show(this, R.string.toast_story_writing_illegal);
    }

    @Override
    public void onSaveSuccess(boolean goPreview) {
        // Fixes the chapter number, so later saves in this session target the same chapter rather
        // than a new one.
        mChapterNum = mChapterNum == 0 ? mNewChapterNum : mChapterNum;
        if (goPreview) {
            goPreView();
        } else {
            // After a save, the share screen is opened and this editor finishes; after a preview,
            // it stays open.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", String.valueOf(mId));
            paramMap.put("chapter", String.valueOf(mChapterNum));
            ActivityRouter.getInstance().startActivity(this, "shareWriting", paramMap);
            RouteSessionManager.getInstance().setSessionResult(true);
            finish();
        }
    }

    private void goPreView() {
        HashMap<String, String> param = new HashMap<>();
        param.put("storyId", String.valueOf(mId));
        param.put("chapterNum", String.valueOf(mChapterNum));
        ActivityRouter.getInstance().startActivity(this, "storyPreview", param);
    }

    @Override
    public void onUpdateRoleSuccess(String newName, WritingStoryRole role) {
        // Names that are not in the map are ignored, which includes the pseudo roles.
        if (!mStoryRoleMap.containsKey(role.name)) {
            return;
        }
        // update role list
        String oldRoleId = role.name;
        // The old map entry is compared by identity with the selected item, before it is replaced,
        // so the selection moves to the new object. An empty newName keeps the old name and only
        // replaces the object.
        List<WritingStoryRole> roles = mRoleListAdapter.getData();
        for (int i = 0; i < roles.size(); i++) {
            if (role.name.equals(roles.get(i).name)) {
                if (mStoryRoleMap.get(oldRoleId) == mRoleListAdapter.getSelectedItem()) {
                    mRoleListAdapter.setSelectedItem(role);
                }
                if (!TextUtils.isEmpty(newName)) {
                    mStoryRoleMap.remove(oldRoleId);
                    role.name = newName;
                }
                roles.set(i, role);
                mStoryRoleMap.put(role.name, role);
                mRoleListAdapter.notifyItemChanged(i);
                break;
            }
        }
        // update content list
        List<StoryContent> storyContents = mContentListAdapter.getData();
        // Each line that used the old name is pointed at the new one; for example, renaming A to B
        // changes every line with roleId A to B.
        for (int i = 0; i < storyContents.size(); i++) {
            StoryContent content = storyContents.get(i);
            if (oldRoleId.equals(content.roleId)) {
                content.roleId = role.name;
                mContentListAdapter.notifyItemChanged(i);
            }
        }
        // Recounts the role uses, so the renamed role counts as in use.
        mContentDataSetManager.setData(new ArrayList<>(storyContents));
    }

    @Override
    public void onAddRoleSuccess(WritingStoryRole role) {
        // New roles go to the front, ahead of the real roles and the two pseudo roles at the end,
        // and become the selected role.
        mRoleListAdapter.getData().add(0, role);
        mRoleListAdapter.setSelectedItem(role);
        mRoleListAdapter.notifyDataSetChanged();
        mBinding.roleList.scrollToPosition(0);
        mStoryRoleMap.put(role.name, role);
    }

    @Override
    public void loadNewStoryId(long id) {
        // The content adapter holds its own copy of the id, so it must be updated too.
        mId = id;
        mContentListAdapter.setStoryId(mId);
    }

    @Override
    public void onDeleteRoleSuccess(WritingStoryRole role) {
        // The index is read before removal so that notifyItemRemoved gets the old position.
        int indexToDelete = mRoleListAdapter.getData().indexOf(role);
        mRoleListAdapter.getData().remove(role);
        mRoleListAdapter.notifyItemRemoved(indexToDelete);
        mStoryRoleMap.remove(role.name);
    }

    @Override
    public void onRoleItemClick(WritingStoryRole role) {
        // Role taps are ignored while lines are being sorted.
        if (mContentListAdapter.isSorting()) {
            return;
        }
        if (mPresenter.isEditingRoles()) {
            // In editing mode, only the narrator or the add button leaves editing mode; a tap on a
            // real role does nothing here.
            if (role.roleType == 2 ||
                    role.roleType == 1) {
                exitRoleEditing();
            }
        } else {
            if (role.roleType == 2) {
                mWritingInputView.hideSoftInput();
                // The add button opens the dialog in leading mode only when no real role exists
                // yet; any other role becomes the selected role.
                openCharacterEditing(mStoryRoleMap.size() > 0 ? false : true);
                DCAgent.onEvent(getApplicationContext(), "09000009");
            } else {
                mRoleListAdapter.setSelectedItem(role);
            }
        }
    }

    @Override
    public void onRoleItemLongClick(WritingStoryRole role) {
        if (mContentListAdapter.isSorting() || mPresenter.isEditingRoles()) {
            return;
        }
        // Only real roles can start editing mode; the pseudo roles can't.
        if (role.roleType == 2 ||
                role.roleType == 1) {
            return;
        }
        enterRoleEditing();
    }

    @Override
    public void onRoleItemDelete(final WritingStoryRole role) {
        DCAgent.onEvent(getApplicationContext(), "09000008");
        // Checks run in order: a main role is refused, then a role that lines still use, and only
        // then is removal confirmed. The actual delete goes through the presenter, which calls
        // back onDeleteRoleSuccess.
        if (role.mainRole == 1) {
            final AppDialog dialog = AppDialog.getInstance(this, getString(R.string.alert_leading_irremovable),
                    new String[]{getResources().getString(R.string.confirm)});
            dialog.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        if (mContentDataSetManager.isRoleAlive(role.name)) {
            final AppDialog dialog = AppDialog.getInstance(this, getString(R.string.alert_role_active),
                    new String[]{getResources().getString(R.string.confirm)});
            dialog.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        // Confirmation is offered only while the role is still in the list.
        if (!(mRoleListAdapter.getData().indexOf(role) == -1)) {
            final AppDialog dialog = AppDialog.getInstance(this, getString(R.string.alert_confirm_remove),
                    getResources().getStringArray(R.array.dialog_buttons));
            dialog.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteRole(mId, role);
                    dialog.dismiss();
                }
            });
            dialog.addListener(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void openCharacterEditing(boolean leading) {
        openCharacterEditing(leading, null);
    }

    /**
     * Opens only when fragments are resumed and the dialog is not already showing. editingRole is
     * a name; its role object from the map is passed with the leading flag and all existing role
     * names.
     */
    private void openCharacterEditing(boolean leading, String editingRole) {
        CharacterEditingDialogFragment dialogFragment = CharacterEditingDialogFragment.getInstance(getSupportFragmentManager());
        if (isFragmentsResumed() && dialogFragment != null && !dialogFragment.isShowing()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(editingRole)) {
                bundle.putParcelable("keyEditingRole", mStoryRoleMap.get(editingRole));
            }
            bundle.putBoolean("keyLeading", leading);
            ArrayList<String> list = new ArrayList<>(mStoryRoleMap.keySet());
            bundle.putStringArrayList("keyExistingRole", list);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(),
                    CharacterEditingDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Selection is cleared when entering editing mode; exitRoleEditing doesn't restore it, so a
     * role must be picked again before sending.
     */
    private void enterRoleEditing() {
        mWritingInputView.hideSoftInput();
        mBinding.cover.setVisibility(View.VISIBLE);
        mBinding.setEditingRoles(true);
        mPresenter.setEditingRoles(true);
        mRoleListAdapter.setSelectedItem(null);
        mRoleListAdapter.notifyDataSetChanged();
    }

    private void exitRoleEditing() {
        mBinding.cover.setVisibility(View.GONE);
        mBinding.setEditingRoles(false);
        mPresenter.setEditingRoles(false);
        mRoleListAdapter.notifyDataSetChanged();
    }
}
