/*
 * The two rendering choices a view can report: automatic or software.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon.view;

public enum RenderingMode {
    Auto,
    Software
}
