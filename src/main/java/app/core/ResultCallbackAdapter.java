package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * variant picks which resultHandler methods receive a task's outcome.
 */
public final class ResultCallbackAdapter implements Continuation, EK, Function1 {
    public final int variant;
    public final TaskCompletionSource resultHandler;

    public ResultCallbackAdapter(int variant, TaskCompletionSource resultHandler) {
        this.variant = variant;
        this.resultHandler = resultHandler;
    }

    @Override
    public Object then(Task task) {
        // Variants 2 and 3 only try to set the result or exception (trySetResult, trySetException);
        // any other value sets them.
        switch (this.variant) {
            case 2:
                // If the task failed with no exception, no handler method is called at all.
                if (task.isSuccessful()) {
                    this.resultHandler.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    this.resultHandler.trySetException(task.getException());
                }
                break;
            case 3:
                if (task.isSuccessful()) {
                    this.resultHandler.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    this.resultHandler.trySetException(task.getException());
                }
                break;
            default:
                if (task.isSuccessful()) {
                    this.resultHandler.setResult(task.getResult());
                } else if (task.getException() != null) {
                    this.resultHandler.setException(task.getException());
                }
                break;
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // A Throwable that is not an Exception is wrapped, so setException always receives an Exception.
        Throwable th = (Throwable) obj;
        if (th instanceof Exception) {
            this.resultHandler.setException((Exception) th);
        } else {
            this.resultHandler.setException(new RuntimeException(th));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void e(Object obj) {
        this.resultHandler.setResult(obj);
    }
}
