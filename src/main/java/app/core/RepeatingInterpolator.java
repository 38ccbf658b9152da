/*
 * Repeats a TimedAnimation maxIterations times, mapping overall play time onto time within the
 * current iteration. Outside mode 1, odd iterations run backwards. All times are in nanoseconds,
 * and delay is added to every play time. It never reports itself done.
 */
package app.core;

public final class RepeatingInterpolator implements FiniteAnimation {
    public final int maxIterations;
    public final TimedAnimation delegate;
    public final int mode;
    public final long period;
    public final long delay;

    public RepeatingInterpolator(int count, TimedAnimation animation, int repeatMode, long spacingMs) {
        this.maxIterations = count;
        this.delegate = animation;
        this.mode = repeatMode;
        if (count < 1) {
            throw new IllegalArgumentException("Iterations count can't be less than 1");
        }
        int durationMs = animation.durationMillis() + animation.delayMillis();
        // Milliseconds to nanoseconds: a 300 ms animation with no delay gives a period of
        // 300,000,000.
        this.period = durationMs * 1000000L;
        this.delay = spacingMs * 1000000L;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final AnimVector interpolate(long elapsedTime, AnimVector from, AnimVector to, AnimVector initialVelocity) {
        long cycleTime = cycleTime(elapsedTime);
        AnimVector cycleStartValue = mirrorValue(elapsedTime, from, initialVelocity, to);
        return delegate.interpolate(cycleTime, from, to, cycleStartValue);
    }

    public final long cycleTime(long j) {
        long j2 = j + this.delay;
        if (j2 <= 0) {
            return 0L;
        }
        long cycle = this.period;
        // The index stops at the last iteration, so times past the end keep counting within it.
        long jMin = Math.min(j2 / cycle, this.maxIterations - 1L);
        if (this.mode != 1 && jMin % 2 != 0) {
            // With a period of 300 ms and no delay, 400 ms gives index 1, which is odd, so outside
            // mode 1 this returns 200 ms, the mirror of 100 ms; in mode 1 it returns 100 ms.
            return ((jMin + 1) * cycle) - j2;
        }
        return j2 - (jMin * cycle);
    }

    public final AnimVector mirrorValue(long time, AnimVector from, AnimVector initialVelocity, AnimVector to) {
        long delay = this.delay;
        long period = this.period;
        // Past the first iteration, the value from evaluate at its end replaces initialVelocity;
        // that inner call lands exactly on period, so it stops after one level.
        return time + delay > period ? evaluate(period - delay, from, to, initialVelocity) : initialVelocity;
    }

    @Override
    public final AnimVector reverse(AnimVector start, AnimVector end, AnimVector startVelocity) {
        return evaluate(getTotalDuration(start, end, startVelocity), start, end, startVelocity);
    }

    @Override
    public final AnimVector evaluate(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        long cycleTime = cycleTime(playTime);
        AnimVector cycleStartValue = mirrorValue(playTime, initialValue, initialVelocity, targetValue);

        return delegate.evaluate(cycleTime, initialValue, targetValue, cycleStartValue);
    }

    @Override
    public final long getTotalDuration(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // For example, 3 iterations of 300 ms with no delay give 900 ms.
        return (this.maxIterations * this.period) - this.delay;
    }
}
