package com.velvivia.consumervpn;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.SynchronousExecutor;

import java.util.Collections;
import java.util.UUID;

/** Parameters for running a worker at once in a test, as WorkManager would hand them. */
public final class Workers {

    public static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, new SynchronousExecutor(), null, null, null, null);
    }
}
