/*
 * Factory with one create method taking a context, UUID and config.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

public interface ConfiguredWorkerFactory {
    v5.a_2 create(Context context, UUID workerId, androidx.work.b_2 config);
}
