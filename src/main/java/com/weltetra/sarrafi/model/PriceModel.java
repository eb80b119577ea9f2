/*
 * Holds one row of the prices JSON as strings: the key used to ask for its history, the display
 * name, the price text and its unit, all shown or passed on unchanged.
 */
package com.weltetra.sarrafi.model;

/**
 * One price of the prices JSON: obj_name is the key the server knows the item by.
 */
public class PriceModel {
    public String objName;
    public String name;
    public String price;
    public String unit;

    public PriceModel(String objName, String name, String price, String unit) {
        this.objName = objName;
        this.name = name;
        this.price = price;
        this.unit = unit;
    }

    public String getObjName() {
        return objName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
