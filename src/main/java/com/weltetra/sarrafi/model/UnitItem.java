/*
 * Pairs a unit's display name with a drawable resource id, which is 0 when parseUnits found no
 * flag for its code.
 */
package com.weltetra.sarrafi.model;

/**
 * A unit of the calculator: its name and the drawable id of its flag.
 */
public class UnitItem {
    public String unitName;
    public int unitFlagImage;

    public UnitItem(String unitName, int unitFlagImage) {
        this.unitName = unitName;
        this.unitFlagImage = unitFlagImage;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUnitFlagImage() {
        return unitFlagImage;
    }
}
