/*
 * A plain Dialog showing a message, an optional title and a row of equal-width buttons from the
 * fragment_dialog layout. BaseDialog's constructor removes the title bar and inflates the layout.
 * onCreate, run on the first show, fills in the text and builds one button per label. Each button
 * is wired to the listener registered for its index, or to a default that dismisses. show sizes
 * the window to 70% of the screen width before displaying.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AppDialog extends BaseDialog {

    @Nullable
    private String mTitle;
    private String mContent;
    private ArrayList<String> mButtons;
    @NonNull
    private SparseArray<View.OnClickListener> mOnClickListeners = new SparseArray<>();

    public AppDialog(Context context, @Nullable String title, @NonNull String content, @NonNull ArrayList<String> buttons) {
        // Theme 0 selects the context's default dialog theme.
        super(context, 0);
        mTitle = title;
        mContent = content;
        mButtons = buttons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String content = mContent;
        final ArrayList<String> buttons = mButtons;
        // content
        if (!TextUtils.isEmpty(content)) {
            TextView textView = (TextView) mContentView.findViewById(R.id.textViewContent);
            textView.setText(content);
        }
        // title
        final String title = mTitle;
        TextView textViewTitle = (TextView) mContentView.findViewById(R.id.textViewTitle);
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
        // buttons
        if (buttons != null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            LinearLayout linearLayout = (LinearLayout) mContentView.findViewById(R.id.linearLayoutButtons);
            for (int i = 0; i < buttons.size(); i++) {
                String buttonName = buttons.get(i);
                // Inflated against the row but not attached, so the view gets LinearLayout params
                // that can be weighted below.
                View inflate = inflater.inflate(R.layout.view_dialog_button, linearLayout, false);
                TextView textView = (TextView) inflate.findViewById(R.id.textView);
                // A registered listener replaces the default dismiss, so it must call dismiss
                // itself if the dialog should close.
                if (mOnClickListeners.get(i) != null) {
                    textView.setOnClickListener(mOnClickListeners.get(i));
                } else {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                textView.setText(buttonName);
                if (inflate.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                    // Weight 1 on each button splits the row evenly, e.g. three buttons each take
                    // a third.
                    params.weight = 1;
                    linearLayout.addView(inflate, params);
                } else {
                    linearLayout.addView(inflate);
                }
            }
        }
    }

    public static AppDialog getInstance(@NonNull Context context,
                                        @NonNull String content,
                                        @NonNull ArrayList<String> buttons) {
        return new AppDialog(context, null, content, buttons);
    }

    public static AppDialog getInstance(@NonNull Context context,
                                        @NonNull String content,
                                        @NonNull String[] buttons) {
        // The array is copied into a new ArrayList, so later changes to the array do not reach the
        // dialog.
        return getInstance(context, content, new ArrayList<>(Arrays.asList(buttons)));
    }

    @Override
    protected void configWindow(Context context) {
        // requestWindowFeature must come before setContentView. BaseDialog calls this hook before
        // inflating the content, which is why the request lives here and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * listener
     *
     * @param index           button index
     * @param onClickListener listener
     */
    public void addListener(int index, @NonNull View.OnClickListener onClickListener) {
        // Must be called before the first show, because buttons are wired in onCreate. Appending
        // to an index that already has a listener replaces the earlier one.
        mOnClickListeners.append(index, onClickListener);
    }

    @Override
    protected ViewGroup createLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_dialog, null, false);
        return (ViewGroup) view;
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 70% of screen width, e.g. a 1080-pixel screen gives 756.
        attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.7);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        super.show();
    }
}
