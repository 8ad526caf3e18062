/*
 * Stand-in for PickerView's IPickerViewData (com.bigkoo.pickerview, library not served here): the
 * text an item shows in a picker wheel.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
