/*
 * Runs the home screen. onCreate sets up Hawk storage, finds the empty-state views, the pager and
 * the tab bar, then requests all prices from the server; MainTabResponseCallback receives the
 * reply and this activity. showError switches to the empty state with a message, onResume
 * refreshes the favorites tab when one is set, and the menu opens the calculator.
 */
package com.weltetra.sarrafi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.price.tabs.FavoritesFragment;
import app.ui.callbacks.MainTabResponseCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.orhanobut.hawk.Hawk;
import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.utils.garneLiaLayout.GarneLiaLayout;

/**
 * The home screen: the prices in five tabs under the animated tab bar.
 */
public class MainTabActivity extends FragmentActivity {
    public View emptyLayout;
    public LottieAnimationView emptyAnimationView;
    public TextView emptyTextView;
    public ViewPager viewPager;
    public GarneLiaLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hawk must be initialized before any Hawk read or write, including DataCache's, so this
        // comes before anything that could touch the cache.
        Hawk.init(this).build();
        // The favorites tab of an earlier screen is not this screen's.
        FavoritesFragment.current = null;
        setContentView(R.layout.activity_main_tab);

        emptyLayout = findViewById(R.id.empty_layout);
        emptyAnimationView = findViewById(R.id.empty_layout_animation);
        emptyTextView = findViewById(R.id.tv_empty_list);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        refreshPrices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from editing the favorites, the favorites tab shows the edited list.
        if (FavoritesFragment.current != null) {
            FavoritesFragment.current.reloadFavorites();
        }
    }

    public void refreshPrices() {
        // Each call starts a new request with its own callback; nothing here cancels an earlier
        // one.
        AndroidNetworking.get(getString(R.string.server_url) + "/prices").build()
                .getAsJSONObject(new MainTabResponseCallback(this));
    }

    public void showError(String message) {
        // This shows the empty layout and message but does not hide the pager.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTextView.setText(message);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calculator) {
            startActivity(new Intent(this, CalculatorActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
