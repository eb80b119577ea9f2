/*
 * Lists the "gold" group of the cached prices with pull-to-refresh. onCreate makes the row list a
 * single time. Each onCreateView inflates the shared list layout, clears the rows, parses the
 * cached prices JSON for that category and only then attaches the adapter. Pulling down calls
 * MainTabActivity.refreshPrices.
 */
package app.price.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.DataCache;
import app.ui.adapters.PriceAdapter;
import app.util.CommonUtils;

import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.PriceModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public PriceAdapter adapter;

    /**
     * Belongs to the fragment instance, not to one view, so it survives view rebuilds and is
     * cleared before each fill.
     */
    public ArrayList<PriceModel> prices;

    public GoldFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prices = new ArrayList<>();
        prices.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.text_light, R.color.colorPrimaryDark, R.color.colorPrimary);

        adapter = new PriceAdapter(prices, getContext());

        // Without this, recreating the view on the same instance would add the parsed rows again,
        // for example 5 rows becoming 10.
        prices.clear();

        try {
            JSONObject jsonObject = new JSONObject(DataCache.getInstance().getPricesJson());
            prices.addAll(CommonUtils.parsePriceModels(jsonObject, "gold", getContext()));
            // Only runs when the JSON parses; a JSONException leaves the recycler without any
            // adapter.
            recyclerView.setAdapter(adapter);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * The host has to be a MainTabActivity or the cast throws, and the spinner is turned off the
     * moment refreshPrices returns.
     */
    @Override
    public void onRefresh() {
        ((MainTabActivity) getActivity()).refreshPrices();
        refreshLayout.setRefreshing(false);
    }
}
