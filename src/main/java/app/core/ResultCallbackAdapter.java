package app.core;

/**
 * variant picks which resultHandler methods receive a task's outcome.
 */
public final class ResultCallbackAdapter implements fi0, EK, XM {
    public final int variant;
    public final ES1 resultHandler;

    public ResultCallbackAdapter(int variant, ES1 resultHandler) {
        this.variant = variant;
        this.resultHandler = resultHandler;
    }

    @Override
    public Object J(DS1 task) {
        // Variants 2 and 3 report through d and c; any other value uses b and a.
        switch (this.variant) {
            case 2:
                // If h() is false and e() is null, no handler method is called at all.
                if (task.h()) {
                    this.resultHandler.d(task.f());
                } else if (task.e() != null) {
                    this.resultHandler.c(task.e());
                }
                break;
            case 3:
                if (task.h()) {
                    this.resultHandler.d(task.f());
                } else if (task.e() != null) {
                    this.resultHandler.c(task.e());
                }
                break;
            default:
                if (task.h()) {
                    this.resultHandler.b(task.f());
                } else if (task.e() != null) {
                    this.resultHandler.a(task.e());
                }
                break;
        }
        return null;
    }

    @Override
    public Object apply_2(Object obj) {
        // A Throwable that is not an Exception is wrapped, so a() always receives an Exception.
        Throwable th = (Throwable) obj;
        if (th instanceof Exception) {
            this.resultHandler.a((Exception) th);
        } else {
            this.resultHandler.a(new RuntimeException(th));
        }
        return YN0.a_4;
    }

    @Override
    public void e(Object obj) {
        this.resultHandler.b(obj);
    }
}
