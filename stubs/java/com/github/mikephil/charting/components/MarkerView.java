// Stand-in for MPAndroidChart's MarkerView: the view shown over a highlighted point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Called for the highlighted entry; measures and lays the marker out for its new content.
     */
    public void refreshContent(Entry entry, Highlight highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }
}
