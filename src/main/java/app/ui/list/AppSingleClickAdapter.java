/*
 * Shows installed apps in a RecyclerView using the item_app row layout with its extract button
 * hidden, so each row offers only one action. Each holder looks up its four views once at
 * creation. bind fills them from an AppInfo and routes any row tap to the single callback given to
 * the adapter. Updates go through SingleClickDiffCallback, which keys rows by package name.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.torbefen.helper.R;

import device.info.AppInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单点击应用列表适配器（无提取按钮）
 */
public final class AppSingleClickAdapter extends ListAdapter<AppInfo, AppSingleClickAdapter.SingleClickViewHolder> {
    private final Function1<? super AppInfo, ?> itemClickListener;

    public AppSingleClickAdapter(@NotNull Function1<? super AppInfo, ?> onItemClick) {
        super(new SingleClickDiffCallback());
        this.itemClickListener = onItemClick;
    }

    @NotNull
    @Override
    public SingleClickViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);
        // 隐藏提取按钮
        View btnExtract = view.findViewById(R.id.btnExtract);
        // GONE rather than INVISIBLE, so the button takes no space in the row.
        btnExtract.setVisibility(View.GONE);
        Intrinsics.checkNotNull(view);
        return new SingleClickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull SingleClickViewHolder holder, int position) {
        AppInfo app = getItem(position);
        // getItem returns the entry from the currently submitted list; a null entry fails here
        // before bind.
        Intrinsics.checkNotNullExpressionValue(app, "getItem(...)");
        holder.bind(app, itemClickListener);
    }

    public static final class SingleClickDiffCallback extends DiffUtil.ItemCallback<AppInfo> {
        @Override
        public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Compares whole AppInfo objects with equals, so any field covered by AppInfo's
            // equality counts, unlike AppAdapter's name-and-versionCode check.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Package name is the row identity, as in AppAdapter.
            return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
        }
    }

    public static final class SingleClickViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView packageNameView;
        private final TextView versionView;

        public SingleClickViewHolder(@NotNull View view) {
            super(view);
            // Views are resolved once per holder and reused across binds; the checks fail at
            // creation if the inflated row lacks one of these ids.
            iconView = view.findViewById(R.id.ivAppIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            nameView = view.findViewById(R.id.tvAppName);
            Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
            packageNameView = view.findViewById(R.id.tvPackageName);
            Intrinsics.checkNotNullExpressionValue(packageNameView, "findViewById(...)");
            versionView = view.findViewById(R.id.tvVersion);
            Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(...)");
        }

        public final void bind(
                @NotNull AppInfo app,
                @NotNull Function1<? super AppInfo, ?> onClick
        ) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            iconView.setImageDrawable(app.getIcon());
            nameView.setText(app.getAppName());
            packageNameView.setText(app.getPackageName());
            // Only versionName is shown here, e.g. "v2.1.0", without the versionCode.
            versionView.setText("v" + app.getVersionName());
            // Set again on each bind so a recycled row's lambda captures the app it now shows.
            itemView.setOnClickListener(view -> onRowClicked(onClick, app, view));
        }

        private static final void onRowClicked(Function1<? super AppInfo, ?> onClick, AppInfo app, View view) {
            onClick.invoke(app);
        }
    }
}
