/*
 * Lets the user edit the favorites list held by DataCache. The adapter is given the cached list
 * itself, and an ItemTouchHelper driven by FadeSwipeCallback handles drags and swipes on it. This
 * activity, as the ItemDragListener, forwards each drag start to that helper.
 */
package com.weltetra.sarrafi.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataCache;
import app.garnelia.FadeSwipeCallback;
import app.garnelia.ItemDragListener;
import app.ui.adapters.FavoriteListAdapter;

import com.weltetra.sarrafi.R;

/**
 * Edits the favorites in place: delete, drag to reorder, swipe away; the list is saved on leaving.
 */
public class EditFavoriteListActivity extends FragmentActivity implements ItemDragListener {
    public RecyclerView recyclerView;
    public FavoriteListAdapter adapter;
    public ItemTouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_favorite_list);

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new FavoriteListAdapter(DataCache.getInstance().getFavorites(), this);
        recyclerView.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(new FadeSwipeCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This screen's onPause completes before the returning screen's onResume, so the list is
        // written to storage before MainTabActivity reloads its favorites tab.
        DataCache.getInstance().saveFavorites();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }
}
