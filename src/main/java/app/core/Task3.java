package app.core;

import android.os.SystemClock;

import io.noties.markwon.image.AsyncDrawable;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * R8's merged runnable: kind selects the job. Kind 18 is the LaTeX loader's work for one formula (ExecutorScheduler
 * submits it): JLatexMath draws the formula at the plugin's text size, and on the main thread the drawable takes
 * it as its result while its load is still pending (keyed by the drawable, as the scheduler's cancel expects).
 */
public final class Task3 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public Task3(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ExecutorScheduler scheduler = (ExecutorScheduler) this.owner;
        AsyncDrawable drawable = (AsyncDrawable) this.target;
        TextSizeConfig size = (TextSizeConfig) scheduler.executorProvider.sizeConfig;
        JLatexMathDrawable formula;
        try {
            formula = JLatexMathDrawable.builder(drawable.getDestination()).textSize(size.textSize).build();
        } catch (Throwable t) {
            scheduler.mainHandler.postAtTime(() -> scheduler.pendingFutures.remove(drawable), drawable, SystemClock.uptimeMillis());
            return;
        }
        scheduler.mainHandler.postAtTime(() -> {
            if (scheduler.pendingFutures.remove(drawable) != null && drawable.isAttached()) {
                drawable.setResult(formula);
            }
        }, drawable, SystemClock.uptimeMillis());
    }
}
