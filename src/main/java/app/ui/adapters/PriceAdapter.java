/*
 * Shows a list of prices as RecyclerView rows, each with the item's name and its price followed by
 * its unit. onCreateViewHolder inflates a row, and its holder looks up the two text views once.
 * onBindViewHolder fills them from the price at the row's position and gives the row a click
 * listener that opens the detail screen for that item. The row count is read from the list on
 * every call.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.activity.DetailActivity;
import com.weltetra.sarrafi.model.PriceModel;

import java.util.ArrayList;

/**
 * prices is the caller's list, not a copy, so rows follow what the caller puts in it.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
    public final ArrayList<PriceModel> prices;
    public final Context context;

    public PriceAdapter(ArrayList<PriceModel> prices, Context context) {
        this.prices = prices;
        this.context = context;
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prices, parent, false);
        return new PriceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        PriceModel price = prices.get(position);
        holder.name.setText(price.getName());
        // For example, a price of 585000 with unit t reads 585000 t.
        holder.price.setText(price.getPrice() + " " + price.getUnit());
        // Opens the history of this item.
        holder.itemView.setOnClickListener(v -> {
            // The three extras carry the server key, display name and unit that DetailActivity
            // reads back in onCreate to fetch and label the history.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra(DetailActivity.EXTRA_OBJ_NAME, price.getObjName());
            intent.putExtra(DetailActivity.EXTRA_NAME, price.getName());
            intent.putExtra(DetailActivity.EXTRA_UNIT, price.getUnit());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;

        public PriceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_prices_type);
            price = itemView.findViewById(R.id.item_prices_price);
        }
    }
}
