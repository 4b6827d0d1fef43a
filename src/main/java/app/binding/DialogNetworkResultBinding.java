/*
 * Binds the views of R.layout.dialog_network_result to typed fields: a status chip, three text
 * views, a scrollable raw result area, a tools row and four buttons. inflate builds the tree and
 * hands it to bind, and bind is the only path to the private constructor. bind looks up the ten
 * ids in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * On success every public field holds a non-null view found under the returned root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class DialogNetworkResultBinding {

    private final LinearLayout rootView;

    public final MaterialButton btnCopy;

    public final MaterialButton btnFilterOpenPorts;

    public final MaterialButton btnShare;

    public final MaterialButton btnToggleRaw;

    public final Chip chipStatus;

    public final ScrollView rawResultContainer;

    public final LinearLayout resultToolsRow;

    public final TextView tvResult;

    public final TextView tvSummary;

    public final TextView tvSummaryLabel;

    /**
     * Takes views that bind has already checked for null; it does no lookups or checks of its own.
     */
    private DialogNetworkResultBinding(
            LinearLayout rootView,
            MaterialButton btnCopy,
            MaterialButton btnFilterOpenPorts,
            MaterialButton btnShare,
            MaterialButton btnToggleRaw,
            Chip chipStatus,
            ScrollView rawResultContainer,
            LinearLayout resultToolsRow,
            TextView tvResult,
            TextView tvSummary,
            TextView tvSummaryLabel
    ) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnFilterOpenPorts = btnFilterOpenPorts;
        this.btnShare = btnShare;
        this.btnToggleRaw = btnToggleRaw;
        this.chipStatus = chipStatus;
        this.rawResultContainer = rawResultContainer;
        this.resultToolsRow = resultToolsRow;
        this.tvResult = tvResult;
        this.tvSummary = tvSummary;
        this.tvSummaryLabel = tvSummaryLabel;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout root's layout params are not built and the view
     * starts detached.
     */
    public static DialogNetworkResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNetworkResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params without attaching.
        // The explicit addView below does the attaching, and that call needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_network_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogNetworkResultBinding bind(View rootView) {
        int id;
        // Each step assigns id before searching, so any break leaves id holding the first missing
        // view. A layout lacking both btnShare and chipStatus reports btnShare, because it is
        // checked earlier.
        missingId:
        {
            id = R.id.btnCopy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnFilterOpenPorts;
            MaterialButton btnFilterOpenPorts = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterOpenPorts == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnToggleRaw;
            MaterialButton btnToggleRaw = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleRaw == null) {
                break missingId;
            }

            id = R.id.chipStatus;
            Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipStatus == null) {
                break missingId;
            }

            id = R.id.rawResultContainer;
            ScrollView rawResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (rawResultContainer == null) {
                break missingId;
            }

            id = R.id.resultToolsRow;
            LinearLayout resultToolsRow = ViewBindings.findChildViewById(rootView, id);
            if (resultToolsRow == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvSummaryLabel;
            TextView tvSummaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryLabel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new DialogNetworkResultBinding((LinearLayout) rootView, btnCopy, btnFilterOpenPorts, btnShare,
                    btnToggleRaw, chipStatus, rawResultContainer, resultToolsRow, tvResult, tvSummary, tvSummaryLabel
            );
        }
        // Reports the id by its resource name rather than its number, then throws
        // NullPointerException so that a missing view fails at bind time instead of at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
