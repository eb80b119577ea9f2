// Stand-in for MPAndroidChart's LineData: the data sets of a LineChart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }
}
