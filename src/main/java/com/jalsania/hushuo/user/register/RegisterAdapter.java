/*
 * Supplies the two registration pages. Position 0 is the phone-number entrance fragment and its
 * title, and any other position is the DuoDuo id entrance. Both titles are read from resources
 * once, in the constructor.
 */
package com.jalsania.hushuo.user.register;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsania.hushuo.R;

public class RegisterAdapter extends FragmentPagerAdapter {

    @NonNull
    private String mTitleRegisterByDuoDuoId;
    @NonNull
    private String mTitleRegisterByPhoneNumber;

    public RegisterAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);

        mTitleRegisterByDuoDuoId = context.getString(R.string.register_by_duoduo_id);
        mTitleRegisterByPhoneNumber = context.getString(R.string.register_by_phone_number);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 yields the DuoDuo id page; getCount limits positions to 0
        // and 1.
        return (0 == position) ? RegisterByPhoneNumberEntranceFragment.newInstance() : RegisterByDuoDuoIdEntranceFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (0 == position) ? mTitleRegisterByPhoneNumber : mTitleRegisterByDuoDuoId;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its cached fragments by this id, so the position works as an
        // id only while the page order stays fixed.
        return position;
    }
}
