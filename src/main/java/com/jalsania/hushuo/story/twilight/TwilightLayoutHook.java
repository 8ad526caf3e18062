/*
 * Installs a LayoutInflater factory on the activity so that views it creates are handed to a
 * TwilightResManger, which records which resources each view needs when night mode changes. For
 * each tag, the merged factory first asks the activity's own onCreateView. If that returns null, a
 * fallback builds the view by class name from platform packages or a fully qualified name.
 * notifyTwilightOver makes the resource manager reapply its recorded resources, then calls each
 * registered observer that is still reachable, pruning cleared weak references as it goes.
 */
package com.jalsania.hushuo.story.twilight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class TwilightLayoutHook {

    /**
     * Bare tag names in this list are built with the android.view. prefix. All other bare names
     * try android.widget. and then android.webkit.
     */
    private static final String[] TAG_FOR_PACKAGE_VIEW =
            new String[]{"View", "ViewStub", "SurfaceView", "TextureView"};

    @NonNull
    private TwilightHooked mHooked;
    /**
     * Observers are held weakly, so registering does not keep them alive. The list is created on
     * the first addObserver call.
     */
    private List<WeakReference<TwilightObserver>> mWeakObservers;
    private TwilightResManger mTwilightResManger;

    public TwilightLayoutHook(TwilightActivity hooked) {
        mHooked = hooked;
        mTwilightResManger = new TwilightResManger(mHooked);
        hookLayoutInflater();
    }

    private void hookLayoutInflater() {
        LayoutInflater layoutInflater = mHooked.getActivity().getLayoutInflater();
        // The factory is installed only when none is set yet, because a LayoutInflater accepts
        // setFactory once. If a factory already exists, no views are recorded, and a toggle still
        // switches the delegate and notifies observers.
        if (layoutInflater.getFactory() == null) {
            layoutInflater.setFactory(new FactoryMerger(mHooked.getActivity(), new LayoutInflater.Factory() {
                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    // Any failure is reported and null is returned, which leaves view creation to
                    // the inflater's default path.
                    try {
                        return createView(context, name, attrs);
                    } catch (Exception e) {
                        ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    }
                    return null;
                }
            }));
        }
    }

    private View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        try {
            // A name without a dot is a bare platform class name. For example, "SurfaceView"
            // becomes android.view.SurfaceView, "TextView" resolves under android.widget., and
            // "WebView" is not found there and falls through to android.webkit.
            if (-1 == name.indexOf('.')) {
                if (isForPackageView(name)) {
                    view = LayoutInflater.from(context).createView(name, "android.view.", attrs);
                }
                if (view == null) {
                    try {
                        view = LayoutInflater.from(context).createView(name, "android.widget.", attrs);
                    } catch (ClassNotFoundException ignored) {
                        // Not in android.widget; the android.webkit prefix is tried next.
                    }
                }
                if (view == null) {
                    view = LayoutInflater.from(context).createView(name, "android.webkit.", attrs);
                }
            } else {
                // A dotted name is already fully qualified, so no prefix is passed.
                view = LayoutInflater.from(context).createView(name, null, attrs);
            }

        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        return view;
    }

    private static boolean isForPackageView(String name) {
        for (String tag : TAG_FOR_PACKAGE_VIEW) {
            if (tag.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private class FactoryMerger implements LayoutInflater.Factory {
        private final LayoutInflater.Factory mFirstFactory, mSecondFactory;

        FactoryMerger(LayoutInflater.Factory firstFactory, LayoutInflater.Factory secondFactory) {
            mFirstFactory = firstFactory;
            mSecondFactory = secondFactory;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View v = mFirstFactory.onCreateView(name, context, attrs);
            if (v == null) {
                v = mSecondFactory.onCreateView(name, context, attrs);
            }

            // Only views returned by one of the two factories get their attributes recorded. Views
            // they both decline are never tracked.
            if (v != null) {
                mTwilightResManger.parseAndFillRes(v, attrs);
            }

            return v;
        }
    }

    public void notifyTwilightOver(boolean nightMode) {
        // Resources are reapplied before observers run, so observers see the views already
        // updated.
        mTwilightResManger.reloadRes();

        if (mWeakObservers != null) {
            ListIterator<WeakReference<TwilightObserver>> iterator = mWeakObservers.listIterator();
            while (iterator.hasNext()) {
                TwilightObserver observer = iterator.next().get();
                if (observer != null) {
                    observer.onTwilightOver(nightMode);
                } else {
                    // Removing through the ListIterator prunes references whose observer has been
                    // collected without breaking the iteration.
                    iterator.remove();
                }
            }
        }
    }

    public boolean addObserver(TwilightObserver observer) {
        if (mWeakObservers == null) {
            mWeakObservers = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same observer twice makes it notified twice.
        return mWeakObservers.add(new WeakReference<>(observer));
    }

    public interface TwilightObserver {
        void onTwilightOver(boolean nightMode);
    }

    interface TwilightHooked {
        Activity getActivity();

        Resources getRes();
    }
}
