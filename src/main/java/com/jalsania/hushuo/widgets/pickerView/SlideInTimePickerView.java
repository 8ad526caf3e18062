package com.jalsania.hushuo.widgets.pickerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Slide-in date picker. In MONTH_DAY mode it shows a month and a day wheel; the year is the start
 * of the range (or the year of the set date when no range is given). The day wheel follows the
 * length of the chosen month in that year.
 */
public class SlideInTimePickerView extends BaseSlideInPickerView {

    public enum Type {
        MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    @NonNull
    private final OnTimeSelectListener mListener;
    /**
     * Year, month, day labels; hour, minute and second labels are unused in MONTH_DAY mode.
     */
    private final String[] mLabels;
    private final int mYear;
    private final Calendar mDate;

    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;

    private SlideInTimePickerView(@NonNull Builder builder) {
        super(builder.mContext, builder.mDecorView, builder.mParams);
        mListener = builder.mListener;
        mLabels = builder.mLabels;
        mDate = Calendar.getInstance();
        if (builder.mDate != null) {
            mDate.setTime(builder.mDate);
        }
        mYear = builder.mStartYear > 0 ? builder.mStartYear : mDate.get(Calendar.YEAR);
    }

    @NonNull
    @Override
    protected View createContentView() {
        mMonthWheel = new NumberPicker(mContext);
        mMonthWheel.setMinValue(1);
        mMonthWheel.setMaxValue(12);
        mMonthWheel.setValue(mDate.get(Calendar.MONTH) + 1);
        mMonthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        });

        mDayWheel = new NumberPicker(mContext);
        mDayWheel.setMinValue(1);
        updateDayRange();
        mDayWheel.setValue(Math.min(mDate.get(Calendar.DAY_OF_MONTH), mDayWheel.getMaxValue()));

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(newWheel(mMonthWheel, mLabels[1]));
        content.addView(newWheel(mDayWheel, mLabels[2]));
        return content;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonthWheel.getValue() - 1, 1);
        // setMaxValue keeps the value within the new range, e.g. 31 becomes 30 for April.
        mDayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonthWheel.getValue() - 1, mDayWheel.getValue());
        mListener.onTimeSelect(calendar.getTime(), v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private final ViewGroup mDecorView;
        private final Params mParams = new Params();
        private String[] mLabels = new String[]{"", "", "", "", "", ""};
        private Date mDate;
        private int mStartYear;

        /**
         * @param decorView the container the picker is shown in, at its bottom.
         */
        public Builder(@NonNull Context context, @NonNull OnTimeSelectListener listener, @NonNull ViewGroup decorView) {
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
        public Builder setContentSize(int contentSize) {
            mParams.contentTextSize = contentSize;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Only MONTH_DAY exists.
         */
        public Builder setType(Type type) {
            return this;
        }

        /**
         * The date the wheels start at.
         */
        public Builder setDate(Date date) {
            mDate = date;
            return this;
        }

        /**
         * Year range; in MONTH_DAY mode the start year is the year of the result.
         */
        public Builder setRange(int startYear, int endYear) {
            mStartYear = startYear;
            return this;
        }

        public SlideInTimePickerView build() {
            return new SlideInTimePickerView(this);
        }
    }
}
