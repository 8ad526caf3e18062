/*
 * Shows the main screen's bottom sliding panel: a horizontal strip sized for two reading-list
 * entries, an empty note, an optional promotion and a red marker. onCreateView creates a presenter
 * if none was set and sizes the strip from the screen width. It also wires the toggle bar to the
 * host callback and subscribes the presenter. The presenter then pushes results back through
 * loadReadingList, loadPromotion and showNetError. The host activity must implement
 * BottomPanelCallback, because onCreateView reads its sliding panel layout; the presenter is
 * unsubscribed in onDestroy.
 */
package com.jalsania.hushuo.main.bottom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.DialogBottomMainBinding;
import com.jalsania.hushuo.main.MainContract;
import com.jalsania.hushuo.main.MainInjection;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.util.ScreenUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;
import java.util.List;

public class MainBottomPanelFragment extends BaseFragment implements MainContract.BottomView {

    public static final String TAG = MainBottomPanelFragment.class.getSimpleName();

    private MainContract.BottomPresenter mPresenter;
    private DialogBottomMainBinding mBinding;
    /**
     * Item width in pixels; it stays -1 until onCreateView computes it, and the layout manager
     * below leaves item widths alone while it is negative.
     */
    private int mDesiredItemWidth = -1;

    /**
     * Host activity, stored in onAttach only when it implements BottomPanelCallback, and cleared
     * in onDetach.
     */
    private BottomPanelCallback mBottomPanelCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A presenter passed in earlier through setPresenter is kept; otherwise a default one is
        // built from the injected repository and scheduler.
        if (mPresenter == null) {
            setPresenter(MainBottomPresenter.newInstance(MainInjection.provideMainRepository(), MainInjection.provideScheduler()));
        }
        mBinding = DialogBottomMainBinding.inflate(inflater, container, false);

        // Item width is a fixed fraction of the screen width, and the list height follows from it
        // by a fixed ratio. For a 1080 px screen the item is 192 px wide and the list roughly 255
        // px high. The list is two items plus one item offset wide, which matches the left margin
        // ReadingListAdapter gives every item but the first, so exactly two items fit.
        mDesiredItemWidth = (int) (ScreenUtil.getScreenWidth() * 0.17777778f);
        int readListWidth = (mDesiredItemWidth) * 2 + getResources().getDimensionPixelSize(R.dimen.main_reading_list_item_offset);
        int readListHeight = (int) (mDesiredItemWidth / 0.7529412f);
        mBinding.readingList.getLayoutParams().width = readListWidth;
        mBinding.readingList.getLayoutParams().height = readListHeight;

        // This layout manager forces every item to mDesiredItemWidth, whatever width the item
        // layout declares. onMeasure resets the width of children already attached, and each
        // generateLayoutParams variant stamps that width onto newly created params.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                for (int i = 0; i < getChildCount(); i++) {
                    View itemView = getChildAt(i);
                    itemView.getLayoutParams().width = mDesiredItemWidth;
                }
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
                if (mDesiredItemWidth >= 0) {
                    lp.width = mDesiredItemWidth;
                }
                return lp;
            }

            @Override
            public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
                RecyclerView.LayoutParams lp = super.generateLayoutParams(c, attrs);
                if (mDesiredItemWidth >= 0) {
                    lp.width = mDesiredItemWidth;
                }
                return lp;
            }

            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                RecyclerView.LayoutParams lp2 = super.generateLayoutParams(lp);
                if (mDesiredItemWidth >= 0) {
                    lp2.width = mDesiredItemWidth;
                }
                return lp2;
            }
        };
        // Fixed size can be declared because the list's width and height were set explicitly above
        // and never depend on adapter content.
        mBinding.readingList.setHasFixedSize(true);
        mBinding.readingList.setLayoutManager(layoutManager);

        // A single tap on the toggle bar asks the host to toggle the panel; the touch listener
        // feeds every event to the detector and returns its result.
        GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mBottomPanelCallback != null) {
                    mBottomPanelCallback.onToggle();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        mBinding.bottomToggle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // While the panel is collapsed only the toggle bar drags it; in any other state the whole
        // panel root becomes the drag handle.
        final SlidingUpPanelLayout slidingUpPanelLayout = mBottomPanelCallback.getSlidingUpPanelLayout();
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setDragView(mBinding.bottomToggle);
                } else {
                    slidingUpPanelLayout.setDragView(mBinding.getRoot());
                }
            }
        });
        // The initial drag view matches the collapsed case, before any state change has been
        // reported.
        slidingUpPanelLayout.setDragView(mBinding.bottomToggle);

        // Subscribing comes last so the binding, layout manager and callbacks are all in place
        // before the presenter can call back into this view.
        mPresenter.subscribe();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's Rx subscriptions; once a CompositeSubscription is unsubscribed,
        // any subscription added to it later is unsubscribed at once.
        mPresenter.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomPanelCallback) {
            mBottomPanelCallback = (BottomPanelCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity.
        mBottomPanelCallback = null;
    }

    @Override
    public void loadReadingList(List<Story> readingList) {
        // A null or empty list hides the strip with INVISIBLE, which keeps its reserved space, and
        // shows the empty note in its place.
        if (readingList == null || readingList.size() <= 0) {
            mBinding.readingList.setVisibility(View.INVISIBLE);
            mBinding.emptyNote.setVisibility(View.VISIBLE);
        } else {
            // The adapter is created on the first non-empty list; later lists replace its data and
            // trigger a full refresh.
            if (mBinding.readingList.getAdapter() == null) {
                ReadingListAdapter readingListAdapter = new ReadingListAdapter(new ClickHandler1<Story>() {
                    @Override
                    public void onClick(Story param) {
                        // Tapping an item opens the "storyContent" route with the story id and
                        // line number passed as strings.
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("storyId", String.valueOf(param.id));
                        paramsMap.put("lineNum", String.valueOf(param.lineNum));

                        ActivityRouter.getInstance().startActivity(getActivity(), "storyContent", paramsMap);
                    }
                }, readingList);
                mBinding.readingList.setAdapter(readingListAdapter);
            } else {
                ((ReadingListAdapter) mBinding.readingList.getAdapter()).setData(readingList);
                mBinding.readingList.getAdapter().notifyDataSetChanged();
            }
            mBinding.readingList.setVisibility(View.VISIBLE);
            mBinding.emptyNote.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadPromotion(List<Promotion> promotionList) {
        // A null list, like a list with no entry at location 1, leaves any promotion already bound
        // unchanged.
        if (promotionList == null) {
            return;
        }
        // only the first promotion at location 1 is shown
        for (Promotion promotion : promotionList) {
            if (promotion.location == 1) {
                mBinding.setPromotion(promotion);
                mBinding.setPromotionHandler(new ClickHandler1<Promotion>() {
                    @Override
                    public void onClick(Promotion param) {
                        // The handler only routes when the promotion has a non-empty url.
                        if (param != null && !TextUtils.isEmpty(param.url)) {
                            Router.getInstance().open(getContext(), param.url, 0);
                        }
                    }
                });
                return;
            }
        }
    }

    /**
     * Also registers this fragment as the presenter's view; calling it before onCreateView keeps
     * that presenter instead of the default one.
     */
    public void setPresenter(@NonNull MainContract.BottomPresenter presenter) {
        mPresenter = presenter;
        mPresenter.setView(this);
    }

    @Override
    public void showNetError() {
        super.showNetError();
        mBinding.readingList.setVisibility(View.INVISIBLE);
        mBinding.emptyNote.setVisibility(View.VISIBLE);
    }

    public void notifyReading(boolean hasConsumption) {
        // GONE removes the marker from the layout rather than only hiding it.
        mBinding.redNote.setVisibility(hasConsumption ? View.VISIBLE : View.GONE);
    }

    /**
     * Contract for the host activity: onToggle answers a tap on the toggle bar, and
     * getSlidingUpPanelLayout supplies the panel whose drag view this fragment switches.
     */
    public interface BottomPanelCallback {

        void onToggle();

        SlidingUpPanelLayout getSlidingUpPanelLayout();
    }
}
