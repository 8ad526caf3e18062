/*
 * Shows a popup menu with share and delete actions bound through a data-binding layout. Each click
 * calls the matching MoreListener method, if a listener was given, and then always dismisses the
 * popup. setCanDelete passes a flag into the binding's canDelete variable. The popup wraps its
 * content and has a transparent background.
 */
package com.jalsania.hushuo.writing.info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.LayoutWritingStoryOptionsMenuBinding;

/**
 * 我的创作--故事详情--更多操作 PopupWindow
 */
public class WritingStoryInfoOptionsMenuPopupWindow extends PopupWindow {

    private final LayoutWritingStoryOptionsMenuBinding mBinding;

    public WritingStoryInfoOptionsMenuPopupWindow(Context context,
                                                  final MoreListener listener) {
        super(context);

        mBinding = LayoutWritingStoryOptionsMenuBinding.inflate(
                LayoutInflater.from(context));

        mBinding.setDeleteHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The listener can be null, in which case the click only closes the popup.
                if (listener != null) {
                    listener.onDelete();
                }
                dismiss();
            }
        });
        mBinding.setShareHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onShare();
                }
                dismiss();
            }
        });

        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable, even a transparent one, so that outside touches
        // can dismiss it together with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events, so the back key closes it instead of reaching
        // the screen underneath.
        setFocusable(true);
    }

    public void setCanDelete(boolean canDelete) {
        // Only sets the binding variable, so it can be called before or after the popup is shown.
        mBinding.setCanDelete(canDelete);
    }

    public interface MoreListener {
        void onShare();
        void onDelete();
    }
}
