/*
 * Factory with one create method taking a context, UUID and WorkerParams.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

public interface WorkerFactory {
    v5.a_2 create(Context context, UUID workerId, WorkerParams params);
}
