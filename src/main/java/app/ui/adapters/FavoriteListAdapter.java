/*
 * Shows an editable list of favorites in a RecyclerView, where each row can be dragged by its
 * handle or removed with its delete icon. The adapter edits the same ArrayList it was given, so
 * the caller sees every reorder and removal in that list. A touch on the handle asks the hosting
 * EditFavoriteListActivity to start a drag, and the drag helper then calls onItemMove and
 * onItemDismiss back on this adapter. Row holders act as SwipeStateListener, tinting themselves
 * while picked up and clearing the tint when released.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garnelia.ItemDragListener;
import app.garnelia.ItemMoveAdapter;
import app.garnelia.SwipeStateListener;

import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.activity.EditFavoriteListActivity;
import com.weltetra.sarrafi.model.FavoriteModel;

import java.util.ArrayList;
import java.util.Collections;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> implements ItemMoveAdapter {
    /**
     * Must be an EditFavoriteListActivity, because the handle's touch listener casts it to that
     * class to start a drag; any other ItemDragListener throws ClassCastException on the first
     * touch.
     */
    public final ItemDragListener listener;
    public ArrayList<FavoriteModel> items;

    public FavoriteListAdapter(ArrayList<FavoriteModel> items, ItemDragListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492926, parent, false);
        return new FavoriteViewHolder(itemView);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final FavoriteViewHolder holder, int position) {
        holder.title.setText(items.get(position).getName());
        // Returning false leaves the touch unconsumed, and ACTION_UP calls performClick so click
        // handling and accessibility still see a click.
        holder.dragHandle.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((EditFavoriteListActivity) listener).startDrag(holder);
                    break;
                case MotionEvent.ACTION_UP:
                    view.performClick();
                    break;
            }
            return false;
        });
        holder.deleteButton.setOnClickListener(v -> {
            // The position is read once: after the removal notice the holder reports no position.
            int removed = holder.getAdapterPosition();
            items.remove(removed);
            notifyItemRemoved(removed);
            // Rebinds the rows from the removed index on, so they show current data; with five
            // items and index 1 removed, it starts at 1 with a count of 4.
            notifyItemRangeChanged(removed, items.size());
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries, which matches a move only when the positions
        // are neighbours, as in a single-step drag; notifyItemMoved then animates the same change.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder implements SwipeStateListener {
        public final TextView title;
        public final ImageView dragHandle;
        public final ImageView deleteButton;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            dragHandle = itemView.findViewById(R.id.img_drag_handle);
            deleteButton = itemView.findViewById(R.id.img_delete);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while a drag or swipe holds it; onItemCleared undoes this.
            itemView.setBackgroundColor(Color.parseColor("#3C446A"));
        }

        @Override
        public void onItemCleared() {
            // A fully transparent color, so the row's own background shows again.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
