// Stand-in for MPAndroidChart's Highlight: which point of which data set is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
