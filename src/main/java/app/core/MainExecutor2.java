package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** The executor media3's loudness controller hands its updates to: Guava's direct executor. */
public final class MainExecutor2 {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private MainExecutor2() {
    }
}
