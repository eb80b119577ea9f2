// Stand-in for MPAndroidChart's Entry, a renderer library no registry here serves: one point.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
