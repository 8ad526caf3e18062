/*
 * Shows the common story categories in a four-column grid and opens the detail screen for the one
 * tapped. In onCreate a presenter is built if none was set, and the list height is fixed. Each
 * onStart asks the presenter for the category list, and the presenter answers through
 * loadCategoryList, which attaches a new adapter. Taps come back through onClick, which routes to
 * the detail screen with the category's fields as string parameters and logs an analytics event.
 * onDestroy unsubscribes the presenter so pending requests stop calling back.
 */
package com.jalsania.hushuo.main.category;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.databinding.ActivityMainCategoryBinding;
import com.jalsania.hushuo.main.MainContract;
import com.jalsania.hushuo.main.MainInjection;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.recyclerView.GridSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常用类别
 */
public class CategoryActivity extends BaseActivity implements ClickHandler1<StoryCategory>, MainContract.CategoryView {
    private CategoryAdapter mAdapter;
    private ActivityMainCategoryBinding mBinding;
    private MainContract.CategoryPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default presenter is created only when none was injected through setPresenter, so a
        // presenter supplied before onCreate is kept.
        if (mPresenter == null) {
            setPresenter(MainCategoryPresenter.newInstance(
                    MainInjection.provideMainRepository(),
                    MainInjection.provideScheduler()));
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_category);
        setToolbar(mBinding.toolBar, R.string.title_category);

        ConstraintLayout.LayoutParams listLayoutParams = (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        // The height is three quarters of the screen width plus two 5dp gaps. For example, a 1080
        // px width with dp2px(5) = 15 gives 810 + 30 = 840 px.
        listLayoutParams.height = ScreenUtil.getScreenWidth() * 3 / 4 + DisplayUtils.dp2px(5) * 2;
        mBinding.recyclerView.setLayoutParams(listLayoutParams);
        // Fixed size suits this list because its height was pinned just above and does not follow
        // its content.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(0, DisplayUtils.dp2px(5), false));
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.subscribe();
        // The query runs on every onStart, not only the first, so returning to the screen asks
        // again.
        mPresenter.queryCategoryList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void loadCategoryList(List<StoryCategory> categories) {
        // A null or empty result leaves whatever adapter is already attached, so the grid is not
        // cleared.
        if (null != categories && categories.size() > 0) {
            mAdapter = new CategoryAdapter(categories, this);
            mBinding.recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Links both directions; the presenter calls back into mView, so setView must happen before
     * queryCategoryList.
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
    public void onClick(StoryCategory category) {
        Map<String, String> params = new HashMap<>();
        // Every value is passed as a string. String.valueOf turns a null name into the text
        // "null", while bgTop and titleColor are put as they are and may be null.
        params.put("categoryId", String.valueOf(category.id));
        params.put("categoryName", String.valueOf(category.name));
        params.put("bgTop", category.bgTopUrl);
        params.put("titleColor", category.titleColor);
        params.put("isAppSource", String.valueOf(category.isAppSource));
        ActivityRouter.getInstance().startActivity(this, "categoryDetail", params);

        // The analytics event gets its own map carrying only the category name.
        HashMap<String, String> paramsDC = new HashMap<>();
        paramsDC.put("name", category.name);
        DCAgent.onEvent(getApplicationContext(), "01000004", paramsDC);
    }
}
