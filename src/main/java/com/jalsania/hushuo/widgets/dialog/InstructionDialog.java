/*
 * A full-screen dialog that hosts an instruction view from the dialog_instruction binding and
 * closes on any tap on that view. BaseDialog's constructor sizes the window in configWindow and
 * creates the binding in createLayout. Only then does this constructor pass the resources, focus
 * rects and anchors to the view.
 */
package com.jalsania.hushuo.widgets.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.DialogInstructionBinding;

/**
 * 指导弹框
 */

public class InstructionDialog extends BaseDialog {

  /**
   * Assigned by createLayout during the super constructor. It has no initializer, so that value
   * survives when this class's field initialization runs.
   */
  DialogInstructionBinding mBinding;
  /**
   * @param instrReses 贴图资源id
   */
  public InstructionDialog(@NonNull Context context, int[] instrReses, Rect[] focusRects, Point[] anchors) {
    super(context, R.style.PlainDialogTheme);
    mBinding.instruction.setInstructions(instrReses, focusRects, anchors);
  }

  @Override
  protected void configWindow(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // The window is set to the full display size, with zero decor padding and the fullscreen flag.
    int width = windowManager.getDefaultDisplay().getWidth();
    int height = windowManager.getDefaultDisplay().getHeight();

    Window currentWindow = getWindow();
    currentWindow.getDecorView().setPadding(0, 0, 0, 0);
    currentWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    WindowManager.LayoutParams attributes = currentWindow.getAttributes();
    attributes.width = width;
    attributes.height = height;
    currentWindow.setAttributes(attributes);
  }

  @Override
  protected ViewGroup createLayout(Context context) {
    mBinding = DialogInstructionBinding.inflate(LayoutInflater.from(context));
    mBinding.instruction.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    return (ViewGroup) mBinding.getRoot();
  }
}
