/*
 * Builds, on the first show only, a full-size dimmed layer holding a bottom panel with a cancel
 * and submit bar above the subclass's wheels, and adds it to the given container. Later shows
 * re-add the same views, so a subclass's wheels exist only after the first show and keep their
 * positions between showings. mShowing stops a second add or a removal when nothing is shown.
 * Params are read while the views are built, so changing them after the first show has no effect
 * on the buttons or wheel text.
 */
package com.jalsania.hushuo.widgets.pickerView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A picker panel that slides in at the bottom of a container (usually the window's content view)
 * over a dimmed layer: a bar with cancel and submit, and below it the wheels of the subclass.
 * Tapping the dimmed layer or cancel closes it; submit reports the choice, then closes it.
 */
public abstract class BaseSlideInPickerView {

    /**
     * Milliseconds, used by both the fade-in and the slide-up.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * Settings common to the pickers' builders.
     */
    public static class Params {
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public int cancelColor = Color.BLACK;
        public int submitColor = Color.BLACK;
        /**
         * Wheel text size in sp; 0 keeps the default.
         */
        public int contentTextSize;
    }

    @NonNull
    protected final Context mContext;
    @NonNull
    private final ViewGroup mDecorView;
    @NonNull
    protected final Params mParams;

    /**
     * Null until the first show; built once by createViews.
     */
    private FrameLayout mRootView;
    private LinearLayout mPanel;
    /**
     * True from show until dismiss.
     */
    private boolean mShowing;

    protected BaseSlideInPickerView(@NonNull Context context, @NonNull ViewGroup decorView, @NonNull Params params) {
        mContext = context;
        mDecorView = decorView;
        mParams = params;
    }

    /**
     * Builds the wheels shown under the button bar.
     */
    @NonNull
    protected abstract View createContentView();

    /**
     * Called when submit is tapped, before the panel closes.
     */
    protected abstract void onSubmit(View v);

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        // After a dismiss the views are kept and re-added here, not rebuilt, so createContentView
        // is called at most once.
        if (mRootView == null) {
            createViews();
        }
        mShowing = true;
        mDecorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Reset on every show so the fade starts from transparent again after an earlier showing.
        mRootView.setAlpha(0f);
        mRootView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        // Slides up from below the container's bottom edge.
        mPanel.setTranslationY(mDecorView.getHeight());
        // If the container has not been laid out yet its height is 0, so the panel appears in
        // place with no slide.
        mPanel.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // Removal is immediate; there is no closing animation.
        mDecorView.removeView(mRootView);
    }

    private void createViews() {
        mRootView = new FrameLayout(mContext);
        mRootView.setBackgroundColor(0x99000000);
        // Clickable so taps on the dimmed area are consumed here and close the picker, instead of
        // reaching the views beneath.
        mRootView.setClickable(true);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mPanel = new LinearLayout(mContext);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.WHITE);
        // Taps on the panel must not reach the dimmed layer.
        mPanel.setClickable(true);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = newButton(mParams.cancelText, mParams.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = newButton(mParams.submitText, mParams.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before dismiss, so the subclass reads its wheel values while the panel is
                // still attached.
                onSubmit(v);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes all leftover width, pushing cancel to the left
        // edge and submit to the right.
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPanel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View content = createContentView();
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER_HORIZONTAL;
        mPanel.addView(content, contentParams);

        // Full width and bottom gravity keep the panel at the bottom of the layer.
        mRootView.addView(mPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView newButton(String text, int color) {
        TextView button = new TextView(mContext);
        // For example, at density 2.0 this is 24 px vertically and 48 px horizontally.
        int padding = dp(12);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /**
     * A wheel with the given label to its right (no label when empty).
     */
    @NonNull
    protected LinearLayout newWheel(@NonNull NumberPicker picker, String label) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the picker's inner text field from taking focus, so touching the wheel does not
        // start text editing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29; on older devices the wheel keeps its
        // default size while the label below still uses contentTextSize.
        if (mParams.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mParams.contentTextSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        layout.addView(picker);
        // A null or empty label adds no label view.
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(mContext);
            labelView.setText(label);
            labelView.setTextColor(Color.DKGRAY);
            if (mParams.contentTextSize > 0) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mParams.contentTextSize);
            }
            layout.addView(labelView);
        }
        int padding = dp(8);
        layout.setPadding(padding, 0, padding, 0);
        return layout;
    }

    protected int dp(int dp) {
        // Rounds down when casting, so at density 1.33 dp(12) gives 15.96, truncated to 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
