// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and its label.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public final List<Entry> entries;
    public final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
