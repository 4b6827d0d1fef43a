/*
 * Connects the views of R.layout.fragment_ad_id to typed fields so callers can drive them without
 * repeated lookups: a frame container, a card, a circular progress indicator, four buttons and
 * four text views. Only the three-argument inflate exists here, so callers always state a parent
 * and whether to attach. inflate hands the new tree to bind, which checks eleven ids in a fixed
 * order. It returns a fully populated binding, or throws on the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAdIdBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final MaterialButton btnCopy;

    public final MaterialButton btnOpenAdSettings;

    public final MaterialButton btnRefresh;

    public final MaterialButton btnToggleMask;

    public final MaterialCardView cardAdId;

    public final CircularProgressIndicator progressBar;

    public final TextView tvAdId;

    public final TextView tvDiagnosis;

    public final TextView tvFetchMeta;

    public final TextView tvTrackStatus;

    /**
     * Receives only views that bind has already found, so every final field stays non-null for the
     * binding's lifetime.
     */
    private FragmentAdIdBinding(
            LinearLayout rootView,
            FrameLayout adContainer,
            MaterialButton btnCopy,
            MaterialButton btnOpenAdSettings,
            MaterialButton btnRefresh,
            MaterialButton btnToggleMask,
            MaterialCardView cardAdId,
            CircularProgressIndicator progressBar,
            TextView tvAdId,
            TextView tvDiagnosis,
            TextView tvFetchMeta,
            TextView tvTrackStatus
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnCopy = btnCopy;
        this.btnOpenAdSettings = btnOpenAdSettings;
        this.btnRefresh = btnRefresh;
        this.btnToggleMask = btnToggleMask;
        this.cardAdId = cardAdId;
        this.progressBar = progressBar;
        this.tvAdId = tvAdId;
        this.tvDiagnosis = tvDiagnosis;
        this.tvFetchMeta = tvFetchMeta;
        this.tvTrackStatus = tvTrackStatus;
    }

    /**
     * Returns the root that was passed to bind, after its cast to LinearLayout.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * A null parent is allowed only while attachToParent is false, because otherwise addView is
     * called on parent.
     */
    public static FragmentAdIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand means bind always receives the
        // inflated layout root itself. With true, inflate would return parent instead.
        View view = inflater.inflate(R.layout.fragment_ad_id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAdIdBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress. A failed check breaks here with id still naming that
        // view, so the first absent id in this order (adContainer, btnCopy, btnOpenAdSettings and
        // so on) is the one reported.
        missingId:
        {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnOpenAdSettings;
            MaterialButton btnOpenAdSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenAdSettings == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btnToggleMask;
            MaterialButton btnToggleMask = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleMask == null) {
                break missingId;
            }

            id = R.id.cardAdId;
            MaterialCardView cardAdId = ViewBindings.findChildViewById(rootView, id);
            if (cardAdId == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvAdId;
            TextView tvAdId = ViewBindings.findChildViewById(rootView, id);
            if (tvAdId == null) {
                break missingId;
            }

            id = R.id.tvDiagnosis;
            TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
            if (tvDiagnosis == null) {
                break missingId;
            }

            id = R.id.tvFetchMeta;
            TextView tvFetchMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvFetchMeta == null) {
                break missingId;
            }

            id = R.id.tvTrackStatus;
            TextView tvTrackStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackStatus == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root has another
            // type. The cast runs only after all eleven lookups succeed.
            return new FragmentAdIdBinding((LinearLayout) rootView, adContainer, btnCopy, btnOpenAdSettings,
                    btnRefresh, btnToggleMask, cardAdId, progressBar, tvAdId, tvDiagnosis, tvFetchMeta, tvTrackStatus
            );
        }
        // Reached only by a break. getResourceName turns the numeric id into a readable name for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
