package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.jalsania.hushuo.widgets.pickerView.BaseSlideInPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide-in picker with one wheel of options. Submit reports the index of the chosen option as
 * options1 (the second and third are always 0).
 */
public class SlideInPickerView extends BaseSlideInPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    @NonNull
    private final OnOptionsSelectListener mListener;
    @NonNull
    private List<? extends IPickerViewData> mItems = new ArrayList<>();
    private NumberPicker mWheel;

    private SlideInPickerView(@NonNull Builder builder) {
        super(builder.mContext, builder.mDecorView, builder.mParams);
        mListener = builder.mListener;
    }

    /**
     * Sets the options, shown by their picker text; the first one is preselected.
     */
    public void setPicker(@NonNull List<? extends IPickerViewData> items) {
        mItems = items;
        if (mWheel != null) {
            fillWheel();
        }
    }

    @NonNull
    @Override
    protected View createContentView() {
        mWheel = new NumberPicker(mContext);
        fillWheel();
        LinearLayout content = new LinearLayout(mContext);
        content.addView(newWheel(mWheel, ""));
        return content;
    }

    private void fillWheel() {
        String[] texts = new String[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = mItems.get(i).getPickerViewText();
        }
        // The displayed values are cleared first, because NumberPicker checks them against the range.
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(0, texts.length - 1));
        mWheel.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        mWheel.setValue(0);
        mWheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        // Nothing to choose from an empty list.
        if (!mItems.isEmpty()) {
            mListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private final ViewGroup mDecorView;
        private final Params mParams = new Params();

        /**
         * @param decorView the container the picker is shown in, at its bottom.
         */
        public Builder(@NonNull Context context, @NonNull OnOptionsSelectListener listener, @NonNull ViewGroup decorView) {
            mContext = context;
            mListener = listener;
            mDecorView = decorView;
        }

        public Builder setCancelText(String cancelText) {
            mParams.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            mParams.submitText = submitText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mParams.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            mParams.submitColor = submitColor;
            return this;
        }

        /**
         * Wheel text size in sp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            mParams.contentTextSize = contentTextSize;
            return this;
        }

        public SlideInPickerView build() {
            return new SlideInPickerView(this);
        }
    }
}
