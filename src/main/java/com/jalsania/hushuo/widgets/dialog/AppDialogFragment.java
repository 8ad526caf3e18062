/*
 * The DialogFragment counterpart of AppDialog. Content and button labels travel in the arguments
 * Bundle, so they are rebuilt if the fragment is recreated. The view is built in onCreateView from
 * the same fragment_dialog layout. Instances are looked up and shown under the fixed tag "dialog",
 * which lets getInstance hand back one already in the FragmentManager.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseDialogFragment;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AppDialogFragment extends BaseDialogFragment {

    @NonNull
    private SparseArray<View.OnClickListener> mOnClickListeners = new SparseArray<>();

    public static AppDialogFragment getInstance(@NonNull FragmentManager fragmentManager,
                                                @NonNull String content,
                                                @NonNull ArrayList<String> buttons) {
        // An existing fragment tagged "dialog" is returned as it is, keeping its earlier content
        // and buttons. The new arguments are used only when none is found.
        AppDialogFragment appDialogFragment = (AppDialogFragment) fragmentManager.findFragmentByTag("dialog");
        if (appDialogFragment == null) {
            appDialogFragment = new AppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            bundle.putStringArrayList("buttons", buttons);
            appDialogFragment.setArguments(bundle);
        }
        return appDialogFragment;
    }

    public static AppDialogFragment getInstance(@NonNull FragmentManager fragmentManager,
                                                @NonNull String content,
                                                @NonNull String[] buttons) {
        AppDialogFragment appDialogFragment = (AppDialogFragment) fragmentManager.findFragmentByTag("dialog");
        if (appDialogFragment == null) {
            appDialogFragment = new AppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            // Same as the list overload, with the array copied into an ArrayList because the
            // Bundle stores string lists as ArrayList.
            bundle.putStringArrayList("buttons", new ArrayList<>(Arrays.asList(buttons)));
            appDialogFragment.setArguments(bundle);
        }
        return appDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme while dropping the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        // Expects the arguments set by getInstance.
        final String content = getArguments().getString("content");
        final ArrayList<String> buttons = getArguments().getStringArrayList("buttons");
        //内容
        if (!TextUtils.isEmpty(content)) {
            TextView textView = (TextView) view.findViewById(R.id.textViewContent);
            textView.setText(content);
        }
        //标题
        final String title = getArguments().getString("title");
        TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
        //按钮
        if (buttons != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutButtons);
            for (int i = 0; i < buttons.size(); i++) {
                String buttonName = buttons.get(i);
                // Inflated with the row as parent but not attached, so it gets LinearLayout params
                // that can take a weight.
                View inflate = inflater.inflate(R.layout.view_dialog_button, linearLayout, false);
                TextView textView = (TextView) inflate.findViewById(R.id.textView);
                // A registered listener takes the place of the default dismiss and must close the
                // dialog itself if needed.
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
                    // Equal weights give each button the same share of the row.
                    params.weight = 1;
                    linearLayout.addView(inflate, params);
                } else {
                    linearLayout.addView(inflate);
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized after super.onStart, which shows the dialog. The width is 70% of the screen, e.g.
        // 756 on a 1080-pixel screen, and the height wraps the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            int width = (int) (ScreenUtil.getScreenWidth() * 0.7);
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

    /**
     * 给弹框中的listener进行添加
     *
     * @param index           按钮序号
     * @param onClickListener listener
     */
    public void addListener(int index, @NonNull View.OnClickListener onClickListener) {
        // Call before the view is created; a second listener for the same index replaces the
        // first.
        mOnClickListeners.append(index, onClickListener);
    }

    public void show(FragmentManager manager) {
        // Uses the same "dialog" tag that getInstance searches for.
        show(manager, "dialog");
    }
}
