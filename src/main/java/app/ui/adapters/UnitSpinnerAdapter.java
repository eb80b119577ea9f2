/*
 * Supplies a spinner with rows showing each unit's flag image and name, using the same row for the
 * closed spinner and for its drop-down list. Both view methods go through bindUnitView, which
 * inflates a new row only when no recycled view is passed in.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.model.UnitItem;

import java.util.ArrayList;

public class UnitSpinnerAdapter extends ArrayAdapter<UnitItem> {
    public UnitSpinnerAdapter(Context context, ArrayList<UnitItem> unitList) {
        // The resource id is 0 because ArrayAdapter's own view creation is never used; the
        // overrides build every row.
        super(context, 0, unitList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindUnitView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindUnitView(position, convertView, parent);
    }

    public final View bindUnitView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    2131493002, parent, false);
        }

        ImageView imageViewFlag = convertView.findViewById(R.id.spinner_img);
        TextView textViewName = convertView.findViewById(R.id.spinner_txt);
        UnitItem currentItem = getItem(position);
        // A null item leaves a recycled view showing whatever it held before.
        if (currentItem != null) {
            imageViewFlag.setImageResource(currentItem.getUnitFlagImage());
            textViewName.setText(currentItem.getUnitName());
        }
        return convertView;
    }
}
