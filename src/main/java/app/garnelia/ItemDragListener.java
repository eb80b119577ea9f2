/*
 * Lets a list row ask its owner to begin dragging that row.
 */
package app.garnelia;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag of a row, for example when its drag handle is touched.
 */
public interface ItemDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
