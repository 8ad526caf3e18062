/*
 * A city entry for the picker, which shows its name; code identifies the city.
 */
package com.jalsania.hushuo.data.entity.area;

import com.bigkoo.pickerview.model.IPickerViewData;

public class City implements IPickerViewData {

    public int code;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
