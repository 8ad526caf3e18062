/*
 * Tag record with id, name and colour, whose equality and hash cover all three fields.
 */
package com.jalsania.hushuo.data.entity;

public class Tag {

    public int id;
    public String name = "";
    public String color = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        if (id != tag.id) return false;
        // Null-aware: a null name or color equals only null, even though both fields start as
        // empty strings.
        if (name != null ? !name.equals(tag.name) : tag.name != null) return false;
        return color != null ? color.equals(tag.color) : tag.color == null;

    }

    @Override
    public int hashCode() {
        // For id 2 with name and color null, the hash is (2*31+0)*31+0 = 1922.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        return result;
    }
}
