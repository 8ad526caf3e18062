/*
 * Runs the three-step password recovery flow inside one activity. It registers the steps in a
 * fixed order, shows the first or restored step, and moves between steps when forward or backward
 * is called. Forward hides the current step fragment and adds the next one on the back stack, and
 * backward pops that stack. Each move also queues a pause/resume pair, which a shared runnable
 * dispatches to the sub fragments on the next animation frame instead of inside the navigation
 * call. A login event on the bus closes the activity, and onDestroy ends that subscription and
 * unsubscribes the presenter.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginInjection;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Hosts the password recovery steps, relate to activity_recover_password.xml
 */
public class RecoverPasswordActivity extends BaseActivity implements RecoveryContract.View {
    /**
     * Step order comes from insertion order. The map is in access-order mode, so a get, or a put
     * of a key already present, would move that step to the end and change what forward and
     * backward treat as next and previous. Beyond the three puts in initFragments, the code only
     * iterates it.
     */
    private LinkedHashMap<String, Class<? extends RecoverySubFragment>> mTaggedFragments =
            new LinkedHashMap<>(3, 0.75f, true);

    private RecoveryContract.Presenter mPresenter;
    private Subscription      mSubscription;
    /**
     * Tag of the step now shown. It is saved under KEY_TAG across recreation and is the position
     * that forward and backward move from.
     */
    private String            mCurrentFragmentTag;
    /**
     * Pause/resume pairs waiting for dispatch. The list is created lazily and guarded by the
     * activity's monitor.
     */
    private ArrayList<PendingAction> mPendingActions;
    /**
     * Reused scratch array, so draining the queue does not allocate each time. It only ever grows.
     */
    private PendingAction[]   mTmpActions;
    private View              mContentView;
    /**
     * One shared runnable. Each run drains everything queued so far, so a later post that finds
     * the queue empty does nothing.
     */
    private Runnable          mPendingActionRunnable = new Runnable(){
        @Override
        public void run() {
            execPendingActions();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        mContentView = findViewById(R.id.contentFrame);
        LoginRepository loginRepository = LoginInjection.provideLoginRepository();
        RecoveryPresenter recoveryPresenter = new RecoveryPresenter(this,
                loginRepository,
                BaseInjection.provideScheduler());
        // The presenter must be set before initFragments, which hands mPresenter to the step
        // fragments.
        setPresenter(recoveryPresenter);
        // Any login event finishes the recovery screen. The event is observed on the provider's ui
        // scheduler before finish is called.
        mSubscription = RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UserService.UserLoginEvent>() {
                    @Override
                    public void call(UserService.UserLoginEvent userEvent) {
                        finish();
                    }
                });
        initFragments(savedInstanceState);
    }

    private void initFragments(@Nullable Bundle savedInstanceState) {
        // keep three steps fragment with order
        mTaggedFragments.put(RecoveryPhoneNumFragment.FRAGMENT_TAG, RecoveryPhoneNumFragment.class);
        mTaggedFragments.put(RecoveryValidationFragment.FRAGMENT_TAG, RecoveryValidationFragment.class);
        mTaggedFragments.put(RecoverPasswordFragment.FRAGMENT_TAG, RecoverPasswordFragment.class);

        // On recreation the saved tag selects which step to look up. If the key is absent, it
        // falls back to the phone number step.
        if (savedInstanceState != null) {
            mCurrentFragmentTag =
                    savedInstanceState.getString("KEY_TAG", RecoveryPhoneNumFragment.FRAGMENT_TAG);
        }

        PendingAction pendingAction = new PendingAction();
        // first create
        if (getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag) == null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mCurrentFragmentTag = RecoveryPhoneNumFragment.FRAGMENT_TAG;
                RecoverySubFragment recoveryPhoneNumFragment = RecoveryPhoneNumFragment.class.newInstance();
                recoveryPhoneNumFragment.setPresenter(mPresenter);
                pendingAction.resumeFragment = recoveryPhoneNumFragment;
                transaction.add(R.id.contentFrame, recoveryPhoneNumFragment, mCurrentFragmentTag);
                transaction.commit();
            } catch (InstantiationException e) {
                // Instantiation failures are reported and printed. The queued action then has no
                // fragment, and dispatch skips it.
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        } else {
            // The fragment the framework restored is given the presenter built in this onCreate.
            RecoverySubFragment recoveryPhoneNumFragment =
                    (RecoverySubFragment) getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
            recoveryPhoneNumFragment.setPresenter(mPresenter);
            pendingAction.resumeFragment = recoveryPhoneNumFragment;
        }
        enqueueAction(pendingAction);
        // The resume callback is deferred to the next animation frame rather than called here.
        mContentView.postOnAnimation(mPendingActionRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_TAG", mCurrentFragmentTag);
    }

    @Override
    public void setPresenter(@NonNull RecoveryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription taken in onCreate, then unsubscribes the presenter.
        mSubscription.unsubscribe();
        mPresenter.unsubscribe();
    }

    @Override
    public void forward(Bundle bundle) {
        try {//forward to the next fragment
            String previousTag = mCurrentFragmentTag;
            Class<? extends RecoverySubFragment> fragmentClass;
            // A LinkedHashMap's key and value iterators walk entries in the same order, so
            // advancing them together keeps each tag paired with its class. On a match, both step
            // once more to the following entry. Example: from the validation step, the tag becomes
            // RecoverPasswordFragment.FRAGMENT_TAG and the class becomes RecoverPasswordFragment.
            // The current step is expected to have a successor.
            Iterator<String> iterator = mTaggedFragments.keySet().iterator();
            Iterator<Class<? extends RecoverySubFragment>> fragmentIterator =
                    mTaggedFragments.values().iterator();
            fragmentClass = null;
            while(iterator.hasNext()){
                String tag = iterator.next();
                fragmentClass = fragmentIterator.next();
                if(tag.equals(mCurrentFragmentTag)){
                    mCurrentFragmentTag = iterator.next();
                    fragmentClass = fragmentIterator.next();
                    break;
                }
            }
            
            PendingAction pendingAction = new PendingAction();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Enter and exit slide to the left. The last two animations play when backward pops
            // this transaction.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);

            RecoverySubFragment beforeFragment =
                    (RecoverySubFragment) getSupportFragmentManager().findFragmentByTag(previousTag);
            if(beforeFragment != null){
                pendingAction.pauseFragment = beforeFragment;
                // The previous step is hidden, not removed, so it keeps its view state and
                // reappears when the stack is popped.
                transaction.hide(beforeFragment);
            }

            RecoverySubFragment nextFragment = fragmentClass.newInstance();
            nextFragment.setPresenter(mPresenter);
            pendingAction.resumeFragment = nextFragment;
            // The caller's bundle becomes the next step's arguments, which is how values such as
            // the phone number reach the following step.
            nextFragment.setArguments(bundle);

            transaction.add(R.id.contentFrame, nextFragment, mCurrentFragmentTag);
            // Recording the transaction lets backward undo it with a single popBackStack.
            transaction.addToBackStack(null);
            // The action is queued before commit and dispatched on the next animation frame, so
            // the old step's pause and the new step's resume run after this call returns.
            enqueueAction(pendingAction);
            transaction.commit();
            mContentView.postOnAnimation(mPendingActionRunnable);
        } catch (InstantiationException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void backward() {
        // Finds the key just before the current one, with tmpTag trailing one entry behind.
        // Example: from the password step, tmpTag takes phone, then validation, and the match on
        // the password tag sets the current tag to validation. From the first step nothing
        // matches, and the tag is unchanged.
        Iterator<String> iterator = mTaggedFragments.keySet().iterator();
        String lastTag = mCurrentFragmentTag;
        String tmpTag = null;
        while(iterator.hasNext()){
            if (tmpTag == null){
                tmpTag = iterator.next();
                continue;
            }
            String tag = iterator.next();
            if(tag.equals(mCurrentFragmentTag)){
                mCurrentFragmentTag = tmpTag;
                break;
            }
            tmpTag = tag;
        }

        PendingAction pendingAction = new PendingAction();
        // Both fragments are looked up before the pop, by the tags before and after the move.
        // Either may be absent, and it is then left null in the action.
        RecoverySubFragment beforeFragment =
                (RecoverySubFragment) getSupportFragmentManager().findFragmentByTag(lastTag);
        if(beforeFragment != null){
            pendingAction.pauseFragment = beforeFragment;
        }

        RecoverySubFragment afterFragment =
                (RecoverySubFragment) getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
        if(afterFragment != null){
            pendingAction.resumeFragment = afterFragment;
        }
        enqueueAction(pendingAction);
        // Reverses the last forward transaction: the added step is removed, and the hidden one is
        // shown with the pop animations.
        getSupportFragmentManager().popBackStack();
        mContentView.postOnAnimation(mPendingActionRunnable);
    }

    //queue pause/resume callbacks for the fragment transaction
    private void enqueueAction(PendingAction pendingAction) {
        // Locks on the activity, the same monitor execPendingActions holds while it swaps the
        // queue out.
        synchronized (this) {
            if (mPendingActions == null) {
                mPendingActions = new ArrayList<>();
            }
            mPendingActions.add(pendingAction);
        }
    }

    //dispatch queued sub fragment pause/resume callbacks
    private boolean execPendingActions() {
        boolean didSomething = false;
        // Each pass moves the whole queue into mTmpActions under the lock and dispatches outside
        // it. A callback that enqueues more actions is handled by the next pass, and the loop ends
        // once a pass finds the queue empty. The result tells whether anything was dispatched, and
        // the runnable ignores it.
        while (true) {
            int numActions;
            synchronized (this) {
                if (mPendingActions == null || mPendingActions.size() == 0) {
                    return didSomething;
                }

                numActions = mPendingActions.size();
                if (mTmpActions == null || mTmpActions.length < numActions) {
                    mTmpActions = new PendingAction[numActions];
                }
                mPendingActions.toArray(mTmpActions);
                mPendingActions.clear();
            }

            for (int i = 0; i < numActions; i++) {
                // Within one action, the old step is paused before the new one resumes.
                dispatchFragmentPause(mTmpActions[i].pauseFragment);
                dispatchFragmentResume(mTmpActions[i].resumeFragment);
                // Clears the slot so the scratch array does not keep fragments alive.
                mTmpActions[i] = null;
                didSomething = true;
            }
        }
    }

    /**
     * A null fragment is skipped. Otherwise its tag is logged before the step callback runs.
     */
    private void dispatchFragmentPause(RecoverySubFragment habitFragment) {
        if (habitFragment != null) {
            Log.d("Dev-dispatchFragment", habitFragment.getTag());
            habitFragment.onSubFragmentPause();
        }
    }

    private void dispatchFragmentResume(RecoverySubFragment habitFragment) {
        if (habitFragment != null) {
            Log.d("Dev-dispatchFragment", habitFragment.getTag());
            habitFragment.onSubFragmentResume();
        }
    }

    /**
     * One navigation move: the step to resume and the step to pause. Either field may be null.
     */
    static class PendingAction{
        RecoverySubFragment resumeFragment;
        RecoverySubFragment pauseFragment;
    }

}
