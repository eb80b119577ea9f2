/*
 * Builds the main price tabs once the price list arrives: stores the raw JSON with Hawk, puts five
 * fragments into a new TabPagerAdapter, links it to the tab layout and shows both. When DataCache
 * reports no favorites the pager opens on the second tab, and an empty JSON object also brings up
 * the empty-state animation and text. Errors are logged and go through the activity's showError.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.weltetra.sarrafi.activity.MainTabActivity;

import app.data.DataCache;
import app.price.tabs.CurrencyFragment;
import app.price.tabs.DigitalCurrencyFragment;
import app.price.tabs.FavoritesFragment;
import app.price.tabs.GoldFragment;
import app.price.tabs.OilFragment;
import app.price.tabs.TabPagerAdapter;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class MainTabResponseCallback implements JSONObjectRequestListener {
    public final MainTabActivity activity;

    public MainTabResponseCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden first so an earlier empty state does not stay over newly loaded tabs.
        activity.emptyLayout.setVisibility(View.GONE);
        DataCache.getInstance();
        // keep the raw response for later use
        Hawk.put("raw_data_list", response.toString());
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getBaseContext(), activity.getSupportFragmentManager());
        // Insertion order is tab order: favorites at 0, currency at 1, then gold, oil and digital
        // currency.
        adapter.fragments.add(new FavoritesFragment());
        adapter.fragments.add(new CurrencyFragment());
        adapter.fragments.add(new GoldFragment());
        adapter.fragments.add(new OilFragment());
        adapter.fragments.add(new DigitalCurrencyFragment());
        activity.viewPager.setAdapter(adapter);
        activity.tabLayout.setupViewPager(activity.viewPager);
        // Index 1 is the currency tab, so a user with no favorites skips the empty favorites tab.
        if (!DataCache.getInstance().hasFavorites()) {
            activity.viewPager.setCurrentItem(1);
        }
        activity.tabLayout.setVisibility(View.VISIBLE);
        activity.viewPager.setVisibility(View.VISIBLE);
        // length() counts top-level keys; with none, the empty layout is shown while the tabs stay
        // visible.
        if (response.length() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyAnimationView.setAnimation("empty_box.json");
            activity.emptyAnimationView.playAnimation();
            activity.emptyTextView.setText(activity.getResources().getString(2131820731));
        }

    }

    @Override
    public void onError(ANError error) {
        Log.e("🔴ERROR", String.valueOf(error));
        activity.showError(activity.getResources().getString(2131820734));
    }
}
