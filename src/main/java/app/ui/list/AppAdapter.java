/*
 * Displays installed apps in a RecyclerView by binding each AppInfo to an ItemAppBinding row, with
 * list updates computed by ListAdapter through AppDiffCallback. The adapter keeps the two
 * callbacks given at construction and passes them into every bind. There the view holder wires
 * three tap targets: the icon launches the app through the package manager, the extract button
 * calls the extract callback, and any other tap on the row calls the item callback.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.binding.ItemAppBinding;

import device.info.AppInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用列表适配器 - DiffUtil + ListAdapter
 *
 * 提供应用列表的展示和交互
 * 使用DiffUtil实现高效的数据更新
 */
public final class AppAdapter extends ListAdapter<AppInfo, AppAdapter.AppViewHolder> {
    /**
     * Called with the row's AppInfo when the row itself is tapped; whatever the callback returns
     * is ignored.
     */
    private final Function1<? super AppInfo, ?> itemClickListener;
    private final Function1<? super AppInfo, ?> extractClickListener;

    /**
     * 构造函数
     * @param onItemClick 应用项点击回调
     * @param onExtractClick 提取按钮点击回调
     */
    public AppAdapter(@NotNull Function1<? super AppInfo, ?> onItemClick, @NotNull Function1<? super AppInfo, ?> onExtractClick) {
        super(new AppDiffCallback());
        this.itemClickListener = onItemClick;
        this.extractClickListener = onExtractClick;
    }

    @NotNull
    @Override
    public AppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the root's layout params are resolved against it.
        ItemAppBinding binding = ItemAppBinding.inflate(inflater, parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull AppViewHolder holder, int position) {
        AppInfo app = getItem(position);
        // getItem reads from the currently submitted list; a null entry fails here with an
        // exception before bind runs.
        Intrinsics.checkNotNull(app);
        holder.bind(app, itemClickListener, extractClickListener);
    }

    /**
     * 应用差异回调类
     *
     * 用于ListAdapter优化列表更新
     */
    public static final class AppDiffCallback extends DiffUtil.ItemCallback<AppInfo> {

        /**
         * 判断两个应用项的内容是否相同
         * @param oldItem 旧的应用信息
         * @param newItem 新的应用信息
         * @return 如果应用名称和版本号相同返回true
         */
        @Override
        public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only name and versionCode are compared, so an update that changes just the icon or
            // versionName leaves the old row content on screen. Example: the same package going
            // from versionCode 12 to 13 gives false, and the row is rebound.
            return Intrinsics.areEqual(oldItem.getAppName(), newItem.getAppName())
                    && oldItem.getVersionCode() == newItem.getVersionCode();
        }

        /**
         * 判断两个应用项是否是同一个应用
         * @param oldItem 旧的应用信息
         * @param newItem 新的应用信息
         * @return 如果包名相同返回true
         */
        @Override
        public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Package name is the row identity, so the same package at a new position counts as a
            // move, not a remove plus an insert.
            return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
        }
    }

    /**
     * 应用ViewHolder类
     *
     * 持有应用项的视图绑定
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final ItemAppBinding binding;

        /**
         * 构造函数
         * @param binding ViewBinding实例
         */
        public AppViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 绑定应用数据到视图
         * @param app 应用详细信息
         * @param onItemClick 应用项点击回调
         * @param onExtractClick 提取按钮点击回调
         */
        public final void bind(
                @NotNull AppInfo app,
                @NotNull Function1<? super AppInfo, ?> onItemClick,
                @NotNull Function1<? super AppInfo, ?> onExtractClick
        ) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            Intrinsics.checkNotNullParameter(onExtractClick, "onExtractClick");
            binding.ivAppIcon.setImageDrawable(app.getIcon());
            binding.tvAppName.setText(app.getAppName());
            binding.tvPackageName.setText(app.getPackageName());
            // Shows both version fields together, e.g. versionName 2.1.0 and versionCode 210 give
            // "v2.1.0 (210)".
            binding.tvVersion.setText("v" + app.getVersionName() + " (" + app.getVersionCode() + ")");

            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this call's app, so a reused row never acts on the app it showed before.
            // The icon has its own listener, so a tap on it launches the app instead of reaching
            // the row callback.
            binding.ivAppIcon.setOnClickListener(view -> onLaunchClicked(this, app, view));
            binding.btnExtract.setOnClickListener(view -> onExtractClicked(onExtractClick, app, view));
            itemView.setOnClickListener(view -> onRowClicked(onItemClick, app, view));
        }

        private static final void onLaunchClicked(final AppViewHolder holder, final AppInfo app, final View view) {
            holder.launchApp(app);
        }

        private static final void onExtractClicked(final Function1<? super AppInfo, ?> onExtractClick, final AppInfo app, final View view) {
            onExtractClick.invoke(app);
        }

        private static final void onRowClicked(final Function1<? super AppInfo, ?> onItemClick, final AppInfo app, final View view) {
            onItemClick.invoke(app);
        }

        private final void launchApp(AppInfo app) {
            Context context = itemView.getContext();
            // The package manager returns null when the app has no launcher activity; in that case
            // a short toast is shown and nothing is started.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No launcher activity found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
