/*
 * A sex value with an int id and a display name, used as an item in a picker view, which shows the
 * name. The static converters map the three named codes in both directions. Any unknown name or id
 * falls back to UNSPECIFIED with an empty name, so the constructors always leave id and name in
 * agreement.
 */
package com.jalsania.hushuo.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.common.collect.Lists;

import java.util.List;

public class Sex implements IPickerViewData {

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static final int UNSPECIFIED = 0;
    public static final int MAIL = 1;
    public static final int FEMALE = 2;
    public static final int SECRET = 3;

    public static final String MAIL_NAME = "男";
    public static final String FEMALE_NAME = "女";
    public static final String SECRET_NAME = "保密";

    /**
     * sexString must be non-null, since equals is called on it; unmatched text returns
     * UNSPECIFIED.
     */
    public static int convertSexNameToId(String sexString) {
        if (sexString.equals(MAIL_NAME)) {
            return MAIL;
        }
        if (sexString.equals(FEMALE_NAME)) {
            return FEMALE;
        }

        if (sexString.equals(SECRET_NAME)) {
            return SECRET;
        }

        return UNSPECIFIED;
    }

    /**
     * For example, 1 returns MAIL_NAME, while 0 or 7 returns "".
     */
    public static String convertSexIdToName(int sexId) {
        if (sexId == MAIL) {
            return MAIL_NAME;
        }
        if (sexId == FEMALE) {
            return FEMALE_NAME;
        }

        if (sexId == SECRET) {
            return SECRET_NAME;
        }

        return "";
    }

    /**
     * Picker list of the three selectable options; UNSPECIFIED is left out.
     */
    public static List<Sex> makeAvailableSexList() {
        return Lists.newArrayList(
                new Sex(MAIL), new Sex(FEMALE), new Sex(SECRET)
        );
    }

    public Sex() {
        id = UNSPECIFIED;
    }

    /**
     * The name round-trips through its id: an unknown name gives id UNSPECIFIED and name "".
     */
    public Sex(String sexName) {
        id = convertSexNameToId(sexName);
        name = convertSexIdToName(id);
    }

    /**
     * Round-trips through the name, so an unknown code such as 7 becomes id UNSPECIFIED.
     */
    public Sex(int sex) {
        name = convertSexIdToName(sex);
        id = convertSexNameToId(name);
    }

    public int id;
    public String name = "";
}
