/*
 * Supplies the three ranking pages and their tab titles to the pager. Position 0 is the new
 * ranking page, 1 is the hot one and 2 is the red one. The titles are read from string resources
 * once, in the constructor. getCount, getItem and getPageTitle have to agree on these three
 * positions.
 */
package com.jalsania.hushuo.ranking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;

public class RankingPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    private String mTitleRankingNew;

    @NonNull
    private String mTitleRankingHot;

    @NonNull
    private String mTitleRankingRed;

    public RankingPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);
        // Init titles.
        mTitleRankingNew = context.getString(R.string.ranking_new);
        mTitleRankingHot = context.getString(R.string.ranking_hot);
        mTitleRankingRed = context.getString(R.string.ranking_red);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the item
     * id, so a new fragment is created per page, not per swipe.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment;
        switch (position) {
            case 0:
                baseFragment = RankingNewFragment.newInstance();
                break;
            case 1:
                baseFragment = RankingHotFragment.newInstance();
                break;
            case 2:
            // Any position outside 0 to 2 falls back to the red ranking page instead of returning
            // null.
            default:
                baseFragment = RankingRedFragment.newInstance();
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = mTitleRankingNew;
                break;
            case 1:
                title = mTitleRankingHot;
                break;
            case 2:
            // An unknown position gets the red page's title, mirroring getItem.
            default:
                title = mTitleRankingRed;
                break;
        }
        return title;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id that FragmentPagerAdapter uses to tag and find
        // existing fragments.
        return position;
    }

}
