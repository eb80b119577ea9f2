package app.garnelia;

/**
 * This interface defines a listener for handling swipe state changes.
 */
public interface SwipeStateListener {
    /**
     * This method is called when the swipe callback picks the item up for a drag or swipe.
     */
    void onItemSelected();

    /**
     * This method is called when the swipe callback clears the item's view.
     */
    void onItemCleared();
}
