package app.garnelia;

/**
 * This interface defines a listener for handling swipe state changes.
 */
public interface SwipeStateListener {
    /**
     * FadeSwipeCallback never calls this; it only calls onItemCleared.
     */
    void onItemSelected();

    /**
     * This method is called when the swipe callback clears the item's view.
     */
    void onItemCleared();
}
