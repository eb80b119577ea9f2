// Stand-in for MPAndroidChart's LineChart, a renderer no registry here serves: it keeps its data
// and marker and highlights points, but draws no line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    public LineData data;
    public MarkerView marker;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * What a tap on a point does: the marker shows the entry at x of the given data set.
     */
    public void highlightValue(float x, int dataSetIndex) {
        // The marker is refreshed here and not on the next draw as in MPAndroidChart, and a null
        // marker or null data throws.
        for (Entry entry : data.dataSets.get(dataSetIndex).entries) {
            if (entry.getX() == x) {
                marker.refreshContent(entry, new Highlight(x, entry.getY(), dataSetIndex));
                return;
            }
        }
    }
}
