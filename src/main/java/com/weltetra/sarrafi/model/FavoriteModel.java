/*
 * Holds a favorite's server key and display name, the two values DetailActivity stores when the
 * user adds an item.
 */
package com.weltetra.sarrafi.model;

/**
 * A saved favorite; it matches the price whose obj_name equals objName.
 */
public class FavoriteModel {
    public String objName;
    public String name;

    public FavoriteModel(String objName, String name) {
        this.objName = objName;
        this.name = name;
    }

    public String getObjName() {
        return objName;
    }

    public String getName() {
        return name;
    }
}
