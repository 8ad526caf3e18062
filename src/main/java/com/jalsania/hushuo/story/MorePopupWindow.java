/*
 * Shows a small popup menu with four actions; each forwards to a MoreListener callback and then
 * dismisses the window. applyTwilight switches the background, icons and day/night label between
 * the day and night looks and stores the mode. applySoundEnableChange reads that stored mode to
 * tint the sound icon it swaps in, so the two calls can come in either order and the tint still
 * matches.
 */
package com.jalsania.hushuo.story;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.LayoutStoryContentHeaderMoreBinding;
import com.jalsania.hushuo.util.ScreenUtil;

class MorePopupWindow extends PopupWindow {

    /**
     * False until applyTwilight is first called, so before that the sound icon stays untinted.
     */
    private boolean mNight;
    private LayoutStoryContentHeaderMoreBinding mBinding;

    MorePopupWindow(Context context, MoreListener listener) {
        super(context);
        mBinding = LayoutStoryContentHeaderMoreBinding.inflate(LayoutInflater.from(context));
        mBinding.setDayAndNightHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The listener may be null; in that case each action only dismisses the popup.
                if (listener != null) {
                    listener.onDayAndNightClick();
                }
                dismiss();
            }
        });
        mBinding.setShareHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onShareClick();
                }
                dismiss();
            }
        });
        mBinding.setSoundHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onSoundClick();
                }
                dismiss();
            }
        });
        mBinding.setBackgroundHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onBackgroundClick();
                }
                dismiss();
            }
        });
        setContentView(mBinding.getRoot());
        // One third of the screen width, truncated: a width of 1080 gives 360, and 1000 gives 333.
        setWidth((int) (ScreenUtil.getScreenWidth() / 3.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    void applyTwilight(boolean night) {
        mNight = night;
        // In night mode the background is tinted black with SRC_IN; in day mode null is passed,
        // which removes the filter.
        mBinding.background.getBackground()
                .setColorFilter(night ? new PorterDuffColorFilter(ContextCompat
                        .getColor(getContentView().getContext(), android.R.color.black), PorterDuff.Mode.SRC_IN) : null);
        // The toggle shows the opposite mode: at night it shows the day icon and text, and by day
        // the reverse.
        mBinding.iconDayAndNight.setImageResource(night ? R.drawable.icon_story_content_more_day : R.drawable.icon_story_content_more_night);
        mBinding.dayAndNight.setText(night ? R.string.story_header_day : R.string.story_header_night);
        mBinding.iconShare.getDrawable().setColorFilter(night ? new PorterDuffColorFilter(ContextCompat
                .getColor(getContentView().getContext(), R.color.color_primary_tint), PorterDuff.Mode.SRC_IN) : null);
        mBinding.iconSound.getDrawable().setColorFilter(night ? new PorterDuffColorFilter(ContextCompat
                .getColor(getContentView().getContext(), R.color.color_primary_tint), PorterDuff.Mode.SRC_IN) : null);
        mBinding.iconBackground.getDrawable().setColorFilter(night ? new PorterDuffColorFilter(ContextCompat
                .getColor(getContentView().getContext(), R.color.color_primary_tint), PorterDuff.Mode.SRC_IN) : null);
    }

    void applySoundEnableChange(boolean isSoundReadingOn) {
        mBinding.sound.setText(isSoundReadingOn ? R.string.story_header_bgm_off : R.string.story_header_bgm_on);
        mBinding.iconSound.setImageResource(isSoundReadingOn ? R.drawable.icon_story_content_more_sound_off : R.drawable.icon_story_content_more_sound_on);
        // setImageResource above installs a new drawable without the night filter, so the tint is
        // applied again from the stored mode.
        mBinding.iconSound.getDrawable().setColorFilter(mNight ? new PorterDuffColorFilter(ContextCompat
                .getColor(getContentView().getContext(), R.color.color_primary_tint), PorterDuff.Mode.SRC_IN) : null);
    }

    /**
     * Each callback runs at most once per tap, just before the popup dismisses.
     */
    interface MoreListener {
        void onDayAndNightClick();

        void onShareClick();

        void onSoundClick();

        void onBackgroundClick();
    }
}
