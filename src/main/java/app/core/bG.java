package app.core;

import io.opentelemetry.sdk.common.CompletableResultCode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** OpenTelemetry's CompletableResultCode under R8's name: it hands on to the real one. */
public final class bG {
    public static final bG SUCCEEDED = new bG(CompletableResultCode.ofSuccess());

    public final CompletableResultCode code;

    public bG(CompletableResultCode code) {
        this.code = code;
    }

    /** Completes when every result has completed; succeeds only if all of them succeed. */
    public static bG merge(List results) {
        List<CompletableResultCode> codes = new ArrayList<>(results.size());
        for (Object result : results) {
            codes.add(((bG) result).code);
        }
        return new bG(CompletableResultCode.ofAll(codes));
    }

    /** Waits up to ten of the unit for the result, as the SDK's close does. */
    public bG await(TimeUnit unit) {
        this.code.join(10, unit);
        return this;
    }
}
