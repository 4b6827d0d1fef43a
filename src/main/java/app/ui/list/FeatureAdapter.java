/*
 * Flattens the feature list into one row list for a RecyclerView. submitList rebuilds the rows,
 * grouping items under their category header. The adapter reports one extra position past the rows
 * for the footer. isHeader and isFooter answer from the same rows list that getItemViewType uses
 * to pick one of three layouts. Clicks on item cards and on the footer all go to the single
 * callback given at construction.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbefen.helper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import device.info.FeatureCategory;
import device.info.FeatureItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Home grid: a full-width header per category that has items (categories in position order), each
 * followed by its items as cards, and last one full-width footer that hands the listener the
 * "enable_gms" item.
 */
public final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * A fixed item that is never placed in rows and reaches the callback only through the footer.
     */
    private static final FeatureItem ENABLE_GMS = new FeatureItem(
            "enable_gms", R.string.enable_gms, R.string.gms_tips, 0, FeatureCategory.DEBUG, 0);

    private final Function1<FeatureItem, Unit> onItemClick;
    /** A FeatureCategory is a header row, a FeatureItem a card; the footer follows them. */
    private final List<Object> rows = new ArrayList<>();

    public FeatureAdapter(Function1<FeatureItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Walks the categories in position order and scans all items for each one, so items keep their
     * submitted order within a category. For example, items a1, b1, a2, where a's category sorts
     * first, give rows [A, a1, a2, B, b1]. An empty list leaves only the footer.
     */
    public void submitList(List<FeatureItem> items) {
        rows.clear();
        List<FeatureCategory> categories = new ArrayList<>(Arrays.asList(FeatureCategory.values()));
        categories.sort(Comparator.comparingInt(FeatureCategory::getPosition));
        for (FeatureCategory category : categories) {
            boolean headerAdded = false;
            for (FeatureItem item : items) {
                if (item.getCategory() != category) continue;
                if (!headerAdded) {
                    rows.add(category);
                    headerAdded = true;
                }
                rows.add(item);
            }
        }
        // The whole list is rebuilt without a diff, so every visible row rebinds.
        notifyDataSetChanged();
    }

    /**
     * Checks the bound first, because position rows.size() is the footer and get would throw
     * there.
     */
    public boolean isHeader(int position) {
        return position < rows.size() && rows.get(position) instanceof FeatureCategory;
    }

    public boolean isFooter(int position) {
        return position == rows.size();
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, which exists even when rows is empty.
        return rows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) return TYPE_FOOTER;
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_HEADER ? R.layout.item_feature_header
                : viewType == TYPE_FOOTER ? R.layout.item_feature_footer : R.layout.item_feature;
        // A bare anonymous holder is enough, since onBindViewHolder looks up the child views on
        // every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (isFooter(position)) {
            view.setOnClickListener(v -> onItemClick.invoke(ENABLE_GMS));
        } else if (isHeader(position)) {
            ((TextView) view).setText(((FeatureCategory) rows.get(position)).getTitleRes());
        } else {
            FeatureItem item = (FeatureItem) rows.get(position);
            ((ImageView) view.findViewById(R.id.featureIcon)).setImageResource(item.getIconRes());
            ((TextView) view.findViewById(R.id.featureTitle)).setText(item.getTitleRes());
            ((TextView) view.findViewById(R.id.featureDescription)).setText(item.getDescriptionRes());
            // The listener is replaced on every bind, so a recycled view always reports the item
            // it currently shows.
            view.setOnClickListener(v -> onItemClick.invoke(item));
        }
    }
}
