/*
 * Receives the row moves and swipe dismissals that a touch callback reports.
 */
package app.garnelia;

/**
 * An adapter whose rows FadeSwipeCallback moves and swipes away.
 */
public interface ItemMoveAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
