/*
 * Lists recorded key-press and touch events in a RecyclerView, one row per InputEvent with a
 * description, a millisecond timestamp and a type-coloured icon. onBindViewHolder builds each row.
 * describeEvent turns the event into text using a format string looked up by resource name through
 * getLocalizedString, falling back to built-in English patterns. The event type alone picks the
 * icon, tint and letter. Rows are matched across list updates by timestamp in
 * InputEventDiffCallback, and one SimpleDateFormat instance is shared by all binds.
 */
package app.ui.list;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.torbefen.helper.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import device.info.InputEvent;
import device.info.InputEventType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * 输入事件适配器 - DiffUtil + ListAdapter
 *
 * 显示输入事件列表（按键/触摸）
 * 使用DiffUtil实现高效的数据更新
 */
public final class InputEventAdapter extends ListAdapter<InputEvent, InputEventAdapter.InputEventViewHolder> {
    /**
     * Formats wall-clock time to the millisecond, e.g. "14:03:27.045"; created once and reused for
     * every bound row.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    /**
     * 构造函数
     */
    public InputEventAdapter() {
        super(new InputEventDiffCallback());
    }

    /**
     * 根据事件类型生成描述文本
     * @param view 视图（用于获取本地化字符串）
     * @param event 输入事件对象
     * @return 格式化的描述文本
     */
    private String describeEvent(View view, InputEvent event) {
        // Only KEY_PRESS and TOUCH are handled; any other type, including a null type, reaches the
        // final branch and throws NoWhenBranchMatchedException out of onBindViewHolder.
        InputEventType type = event.getType();
        if (Intrinsics.areEqual(type, InputEventType.KEY_PRESS)) {
            Integer keyCode = event.getKeyCode();
            Integer scanCode = event.getScanCode();
            // Both codes are needed for the formatted text; if either is missing, the event's own
            // description is shown instead.
            if (keyCode != null && scanCode != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNull(context);
                String baseFormat = getLocalizedString(context, "key_event_format", "Key: %1$d  Scan: %2$d");
                String keyText;
                try {
                    // A localized pattern whose specifiers don't fit two integers throws here, so
                    // the catch rebuilds the same text by concatenation.
                    keyText = String.format(Locale.getDefault(), baseFormat, keyCode, scanCode);
                    Intrinsics.checkNotNullExpressionValue(keyText, "format(...)");
                } catch (Throwable e) {
                    // 格式串无效时使用默认文本
                    keyText = "Key: " + keyCode + "  Scan: " + scanCode;
                }
                String keyName = KeyEvent.keyCodeToString(keyCode);
                Intrinsics.checkNotNullExpressionValue(keyName, "keyCodeToString(...)");
                // keyCodeToString gives names like KEYCODE_ENTER; with the prefix removed, keyCode
                // 66 and scanCode 28 read "Key: 66  Scan: 28  (ENTER)" with the default pattern.
                return keyText + "  (" + StringsKt.removePrefix(keyName, "KEYCODE_") + ")";
            }
            return event.getDescription();
        } else if (Intrinsics.areEqual(type, InputEventType.TOUCH)) {
            Float touchX = event.getTouchX();
            Float touchY = event.getTouchY();
            if (touchX != null && touchY != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNull(context);
                String format = getLocalizedString(context, "touch_event_format", "Touch: (%1$.1f, %2$.1f)");
                String touchText;
                try {
                    // Uses the default locale, so the decimal separator follows it; x 12.34 and y
                    // 56.78 give "Touch: (12.3, 56.8)" where that separator is a dot.
                    touchText = String.format(Locale.getDefault(), format, touchX, touchY);
                    Intrinsics.checkNotNullExpressionValue(touchText, "format(...)");
                } catch (Throwable e) {
                    // A null result marks a failed format, so the fallback below is used.
                    touchText = null;
                }
                if (touchText != null) {
                    return touchText;
                }
                // 格式串无效时使用默认文本
                String formattedX = String.format(Locale.getDefault(), "%.1f", touchX);
                Intrinsics.checkNotNullExpressionValue(formattedX, "format(...)");
                String formattedY = String.format(Locale.getDefault(), "%.1f", touchY);
                Intrinsics.checkNotNullExpressionValue(formattedY, "format(...)");
                return "Touch: (" + formattedX + ", " + formattedY + ")";
            }
            return event.getDescription();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 获取本地化字符串
     * @param context 上下文
     * @param keyName 字符串资源名称
     * @param fallback 默认回退值
     * @return 本地化字符串或默认值
     */
    private String getLocalizedString(Context context, String keyName, String fallback) {
        // Resolves the string by name at runtime, so the adapter still works without that
        // resource; getIdentifier returns 0 when no string of that name exists in the app's
        // package.
        int resId = context.getResources().getIdentifier(keyName, "string", context.getPackageName());
        if (resId == 0) {
            return fallback;
        }
        try {
            return context.getString(resId);
        } catch (Throwable e) {
            return fallback;
        }
    }

    @NotNull
    @Override
    public InputEventViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_input_event, parent, false);
        Intrinsics.checkNotNull(view);
        return new InputEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull InputEventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InputEvent event = getItem(position);
        holder.getDescriptionView().setText(describeEvent(holder.itemView, event));
        // The timestamp is read as epoch milliseconds by Date.
        holder.getTimeView().setText(timeFormat.format(new Date(event.getTimestamp())));
        // Anything other than KEY_PRESS gets the touch icon and display colour here; describeEvent
        // has already thrown for any type other than the two it handles.
        int iconRes = Intrinsics.areEqual(event.getType(), InputEventType.KEY_PRESS) ? R.drawable.ic_key_handle : R.drawable.ic_screen_size;
        int colorRes = Intrinsics.areEqual(event.getType(), InputEventType.KEY_PRESS) ? R.color.category_hardware : R.color.category_display;
        int color = ContextCompat.getColor(holder.itemView.getContext(), colorRes);
        View icon = holder.getIconView();
        // The eventIcon view may be an ImageView, which gets the drawable tinted with the colour,
        // or a TextView, which shows "K" or "T" in that colour instead; any other view type is
        // left unchanged.
        if (icon instanceof ImageView) {
            ImageView imageView = (ImageView) icon;
            imageView.setImageResource(iconRes);
            imageView.setColorFilter(color);
        } else if (icon instanceof TextView) {
            TextView textView = (TextView) icon;
            textView.setText(Intrinsics.areEqual(event.getType(), InputEventType.KEY_PRESS) ? "K" : "T");
            textView.setTextColor(color);
        }
    }

    /**
     * 输入事件差异回调类
     */
    public static final class InputEventDiffCallback extends DiffUtil.ItemCallback<InputEvent> {

        /**
         * 判断两个事件内容是否相同
         * @param oldItem 旧事件
         * @param newItem 新事件
         * @return 相同返回true
         */
        @Override
        public boolean areContentsTheSame(InputEvent oldItem, InputEvent newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * 判断两个事件是否为同一事件
         * @param oldItem 旧事件
         * @param newItem 新事件
         * @return 时间戳相同返回true
         */
        @Override
        public boolean areItemsTheSame(InputEvent oldItem, InputEvent newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Timestamp is the row identity, so two events recorded in the same millisecond are
            // treated as the same item by the diff.
            return oldItem.getTimestamp() == newItem.getTimestamp();
        }
    }

    /**
     * 输入事件ViewHolder类
     */
    public static final class InputEventViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as a plain View because the layout's eventIcon may be either an ImageView or a
         * TextView; onBindViewHolder checks which one it is.
         */
        private final View iconView;
        private final TextView descriptionView;
        private final TextView timeView;

        /**
         * 构造函数
         * @param view 列表项视图
         */
        public InputEventViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.eventIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            descriptionView = view.findViewById(R.id.eventDescription);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
            timeView = view.findViewById(R.id.eventTime);
            Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        }

        /**
         * 获取图标视图
         * @return 图标视图
         */
        @NotNull
        public final View getIconView() { return iconView; }

        /**
         * 获取描述文本视图
         * @return 描述文本视图
         */
        @NotNull
        public final TextView getDescriptionView() { return descriptionView; }

        /**
         * 获取时间文本视图
         * @return 时间文本视图
         */
        @NotNull
        public final TextView getTimeView() { return timeView; }
    }
}
