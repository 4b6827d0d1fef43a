/*
 * Shows key/value properties through ListAdapter, which diffs each submitted list against the
 * previous one off the main thread and updates only the changed rows. Rows are matched by key, and
 * a matched row rebinds only when the Property differs by equals.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torbefen.helper.R;

import device.info.Property;

/**
 * System properties, one row each: the key above its value.
 */
public final class PropertyAdapter extends ListAdapter<Property, PropertyAdapter.PropertyViewHolder> {

    public PropertyAdapter() {
        super(new DiffUtil.ItemCallback<Property>() {
            @Override
            public boolean areItemsTheSame(Property oldItem, Property newItem) {
                // Keys identify rows, so two properties with the same key in one list are treated
                // as the same item.
                return oldItem.getKey().equals(newItem.getKey());
            }

            @Override
            public boolean areContentsTheSame(Property oldItem, Property newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property, parent, false);
        return new PropertyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        Property property = getItem(position);
        holder.keyView.setText(property.getKey());
        holder.valueView.setText(property.getValue());
    }

    public static final class PropertyViewHolder extends RecyclerView.ViewHolder {
        final TextView keyView;
        final TextView valueView;

        PropertyViewHolder(View view) {
            super(view);
            // Both views are looked up once when the holder is created, so each bind only sets the
            // two texts.
            keyView = view.findViewById(R.id.propertyKey);
            valueView = view.findViewById(R.id.propertyValue);
        }
    }
}
