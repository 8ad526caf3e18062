/*
 * Shows a loading dialog whose optional title is kept in mTitle and drawn into a TextView that
 * exists only between onCreateView and onDestroyView. setTitle and view creation both go through
 * updateTitle, which does nothing while there is no view. The title is saved in the instance state
 * under "title" and read back in onCreate, so it survives recreation.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsania.hushuo.R;

/**
 * Loading dialog with an optional title line under the progress indicator.
 */
public class LoadingDialogFragment extends SensibleDialogFragment {

    @Nullable
    private String mTitle;
    @Nullable
    private TextView mTextViewTitle;

    public static LoadingDialogFragment getInstance(FragmentManager fragmentManager) {
        return getInstance(fragmentManager, LoadingDialogFragment.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before onCreateView runs, so the recreated view shows the saved title.
            mTitle = savedInstanceState.getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);
        View view = binding.getRoot();
        mTextViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        // Applies a title that was set before the view existed.
        updateTitle();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updateTitle skips a destroyed view and the fragment does not keep it
        // referenced.
        mTextViewTitle = null;
    }

    /**
     * May be called before or after the dialog is shown; an empty title hides the title line.
     */
    public void setTitle(String title) {
        mTitle = title;
        updateTitle();
    }

    private void updateTitle() {
        // Without a view only mTitle changes; the next onCreateView shows it.
        if (mTextViewTitle == null) {
            return;
        }
        if (TextUtils.isEmpty(mTitle)) {
            mTextViewTitle.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(mTitle);
        }
    }
}
