/*
 * Shows the red ranking page and wires it to its presenter. onCreateView inflates the binding and
 * builds a fresh presenter from the shared scheduler provider and a new repository. onViewCreated
 * then starts that presenter. Android calls onCreateView before onViewCreated, so mPresenter is
 * always set by the time subscribe is called.
 */
package com.jalsania.hushuo.ranking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.databinding.FragmentRankingRedBinding;

public class RankingRedFragment extends BaseFragment implements RankingRedContract.View {

    private FragmentRankingRedBinding mBinding;
    private RankingRedContract.Presenter mPresenter;

    public static RankingRedFragment newInstance() {
        return new RankingRedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the root view to the container to the fragment framework.
        mBinding = FragmentRankingRedBinding.inflate(inflater, container, false);
        // Add presenter.
        RankingRedContract.Presenter presenter = new RankingRedPresenter(
                this,
                BaseInjection.provideScheduler(),
                RankingRedInjection.provideRepository());
        // The presenter is rebuilt each time the view is created, so a recreated view gets a fresh
        // presenter.
        setPresenter(presenter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after the view exists, so the presenter can safely update it.
        mPresenter.subscribe();
    }

    public void setPresenter(@NonNull RankingRedContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
