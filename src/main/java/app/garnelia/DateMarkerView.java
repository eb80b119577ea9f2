package app.garnelia;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.weltetra.sarrafi.R;

import java.util.List;

/**
 * Custom marker view for displaying data information on a chart.
 * This view shows the value of a data point and a corresponding date.
 */
public class DateMarkerView extends MarkerView {

    public TextView valueView, dateView; // TextViews to display value and date
    public List<String> dates; // List of date strings corresponding to data points
    public MPPointF offset; // Offset for positioning the marker view
    public String unit; // Unit for the value displayed

    /**
     * Constructs a new DateMarkerView.
     *
     * @param context The context of the application.
     * @param layoutResource The layout resource for the marker view.
     * @param data The date labels for the data points.
     * @param unit The unit to display next to the value.
     */
    public DateMarkerView(Context context, int layoutResource, List<String> data, String unit) {
        super(context, layoutResource);

        // Both views must exist in the given layout; otherwise these fields are null and
        // refreshContent fails.
        valueView = findViewById(R.id.tvContent); // Initialize value TextView
        dateView = findViewById(R.id.tvDate); // Initialize date TextView

        this.dates = data; // Store the provided date data
        this.unit = unit; // Store the unit
    }

    /**
     * Refreshes the content of the marker view when a data point is selected.
     *
     * @param entry The selected entry.
     * @param highlight The highlight information.
     */
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Display the value of the selected entry along with its unit
        String val = entry.getY() + " " + unit;
        // Display the corresponding date from the list
        String date = "تاریخ " + dates.get((int) entry.getX());

        // Both strings are built before either view changes, so an index from (int) entry.getX()
        // outside dates throws before any text is updated.
        valueView.setText(val); // Set the value text
        dateView.setText(date); // Set the date text

        // The superclass then measures and lays out the marker, so it must run after the new texts
        // are set.
        super.refreshContent(entry, highlight); // Call the superclass's refresh method
    }

    /**
     * Gets the offset for positioning the marker view.
     *
     * @return The offset for the marker view.
     */
    @Override
    public MPPointF getOffset() {
        // Computed once and cached, so later size changes are ignored: width 121, height 60 gives
        // (-60, -60), because width / 2 is integer division.
        if (offset == null) {
            // Center the marker view horizontally and position it above the data point
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
