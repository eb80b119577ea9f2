/*
 * Shows the user's favorite prices as a list, with an empty-state animation when none match.
 * onCreate records the instance in current, enables the options menu and makes the row list.
 * onCreateView binds the views and calls reloadFavorites, which rebuilds the rows from the cached
 * prices JSON in the order of the cached favorites. The edit-favorites menu item opens
 * EditFavoriteListActivity, and a pull asks MainTabActivity to refresh prices.
 */
package app.price.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.DataCache;
import app.ui.adapters.PriceAdapter;
import app.util.CommonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.activity.EditFavoriteListActivity;
import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.FavoriteModel;
import com.weltetra.sarrafi.model.PriceModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate to the latest instance.
     */
    public static FavoritesFragment current = null;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public PriceAdapter adapter;

    public View emptyView;
    public LottieAnimationView emptyAnimation;
    public TextView emptyText;
    /**
     * Created in onCreate and rebuilt from scratch by every reloadFavorites call.
     */
    public ArrayList<PriceModel> prices;

    public FavoritesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable the options menu and invalidate it if already shown
        setHasOptionsMenu(true);

        current = this;

        prices = new ArrayList<>();
        prices.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_price_tab_favorite, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_edit_favorites) {
            // Start an activity
            Intent intent = new Intent(getContext(), EditFavoriteListActivity.class);
            // Without a host, startActivity throws instead of ignoring the tap.
            startActivity(intent);
        }

        // False is returned in every case, including after the editor is started, so the selection
        // is never reported as consumed.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.text_light, R.color.colorPrimaryDark, R.color.colorPrimary);

        emptyView = view.findViewById(R.id.empty_view);
        emptyAnimation = view.findViewById(R.id.empty_animation);
        emptyText = view.findViewById(R.id.empty_text);

        adapter = new PriceAdapter(prices, getContext());

        reloadFavorites();

        return view;
    }

    /**
     * The cast throws ClassCastException under any other host; the spinner stops as soon as
     * refreshPrices returns.
     */
    @Override
    public void onRefresh() {
        ((MainTabActivity) getActivity()).refreshPrices();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Uses the views bound in onCreateView, so for this instance it has to run after that method,
     * or recyclerView and the empty views are still null. It can be called repeatedly because it
     * clears the rows first.
     */
    public void reloadFavorites() {
        try {
            prices.clear();

            JSONObject jsonObject = new JSONObject(DataCache.getInstance().getPricesJson());
            ArrayList<PriceModel> allPrices = CommonUtils.parsePriceModels(jsonObject, "", getContext());
            ArrayList<FavoriteModel> favorites = DataCache.getInstance().getFavorites();

            // A null favorites list leaves the rows empty and falls through to the empty view.
            if (favorites != null) {
                // The outer loop over favorites keeps their order and the inner loop takes the
                // first price with the same objName: favorites [B, A, X] against prices [A, B, C]
                // give rows [B, A], with X skipped. A favorite listed twice gives two rows.
                for (FavoriteModel favoriteModel : favorites) {
                    for (PriceModel priceModel : allPrices) {
                        if (priceModel.getObjName().equals(favoriteModel.getObjName())) {
                            prices.add(priceModel);
                            break;
                        }
                    }
                }
            }

            // The adapter is reattached on each reload, including when no rows were found.
            recyclerView.setAdapter(adapter);
            // With no rows the list is swapped for the empty view and the empty_box.json animation
            // plays; otherwise the animation is cancelled while the list is shown.
            if (prices.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                emptyAnimation.setAnimation("empty_box.json");
                emptyAnimation.playAnimation();
                emptyText.setText(getResources().getString(R.string.no_data_empty_box));
            }
            else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyAnimation.cancelAnimation();
            }
        }
        catch (JSONException e) {
            // On a parse failure the rows stay cleared, while the visibility of the list and the
            // empty view is left as it was.
            e.printStackTrace();
        }
    }
}
