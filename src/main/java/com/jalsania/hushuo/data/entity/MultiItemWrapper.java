/*
 * Pairs an int type tag with raw Gson JSON left unparsed; two wrappers are equal when the tag
 * matches and the JsonElement values are equal.
 */
package com.jalsania.hushuo.data.entity;

import com.google.gson.JsonElement;

public class MultiItemWrapper {
    public int type;
    public JsonElement datas;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiItemWrapper that = (MultiItemWrapper) o;

        if (type != that.type) {
            return false;
        }
        // JsonElement equality compares JSON content; a null datas equals only another null datas.
        return datas != null ? datas.equals(that.datas) : that.datas == null;

    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (datas != null ? datas.hashCode() : 0);
        return result;
    }
}
