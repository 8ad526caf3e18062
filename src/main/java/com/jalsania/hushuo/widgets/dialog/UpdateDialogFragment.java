/*
 * Shows an update prompt built from the UpdateInfo argument, titled with its version name and
 * listing its features, with the cancel button hidden for a forced update. Confirm makes the
 * dialog non-cancelable and passes the click to the listener given to setOnClickListener;
 * onStartUpdate, which needs the view from onCreateView, then switches the dialog to progress
 * mode. Progress mode subscribes to RxBus progress and exception events, which update the bar and
 * close the dialog. onPause clears those subscriptions and onResume rebuilds them when
 * mRegisterEvent is set, a flag that survives recreation through the saved instance state along
 * with mNeedForceUpgrade.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.update.UpdateExceptionEvent;
import com.jalsania.hushuo.update.UpdateProgressEvent;
import com.jalsania.hushuo.update.download.DownloadManager;
import com.jalsania.hushuo.update.download.Downloader;
import com.jalsania.hushuo.util.FileSizeHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 自动更新对话框
 */

public class UpdateDialogFragment extends AppCompatDialogFragment {
    /**
     * Holds both RxBus subscriptions; clear() in onPause unsubscribes them but leaves the
     * container usable, so onResume can add new ones.
     */
    @NonNull
    private CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Root view inflated in onCreateView; onStartUpdate looks up its progress widgets here, so it
     * cannot run before the view exists.
     */
    private View mView;
    /**
     * Set once progress mode starts; onResume uses it to replay onStartUpdate, and it is saved and
     * restored across recreation.
     */
    private boolean mRegisterEvent = false;
    /**
     * Copy of the forced-upgrade flag taken when progress starts; while it is true, a download
     * error leaves the dialog open.
     */
    private boolean mNeedForceUpgrade = false;
    private View.OnClickListener mOnClickListener;

    /**
     * Reuses the fragment registered under the "updateDialog" tag, the same tag show uses, or
     * creates a new one, and in both cases replaces its arguments with a bundle holding the given
     * update info.
     */
    public static UpdateDialogFragment getInstance(@NonNull FragmentManager fragmentManager,
                                                   @NonNull UpdateInfo updateInfo) {
        UpdateDialogFragment fragment =
                (UpdateDialogFragment) fragmentManager.
                        findFragmentByTag("updateDialog");
        if (fragment == null) {
            fragment = new UpdateDialogFragment();
        }

        Bundle args = new Bundle();
        args.putParcelable("updateInfo", updateInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, STYLE_NORMAL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_update_dialog, container, false);
        // Read from the arguments each time the view is built, so a recreated fragment shows the
        // same update.
        UpdateInfo updateInfo = getArguments().getParcelable("updateInfo");

        String content;
        // Features go one per line, so ["Fix A", "Add B"] becomes "Fix A\nAdd B"; with null
        // features the text view keeps its layout text.
        if (updateInfo.features != null) {
            content = TextUtils.join("\n", updateInfo.features);
        } else {
            content = "";
        }

        TextView textViewContent = (TextView) mView.findViewById(R.id.textViewContent);
        // Lets a long feature list scroll inside the text view instead of growing the dialog.
        textViewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(content)) {
            textViewContent.setText(content);
        }

        String title = getResources().getString(R.string.update_found_new_version,
                updateInfo.vername);
        TextView textViewTitle = (TextView) mView.findViewById(R.id.textViewTitle);
        textViewTitle.setText(title);

        // A forced update hides cancel, which leaves confirm as the only button.
        final boolean showCancel = !updateInfo.needForceUpgrade;

        View cancel = mView.findViewById(R.id.textViewCancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss keeps the dismissal from failing when the host has already
                // saved its state.
                dismissAllowingStateLoss();

                //录入DCagent
                DCAgent.onEvent(UpdateDialogFragment.this.getContext().getApplicationContext(),
                        "06000001");
            }
        });

        mView.findViewById(R.id.textViewConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirm, back and outside touches no longer close the dialog; it then
                // closes only through the close icon, download completion or an error.
                setCancelable(false);
                mOnClickListener.onClick(v);

                //录入DCagent
                DCAgent.onEvent(UpdateDialogFragment.this.getContext().getApplicationContext(),
                        "06000002");
            }
        });

        // Restores the progress flags; onResume, which runs after this, uses mRegisterEvent to
        // return to progress mode.
        if (savedInstanceState != null) {
            mRegisterEvent = savedInstanceState.getBoolean("registerEvent");
            mNeedForceUpgrade = savedInstanceState.getBoolean("needForceUpgrade");
        }

        return mView;
    }

    public void onStartUpdate(UpdateInfo updateInfo) {
        View viewClose = mView.findViewById(R.id.imageViewClose);
        // The close icon appears only for a non-forced update, and clicking it stops the download
        // as well as closing.
        viewClose.setVisibility(updateInfo.needForceUpgrade ? View.GONE : View.VISIBLE);
        if (!updateInfo.needForceUpgrade) {
            viewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDownloadAndExist();
                }
            });
        }

        // Swaps the button row for the progress bar and the size text.
        mView.findViewById(R.id.linearLayoutButtons).setVisibility(View.GONE);

        ProgressBar progressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        TextView textViewProgress = (TextView) mView.findViewById(R.id.textViewProgress);
        textViewProgress.setVisibility(View.VISIBLE);

        // Recorded so onResume can replay this method after onPause has cleared the subscriptions.
        mRegisterEvent = true;
        mNeedForceUpgrade = updateInfo.needForceUpgrade;

        registerUpdateEvent(progressBar, textViewProgress);
    }

    private void registerUpdateEvent(final ProgressBar progressBar, final TextView textViewProgress) {
        // throttleLast passes at most one progress event per 500 ms, the latest in each window,
        // and observeOn moves delivery to the UI scheduler because the handler touches views.
        Subscription subscription = RxBus.getDefault()
                .toObservable(UpdateProgressEvent.class)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UpdateProgressEvent>() {
                    @Override
                    public void call(UpdateProgressEvent event) {
                        // progress is a fraction, and 1 or more closes the dialog; for 0.375,
                        // (int)(0.375 * 100) = 37 is passed to setProgress.
                        if (event.progress >= 1) {
                            UpdateDialogFragment.this.dismiss();
                        } else {
                            progressBar.setProgress((int) (event.progress * 100));
                            textViewProgress.setText(genProgressText(event));
                        }
                    }
                });

        mSubscription.add(subscription);

        subscription = RxBus.getDefault()
                .toObservable(UpdateExceptionEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UpdateExceptionEvent>() {
                    @Override
                    public void call(UpdateExceptionEvent updateExceptionEvent) {
                        // On error a non-forced dialog closes, while a forced one stays open.
                        if (!mNeedForceUpgrade) {
                            UpdateDialogFragment.this.dismiss();
                        }
                    }
                });

        mSubscription.add(subscription);
    }

    @NonNull
    private CharSequence genProgressText(@NonNull UpdateProgressEvent event) {
        long totalCount = event.totalProgress;
        // Downloaded bytes come from the fraction times the total, so a total of 2,000,000 at 0.25
        // gives 500,000; the text reads "downloaded/total".
        long progressCount = (long) (totalCount * event.progress);

        String totalSizeString = FileSizeHelper.getSizeString(getContext(), totalCount);
        String progressSizeString = FileSizeHelper.getSizeString(getContext(), progressCount);

        return String.format(Locale.getDefault(), "%s/%s", progressSizeString, totalSizeString);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of the screen width; -2 is WRAP_CONTENT, so the height follows the
            // content.
            getDialog().getWindow().setLayout((int)
                    (ScreenUtil.getScreenWidth() * 0.85), -2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores progress mode and rebuilds the progress subscriptions that onPause cleared.
        if (mRegisterEvent) {
            // Uses the same arguments as onCreateView; onStartUpdate also sets mNeedForceUpgrade
            // again from them.
            UpdateInfo updateInfo = getArguments().getParcelable("updateInfo");
            onStartUpdate(updateInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops UI updates while paused; events sent during the pause are missed, and the bar
        // catches up at the next event after resume.
        mSubscription.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("registerEvent", mRegisterEvent);
        outState.putBoolean("needForceUpgrade", mNeedForceUpgrade);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void show(FragmentManager manager) {
        // Uses the tag that getInstance searches, so a later getInstance finds this fragment.
        show(manager, "updateDialog");
    }

    /**
     * Stops the current downloader if one exists and resets DownloadManager's downloader, then
     * closes the dialog.
     */
    private void stopDownloadAndExist() {
        Downloader downloader = DownloadManager.getDownloader();
        if (downloader != null) {
            downloader.stop();
            DownloadManager.resetDownloader();
        }

        this.dismissAllowingStateLoss();
    }
}
