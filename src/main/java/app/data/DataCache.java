/*
 * Keeps one process-wide cache object that reads the stored prices JSON and the favorites list
 * from Hawk storage. The favorites list is read from storage once, on the first getFavorites call,
 * and every later call, hasFavorites and saveFavorites all work on that same list, so changes made
 * through the returned list are what saveFavorites writes back.
 */
package app.data;

import com.orhanobut.hawk.Hawk;
import com.weltetra.sarrafi.model.FavoriteModel;

import java.util.ArrayList;

/**
 * The prices last fetched and the user's favorites, both kept with Hawk.
 */
public class DataCache {
    /**
     * Tests set this back to null so the next getInstance rereads the favorites from storage.
     */
    public static DataCache instance;

    // One list for the whole app, loaded on first use; editors change it in place and save it.
    public ArrayList<FavoriteModel> favorites;

    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * The raw prices JSON that MainTabResponseCallback stored, or "" before the first fetch.
     */
    public String getPricesJson() {
        return Hawk.get("raw_data_list", "");
    }

    public ArrayList<FavoriteModel> getFavorites() {
        if (favorites == null) {
            favorites = Hawk.get("favorites", new ArrayList<>());
        }
        return favorites;
    }

    public boolean hasFavorites() {
        return !getFavorites().isEmpty();
    }

    public void saveFavorites() {
        Hawk.put("favorites", getFavorites());
    }
}
