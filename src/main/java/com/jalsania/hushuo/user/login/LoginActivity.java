package com.jalsania.hushuo.user.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Hosts CommonLoginFragment for the "login" action. The intent extras (keyLoginType: 0 phone
 * number, 1 duoduo id) become the fragment's arguments. The fragment never closes itself, so the
 * screen finishes on the login event, as the password recovery screen does: on the second one,
 * which the presenter posts once the user info is recorded, since finishing cancels that request.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG_LOGIN_FRAGMENT = CommonLoginFragment.class.getSimpleName();

    private Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mSubscription = RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .skip(1)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UserService.UserLoginEvent>() {
                    @Override
                    public void call(UserService.UserLoginEvent userLoginEvent) {
                        finish();
                    }
                });

        // After recreation the FragmentManager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentByTag(TAG_LOGIN_FRAGMENT) == null) {
            CommonLoginFragment fragment = CommonLoginFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentFrame, fragment, TAG_LOGIN_FRAGMENT)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscription.unsubscribe();
    }
}
