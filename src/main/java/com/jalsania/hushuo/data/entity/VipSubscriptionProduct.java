/*
 * Value type for one subscription product, where equals and hashCode both use id, name and fee so
 * equal products hash alike.
 */
package com.jalsania.hushuo.data.entity;

public class VipSubscriptionProduct {
    public long id;
    public String name;
    public long fee;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        VipSubscriptionProduct that = (VipSubscriptionProduct) o;

        if (id != that.id)
            return false;
        if (fee != that.fee)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits before the usual
        // multiply by 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (fee ^ (fee >>> 32));
        return result;
    }
}
