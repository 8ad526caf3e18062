/*
 * Shows a full-screen, dimmed dialog with a two-column grid of story categories that a presenter
 * loads. If no presenter was injected before the view is built, the view creates a default one.
 * onStart subscribes the presenter and queries it, and onDestroy unsubscribes it. The presenter
 * calls back into loadCategoryList, showNetError and handleNetResult. Tapping a category passes it
 * to the selection listener and closes the dialog. Taps on the root, the handler or empty list
 * space only close it. A "currentKey" argument other than -1 reveals a back button that returns to
 * the main screen.
 */
package com.jalsania.hushuo.main.category;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.databinding.DialogMainCategoryBinding;
import com.jalsania.hushuo.main.MainContract;
import com.jalsania.hushuo.main.MainInjection;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView;
import com.jalsania.hushuo.widgets.dialog.SensibleDialogFragment;

import java.util.List;

/**
 * 故事分类选择弹框
 */
public class CategoryDialogFragment extends SensibleDialogFragment implements ClickHandler1<StoryCategory>, MainContract.CategoryView {
    public static final String TAG = CategoryDialogFragment.class.getSimpleName();

    private DialogMainCategoryBinding mBinding;
    private MainContract.CategoryPresenter mPresenter;
    private CategoryAdapter mAdapter;
    private CategorySelectionListener mSelectionListener;
    /**
     * -1 means no current category was passed. Any other value makes the back button visible.
     */
    private int mCurrentCategory = -1;
    private OnDismissListener mDismissListener;
    /**
     * Caches the list's top margin from the layout the first time data arrives, so a later reload
     * scales from that value instead of compounding the previous scaling.
     */
    private int mListTopMargin = -1;

    public static CategoryDialogFragment getInstance(FragmentManager manager) {
        return getInstance(manager, CategoryDialogFragment.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because the dialog is built with the
        // theme that is current at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NonFrameDialogTheme);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            mCurrentCategory = getArguments().getInt("currentKey", -1);
        }

        // A presenter passed to setPresenter before the view exists is kept; otherwise one is
        // built from MainInjection's repository and scheduler.
        if (mPresenter == null) {
            setPresenter(MainCategoryPresenter.newInstance(
                    MainInjection.provideMainRepository(),
                    MainInjection.provideScheduler()
            ));
        }

        mBinding = DialogMainCategoryBinding.inflate(inflater, container, false);
        mBinding.setCategoryHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                dismiss();
            }
        });

        mBinding.list.setHasFixedSize(true);
        // A click on the list outside any item closes the dialog, and a long click is ignored.
        mBinding.list.setOnClickListener(new ClickableRecyclerView.OnClickListener() {
            @Override
            public void onClick() {
                dismiss();
            }

            @Override
            public void onLongClick() {
            }
        });

        // The row count in loadCategoryList assumes these two columns.
        mBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));

        if (mCurrentCategory != -1) {
            mBinding.backButton.setVisibility(View.VISIBLE);
            mBinding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CLEAR_TOP together with SINGLE_TOP brings an existing main activity to the
                    // front instead of stacking a new one. This handler does not dismiss the
                    // dialog itself.
                    ActivityRouter.getInstance().startActivity(
                            getContext(),
                            "main",
                            null,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            });
        }

        // Taps on the root outside the content close the dialog.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the category list is queried again each time the dialog becomes
        // visible.
        mPresenter.subscribe();
        mPresenter.queryCategoryList();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // full screen window, hides the status bar
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the subscribe call in onStart.
        mPresenter.unsubscribe();
    }

    @Override
    public void loadCategoryList(List<StoryCategory> categories) {
        // A null or empty result leaves the current list and margin untouched.
        if (categories != null && categories.size() > 0) {

            // Two categories per row, rounded up for an odd count: 7 categories give round(3.5) =
            // 4 rows, and 6 give 3.
            int rows = Math.round(categories.size() / 2F);

            ConstraintLayout.LayoutParams listLayoutParams = (ConstraintLayout.LayoutParams) mBinding.list.getLayoutParams();

            // With more than three rows the items shrink to 85 percent, and the adapter receives
            // the same scale.
            float scale = rows > 3 ? 0.85F : 1F;
            if (mListTopMargin < 0) {
                mListTopMargin = listLayoutParams.topMargin;
            }
            // The margin shrinks by the cube of the scale: 0.85^3 ≈ 0.614, so a 100 px margin
            // becomes 61 px. At scale 1 it is unchanged.
            listLayoutParams.topMargin = (int) (mListTopMargin * Math.pow(scale, 3));

            // Each load installs a new adapter, with this fragment receiving item clicks through
            // onClick.
            mAdapter = new CategoryAdapter(categories, this, scale);
            mBinding.list.setAdapter(mAdapter);

            // The arrow appears only above four rows, which means 9 or more categories, since 9
            // gives round(4.5) = 5. INVISIBLE keeps the arrow's space in the layout.
            boolean showMore = rows > 4;
            mBinding.imageViewMore.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
            if (showMore) {
                mBinding.imageViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scrolls smoothly to the last category.
                        mBinding.list.smoothScrollToPosition(categories.size() - 1);
                    }
                });
            }
        }
    }

    /**
     * Also binds this view to the presenter, so calling it before onCreateView replaces the
     * default presenter.
     */
    public void setPresenter(@NonNull MainContract.CategoryPresenter presenter) {
        mPresenter = presenter;

        mPresenter.setView(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showNetError() {

        // Swaps the grid for the error view. Nothing here switches them back.
        mBinding.netError.setVisibility(View.VISIBLE);
        mBinding.list.setVisibility(View.GONE);
    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {
        // Forwarded only when the host is a BaseActivity; otherwise the result is dropped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleNetResult(code, popup);
        }
    }

    @Override
    public void onClick(StoryCategory category) {
        // The listener is notified before dismissal, while the fragment is still attached.
        if (mSelectionListener != null) {
            mSelectionListener.onCategorySelected(category);
        }
        dismiss();
    }

    public void setSelectionListener(CategorySelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handles dismissal first, then the optional listener is told.
        super.onDismiss(dialog);

        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    public interface CategorySelectionListener {
        void onCategorySelected(StoryCategory category);
    }

    public interface OnDismissListener{
        void onDismiss(DialogInterface dialog);
    }
}
