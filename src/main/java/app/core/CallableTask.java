package app.core;

import java.util.concurrent.Callable;

/**
 * A continuation (Decoder) of R8-merged kinds; kind 13 (MultiHolder's submissions) runs its
 * callable once the task before it has ended, whatever its outcome, and gives the callable's result
 * (a LocationTask, when it is chained with continueWithTask). Kind 4 is itself the callable: it writes a
 * ViewHolder's changed keys (MetadataKeys).
 */
public final class CallableTask implements Decoder, Callable {
    public final int kind;
    public final Object target;

    public CallableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object readFrom(ContentEvent source) throws Exception {
        return ((Callable) target).call();
    }

    @Override
    public Object call() {
        return ((MetadataKeys) target).write();
    }
}
