/*
 * A province entry for the picker, holding its cities for the second level; createUnselectProvince
 * builds a placeholder choice.
 */
package com.jalsania.hushuo.data.entity.area;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class Province implements IPickerViewData {

    public int code;
    public String name;
    public List<City> cities;

    /**
     * Placeholder for no selection: code -1 and name "----" at both levels, with exactly one city
     * so the city list is never empty.
     */
    public static Province createUnselectProvince() {
        Province province = new Province();
        province.code = -1;
        province.name = "----";
        province.cities = new ArrayList<>();

        City city = new City();
        city.code = -1;
        city.name = "----";
        province.cities.add(city);

        return province;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
