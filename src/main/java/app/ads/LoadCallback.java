/*
 * Declares a single callback with no arguments and no result.
 */
package app.ads;

public interface LoadCallback {
    void onFinished();
}
