/*
 * Tracks through CommonPrefs whether the writing tutorial has been shown. It also opens an
 * InstructionDialog with the given images, focus rects and anchor points.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;

import com.jalsania.hushuo.widgets.dialog.InstructionDialog;

/**
 * 显示教程
 */
public class InstructionUtil {
    /**
     * 检查是否要显示新版写作教程
     */
    public static boolean checkForWritingInstruction() {
        // The stored value defaults to 0, so the tutorial stays due until
        // updateWritingInstructionVersion stores 1.
        return CommonPrefs.getInstance().getWritingInstructionVersion() < 1;
    }

    /**
     * 更新写作教程版本号
     */
    public static void updateWritingInstructionVersion() {
        CommonPrefs.getInstance().setWritingInstructionVersion(1);
    }

    public static void showInstruction(Context context, @DrawableRes int[] instrResList, Rect[] focusRectArray, Point[] anchorPointArray) {
        showInstruction(context, instrResList, focusRectArray, anchorPointArray, null);
    }

    public static void showInstruction(Context context, @DrawableRes int[] instrResList, Rect[] focusRectArray, Point[] anchorPointArray, DialogInterface.OnDismissListener onDismissListener) {
        InstructionDialog instructionDialog = new InstructionDialog(context, instrResList, focusRectArray, anchorPointArray);
        // The four-argument overload passes null, which leaves the dialog without a dismiss
        // listener.
        if (onDismissListener != null) {
            instructionDialog.setOnDismissListener(onDismissListener);
        }
        instructionDialog.show();
    }
}
