/*
 * Checks parsePriceModels on a two-category JSON. A named key gives only that category's rows, an
 * empty key gives every row in the JSON's order, and numeric prices come back as their text.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.weltetra.sarrafi.model.PriceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class CommonUtilsTest {
    static List<String> names(ArrayList<PriceModel> prices) {
        List<String> names = new ArrayList<>();
        // Joins key, price and unit into one string per row so that whole lists compare in one
        // assertEquals.
        for (PriceModel price : prices) names.add(price.getObjName() + "=" + price.getPrice() + " " + price.getUnit());
        return names;
    }

    @Test
    public void parsesOneCategoryByKeyAndEveryCategoryForAnEmptyKey() throws Exception {
        JSONObject json = new JSONObject("{\"currency\":[{\"obj_name\":\"usd\",\"name\":\"d\",\"price\":585000,\"unit\":\"t\"},"
                + "{\"obj_name\":\"eur\",\"name\":\"e\",\"price\":612000,\"unit\":\"t\"}],"
                + "\"oil\":[{\"obj_name\":\"brent\",\"name\":\"b\",\"price\":73.4,\"unit\":\"$\"}]}");

        // A null Context is enough because parsePriceModels never uses it.
        assertEquals(Arrays.asList("brent=73.4 $"), names(CommonUtils.parsePriceModels(json, "oil", null)));
        assertEquals(Arrays.asList("usd=585000 t", "eur=612000 t", "brent=73.4 $"),
                names(CommonUtils.parsePriceModels(json, "", null)));
    }
}
