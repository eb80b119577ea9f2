/*
 * Shows one item's price history as a line chart. onCreate reads the item's server key, display
 * name and unit from the starting intent, titles the screen and requests the history for that key,
 * with DetailResponseCallback receiving the reply. ParseResponseTask turns a reply into chart
 * points off the main thread, then sets the chart data and date marker on the main thread. The
 * options menu adds the item to the shared favorites list and saves it at once.
 */
package com.weltetra.sarrafi.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import app.data.DataCache;
import app.garnelia.DateMarkerView;
import app.ui.callbacks.DetailResponseCallback;

import com.androidnetworking.AndroidNetworking;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.model.FavoriteModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The price history of one item in a chart, with its date marker.
 */
public class DetailActivity extends FragmentActivity {
    public static final String EXTRA_OBJ_NAME = "obj_name";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_UNIT = "unit";

    public String objName;
    public String name;
    public String unitName;
    public LineChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        objName = getIntent().getStringExtra(EXTRA_OBJ_NAME);
        name = getIntent().getStringExtra(EXTRA_NAME);
        unitName = getIntent().getStringExtra(EXTRA_UNIT);
        setTitle(name);
        chart = findViewById(R.id.chart);

        // Uri.encode escapes the key so characters such as spaces or & cannot break the query
        // string.
        AndroidNetworking.get(getString(R.string.server_url) + "/history?name=" + Uri.encode(objName)).build()
                .getAsJSONObject(new DetailResponseCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_favorite) {
            // getFavorites returns the cached list, so adding to it and then saving writes the new
            // entry to storage straight away; an item added twice is stored twice.
            DataCache.getInstance().getFavorites().add(new FavoriteModel(objName, name));
            DataCache.getInstance().saveFavorites();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bundles the history reply with whether its item is priced in toman, because the task takes
     * its input as one parameter type.
     */
    public static class ResponseParams {
        public final JSONObject response;
        public final boolean isToman;

        public ResponseParams(JSONObject response, boolean isToman) {
            this.response = response;
            this.isToman = isToman;
        }
    }

    /**
     * Turns the history into chart entries (x = index, y = price) and date labels, then shows them.
     */
    public class ParseResponseTask extends AsyncTask<ResponseParams, Void, Void> {
        public final ArrayList<Entry> entries = new ArrayList<>();
        public final ArrayList<String> dates = new ArrayList<>();

        @Override
        protected Void doInBackground(ResponseParams... params) {
            try {
                // Only the first parameter is read. Point i becomes x = i, so the x axis counts
                // samples rather than days, and dates[i] labels the same point.
                JSONArray history = params[0].response.getJSONArray("history");
                for (int i = 0; i < history.length(); i++) {
                    JSONObject point = history.getJSONObject(i);
                    // The server sends rial; a toman item is shown in toman.
                    double price = point.getDouble("price");
                    // For example, a toman item sent as 5815000 is charted as 581500.0.
                    entries.add(new Entry(i, (float) (params[0].isToman ? price / 10 : price)));
                    dates.add(point.getString("date"));
                }
            } catch (JSONException e) {
                // On a parse error the points read so far are kept, and onPostExecute still charts
                // them.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // This runs on the main thread after doInBackground, so the chart is only touched
            // there; the data set is labelled with the item's name.
            chart.setData(new LineData(new LineDataSet(entries, name)));
            chart.setMarker(new DateMarkerView(DetailActivity.this, R.layout.marker_view, dates, unitName));
        }
    }
}
