/*
 * Turns server JSON into model lists: price categories into PriceModel objects, and the
 * calculator's unit array into UnitItem objects with flag drawable ids. Both read fields by name
 * and let a missing or mistyped field throw JSONException to the caller instead of skipping the
 * entry.
 */
package app.util;

import android.content.Context;

import com.weltetra.sarrafi.model.PriceModel;
import com.weltetra.sarrafi.model.UnitItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Reads the prices of array key or, when key is "", of every category in the JSON's order.
     */
    public static ArrayList<PriceModel> parsePriceModels(JSONObject json, String key, Context context) throws JSONException {
        ArrayList<PriceModel> prices = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String category = keys.next();
            // A non-empty key skips every other category, and an empty key skips none. The loop
            // still walks all keys, so a key that names no category gives an empty list.
            if (!key.isEmpty() && !key.equals(category)) continue;
            JSONArray items = json.getJSONArray(category);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // getString turns numbers into text, so a price sent as 73.4 is kept as the string
                // 73.4.
                prices.add(new PriceModel(item.getString("obj_name"), item.getString("name"),
                        item.getString("price"), item.getString("unit")));
            }
        }
        return prices;
    }

    /**
     * Reads the units of the calculator; each flag is the drawable flag_<code>.
     */
    public static ArrayList<UnitItem> parseUnits(JSONObject response, Context context) throws JSONException {
        ArrayList<UnitItem> units = new ArrayList<>();
        JSONArray items = response.getJSONArray("units");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // getIdentifier returns 0 when no drawable has that name, so an unknown code gives a
            // flag id of 0.
            int flag = context.getResources().getIdentifier("flag_" + item.getString("code"), "drawable", context.getPackageName());
            units.add(new UnitItem(item.getString("name"), flag));
        }
        return units;
    }
}
