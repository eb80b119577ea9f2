/*
 * Robolectric tests of the favorites list, covering the favorites tab on the main screen, the edit
 * screen's delete, drag, move and swipe actions with the list they save, and the empty state. Each
 * test first seeds the DataCache singleton through favorites() and only then launches, because the
 * launched screens show whatever the cache holds at that moment. The edit test reaches into the
 * ItemTouchHelper's private fields by reflection, because the activity exposes only the helper and
 * not its selected row or its callback.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataCache;
import app.garnelia.FadeSwipeCallback;
import app.price.tabs.FavoritesFragment;
import app.ui.adapters.FavoriteListAdapter;

import com.orhanobut.hawk.Hawk;
import com.weltetra.sarrafi.activity.EditFavoriteListActivity;
import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.FavoriteModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTestSupport {
    /**
     * Replaces the cache's list rather than adding to it, so earlier entries are dropped; each
     * name becomes a FavoriteModel titled "<name> name", which the edit screen shows as the row
     * title.
     */
    static void favorites(String... objNames) {
        DataCache.getInstance().favorites = new ArrayList<>();
        for (String objName : objNames) DataCache.getInstance().favorites.add(new FavoriteModel(objName, objName + " name"));
    }

    /**
     * Keeps list order, so the assertions check both which favorites are present and the order
     * they are in.
     */
    static List<String> objNames(List<FavoriteModel> favorites) {
        List<String> names = new ArrayList<>();
        for (FavoriteModel favorite : favorites) names.add(favorite.getObjName());
        return names;
    }

    /**
     * Looks the field up on ItemTouchHelper itself, so owner must be an ItemTouchHelper; a field
     * name that is not declared there throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = ItemTouchHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void favoritesTabListsTheSavedFavoritesInTheirOrder() throws Exception {
        // "gone" has no price row, and the expected rows leave it out while keeping eur before
        // usd: a favorite without a price is skipped, and the saved order is kept.
        favorites("eur", "gone", "usd");
        MainTabActivity activity = launchMain().get();

        // With at least one favorite, the main screen opens on page 0, the favorites tab.
        assertEquals(0, activity.viewPager.getCurrentItem());
        FavoritesFragment favorites = FavoritesFragment.current;
        assertEquals(Arrays.asList("یورو 612000 تومان", "دلار آمریکا 585000 تومان"), rows(favorites.recyclerView));
        assertEquals(View.GONE, favorites.emptyView.getVisibility());
    }

    @Test
    public void editScreenDeletesDragsMovesAndSwipesRowsAndSavesTheList() throws Exception {
        // Four rows in the order usd, eur, aed, gold_18k; the indexes below refer to this order as
        // it changes.
        favorites("usd", "eur", "aed", "gold_18k");
        ActivityController<MainTabActivity> main = launchMain();
        shadowOf(main.get()).clickMenuItem(R.id.action_edit_favorites);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditFavoriteListActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        // Robolectric records the started intent but does not launch the activity, so the edit
        // screen is built from that same intent; the main screen was paused and stopped first, so
        // restart() later acts as a return to it.
        ActivityController<EditFavoriteListActivity> edit = Robolectric.buildActivity(EditFavoriteListActivity.class, intent).setup();
        RecyclerView list = edit.get().recyclerView;
        settle();
        assertEquals(4, list.getChildCount());

        // The delete button removes its row.
        holder(list, 1).deleteButton.performClick();
        settle();
        assertEquals(Arrays.asList("usd", "aed", "gold_18k"), objNames(edit.get().adapter.items));
        assertEquals("aed name", holder(list, 1).title.getText().toString());

        // Touching the drag handle starts a drag of its row.
        FavoriteListAdapter.FavoriteViewHolder first = holder(list, 0);
        long now = SystemClock.uptimeMillis();
        // The ACTION_DOWN at (5, 5) lies inside the handle and starts a drag with no long press:
        // the helper's selected holder becomes this row, which is tinted #3C446A.
        first.dragHandle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertSame(first, field(edit.get().touchHelper, "mSelected"));
        assertEquals(Color.parseColor("#3C446A"), ((ColorDrawable) first.itemView.getBackground()).getColor());
        // The release goes to the RecyclerView, not to the handle, because ItemTouchHelper follows
        // a selected row through the list's item touch listener; when the release ends the drag,
        // the background goes back to color 0.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        // Letting go clears the highlight.
        assertEquals(0, ((ColorDrawable) first.itemView.getBackground()).getColor());

        // Moving and swiping go through the callback the ItemTouchHelper holds.
        FadeSwipeCallback callback = (FadeSwipeCallback) field(edit.get().touchHelper, "mCallback");
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END), callback.getMovementFlags(list, first));
        // Moving row 0 onto row 1 swaps usd and aed in the adapter items: [usd, aed, gold_18k]
        // becomes [aed, usd, gold_18k].
        callback.onMove(list, holder(list, 0), holder(list, 1));
        settle();
        assertEquals(Arrays.asList("aed", "usd", "gold_18k"), objNames(edit.get().adapter.items));

        FavoriteListAdapter.FavoriteViewHolder last = holder(list, 2);
        int width = last.itemView.getWidth();
        // A swipe a quarter of the row width to the left (dX = -width/4) gives an alpha of 0.75,
        // so the row fades as it slides.
        callback.onChildDraw(new Canvas(), list, last, -width / 4f, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(0.75f, last.itemView.getAlpha(), 0.01f);
        callback.onSwiped(last, ItemTouchHelper.START);
        // clearView has to bring alpha back to 1, because a recycled view can be bound to another
        // row.
        callback.clearView(list, last);
        assertEquals(1f, last.itemView.getAlpha(), 0f);
        settle();
        // Only aed and usd remain after gold_18k is swiped away.
        assertEquals(2, list.getChildCount());

        // Leaving saves the list; back on the main screen, the favorites tab shows it at once.
        edit.pause().stop().destroy();
        // Clearing the cached instance makes the main screen depend on what was saved to Hawk when
        // the edit screen was destroyed, rather than on the list still held in memory.
        DataCache.instance = null;
        assertEquals(Arrays.asList("aed", "usd"), objNames(Hawk.get("favorites")));
        main.restart().resume();
        settle();
        // The tab shows the saved order, aed then usd, and each row carries its own unit, so aed
        // is priced in rial.
        assertEquals(Arrays.asList("درهم امارات 1593000 ریال", "دلار آمریکا 585000 تومان"),
                rows(FavoritesFragment.current.recyclerView));
    }

    /**
     * Gives null when the row at that position is not laid out, and the cast then passes the null
     * on.
     */
    static FavoriteListAdapter.FavoriteViewHolder holder(RecyclerView list, int position) {
        return (FavoriteListAdapter.FavoriteViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void favoritesTabWithoutFavoritesShowsTheEmptyAnimation() throws Exception {
        // No favorites are seeded here, so the tab has nothing to list.
        launchMain();
        FavoritesFragment favorites = FavoritesFragment.current;

        assertEquals(View.GONE, favorites.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(favorites.getString(R.string.no_data_empty_box), favorites.emptyText.getText().toString());
        // The placeholder animation of assets/empty_box.json plays.
        waitFor(() -> favorites.emptyAnimation.getComposition() != null && favorites.emptyAnimation.getProgress() > 0);
    }
}
