/*
 * Runs one load for an AdLoader at a time, using a loading flag that is read and written only
 * under the loader's lock.
 */
package com.google.android.gms.internal.ads;

final class BackgroundLoadTask implements Runnable {
    final AdLoader loader;

    BackgroundLoadTask(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public final void run() {
        // Skip when a load is already in progress; otherwise mark it as running.
        synchronized (AdLoader.getLock(this.loader)) {
            if (AdLoader.isLoading(this.loader)) {
                return;
            }
            AdLoader.setLoading(this.loader, true);
        }
        // The load runs outside the lock so other threads are not blocked while it runs; an
        // Exception is reported rather than thrown, so the flag is still cleared below.
        try {
            AdLoader.load(this.loader);
        } catch (Exception exception) {
            AdLoader.getErrorReporter(loader).report(2023, -1L, exception);
        }
        synchronized (AdLoader.getLock(this.loader)) {
            AdLoader.setLoading(this.loader, false);
        }
    }
}
