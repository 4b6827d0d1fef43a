package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.yd0;

import g3.g_2;

/**
 * Uma tarefa que carrega um anúncio com recompensa e entrega o resultado ao
 * {@link AdLoadListener} informado.
 */
public final class RewardedAdLoader implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final g_2 request;
    public final AdLoadListener callback;

    /**
     * Arguments are stored without null checks and are used only in run().
     */
    public RewardedAdLoader(Context context, String adUnitId, g_2 request, AdLoadListener callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only IllegalStateException is caught; any other exception propagates out of run() to
        // whichever thread or executor runs it.
        try {
            new qg0(context, adUnitId).d(request.a(), callback);
        } catch (IllegalStateException e) {
            // A falha é registrada em vez de propagada.
            yd0.c(context).a(e, "RewardedAd.load");
        }
    }
}
