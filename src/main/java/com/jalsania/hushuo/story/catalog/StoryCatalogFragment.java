/*
 * Shows a story's catalog as a fragment that gets its data through StoryCatalogPresenter and hides
 * itself with an animated transaction. The story id travels in the arguments under "story_id" and
 * is read in onCreate. It is then passed to the presenter created in onViewCreated, which starts
 * loading at once. The presenter calls back show, hide, favorAdded or favorCanceled, and a login
 * event on RxBus makes it load again. mCatalog holds the last shown catalog so the favourite
 * button knows which way to toggle.
 */
package com.jalsania.hushuo.story.catalog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.databinding.FragmentStoryCatalogBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.favor.FavorInjection;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class StoryCatalogFragment extends BaseFragment implements StoryCatalogContract.View {
    private FragmentStoryCatalogBinding mBinding;
    private StoryCatalogContract.Presenter mPresenter;
    private StoryCatalog mCatalog;
    private long mStoryId;
    private CompositeSubscription mSubscriptions;

    /**
     * Keeps the id in the arguments bundle, which Android restores when it recreates the fragment.
     */
    public static StoryCatalogFragment getInstance(long storyId) {
        StoryCatalogFragment fragment = new StoryCatalogFragment();
        Bundle args = new Bundle();
        args.putLong("story_id", storyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStoryId = getArguments().getLong("story_id");

        mSubscriptions = new CompositeSubscription();
        // Each UserLoginEvent, delivered on the UI scheduler, reruns the presenter's load so the
        // catalog is fetched again after a login.
        mSubscriptions.add(RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UserService.UserLoginEvent>() {
                    @Override
                    public void call(UserService.UserLoginEvent userLoginEvent) {
                        mPresenter.subscribe();
                    }
                }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentStoryCatalogBinding.inflate(inflater, container, false);
        mBinding.setCloseHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                hide();
            }
        });
        // swiping up on the close area hides the catalog
        mBinding.close.setOnTouchListener(new View.OnTouchListener() {
            private float y0; //按下的坐标

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        // Y grows downward, so distance is positive when the finger moves up. For
                        // example, a touch down at 300 then at 240 gives 60, which is above the
                        // 50-pixel threshold and hides the catalog.
                        float distance = y0 - y;
                        if (distance > 50.0F) {
                            hide();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the view's own touch handling, so the close
                // click handler still gets taps.
                return false;
            }
        });
        mBinding.setDoNothingHandler(new ClickHandler0() {
            @Override
            public void onClick() {

            }
        });
        mBinding.setAuthorHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(getContext().getApplicationContext(), "05000019");
                // Reads the catalog from the binding rather than mCatalog; before show() has run
                // it is null and the click only logs the event.
                StoryCatalog catalog = mBinding.getCatalog();
                if (catalog != null) {
                    AuthorUserHelper.toAuthorUserPage(getActivity(), String.valueOf(catalog.authorUserId));
                }
            }
        });
        mBinding.setAuthorLevelHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                ActivityRouter.getInstance().startActivity(getActivity(), "authorLevelDescription");
            }
        });
        mBinding.setFavorHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // A null mCatalog counts as not a favourite, so the click adds one. Cancelling
                // first goes through a confirmation dialog, while adding calls the presenter at
                // once.
                if (null != mCatalog && mCatalog.isFavor) {
                    DCAgent.onEvent(getContext().getApplicationContext(), "05000021");
                    showUnFavorConfirmDialog(mCatalog.title);
                } else {
                    DCAgent.onEvent(getContext().getApplicationContext(), "05000020");
                    mPresenter.favorAdd();
                }
            }
        });
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is built here, after the binding exists, because its show callback writes
        // to mBinding. subscribe() then starts the first load.
        setPresenter(new StoryCatalogPresenter(this, BaseInjection.provideScheduler(),
                StoryCatalogInjection.provideRepository(), FavorInjection.provideRepository(), mStoryId));
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the login subscription made in onCreate and the presenter's own subscriptions.
        mSubscriptions.clear();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    public void setPresenter(@NonNull StoryCatalogContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void show(StoryCatalog catalog) {
        mCatalog = catalog;
        mBinding.setCatalog(catalog);
        // A new layout manager and adapter are set on every call, so a reload after login replaces
        // the whole list instead of updating it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        StoryCatalogAdapter adapter = new StoryCatalogAdapter(catalog);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.background.setImageURI(catalog.cover);
    }

    @Override
    public void hide() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // The enter and exit animations apply to this hide. commit() throws
            // IllegalStateException once the activity's state has been saved, and here that
            // exception is reported and printed instead of propagating.
            transaction.setCustomAnimations(R.anim.story_catalog_enter, R.anim.story_catalog_exit);
            try {
                transaction.hide(this);
                transaction.commit();
            } catch (IllegalStateException exception) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(exception);
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void favorAdded() {
        // Does nothing until show() has set mCatalog. Re-setting the same object makes the binding
        // adapters redraw the favourite button.
        if (mCatalog == null) {
            return;
        }
        mCatalog.isFavor = true;
        mBinding.setCatalog(mCatalog);
    }

    @Override
    public void favorCanceled() {
        // Flips the flag on the shown catalog and rebinds it so the favourite button redraws in
        // its plain look.
        mCatalog.isFavor = false;
        mBinding.setCatalog(mCatalog);
    }

    private void showUnFavorConfirmDialog(String storyTitle) {
        // Any dialog already under the "dialog" tag is dismissed first so only one confirmation
        // shows. The message includes the story title, and the listener added for button index 1
        // dismisses the dialog and asks the presenter to cancel the favourite.
        AppDialogFragment dialogFragment = (AppDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        String content = getString(R.string.favor_dialog_cancel_confirm, storyTitle);
        String[] buttons = getResources().getStringArray(R.array.favor_dialog_cancel_buttons);
        dialogFragment = AppDialogFragment.getInstance(getActivity().getSupportFragmentManager(), content, buttons);
        final AppDialogFragment finalFragment = dialogFragment;
        dialogFragment.addListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalFragment.dismissAllowingStateLoss();
                mPresenter.favorCancel();
            }
        });
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
