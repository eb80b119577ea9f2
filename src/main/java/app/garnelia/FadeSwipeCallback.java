package app.garnelia;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A custom swipe callback that creates a fading effect when swiping an item.
 */
public class FadeSwipeCallback extends ItemTouchHelper.Callback {
    public final ItemMoveAdapter adapter;

    /**
     * Constructs a new FadeSwipeCallback with the given adapter.
     *
     * @param adapter The adapter whose items are swiped.
     */
    public FadeSwipeCallback(ItemMoveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows are dragged up and down and swiped away to either side.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A drag or swipe has started; clearView tells the holder when it ends.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SwipeStateListener) {
            ((SwipeStateListener) viewHolder).onItemSelected();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onChildDraw fades the view during a swipe, and a recycled view would otherwise keep the
        // faded alpha.
        viewHolder.itemView.setAlpha(1f); // Reset opacity after swipe

        // Only view holders that implement SwipeStateListener are notified; other holders are
        // reset silently.
        if (viewHolder instanceof SwipeStateListener) {
            ((SwipeStateListener) viewHolder).onItemCleared();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drags and idle states fall through to the default drawing with no fade.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Adjust opacity based on swipe ratio
            final float ratio = 1 - (Math.abs(dX) / viewHolder.itemView.getWidth());
            // dX is negative on a leftward swipe, hence abs: width 400, dX -100 gives alpha 0.75,
            // and a full-width swipe gives 0.
            viewHolder.itemView.setAlpha(ratio);  // Apply fading effect
            viewHolder.itemView.setTranslationX(dX);  // Move the item during swipe
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
