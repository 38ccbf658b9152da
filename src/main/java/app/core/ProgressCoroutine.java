/*
 * A coroutine body that, when run, may lower clampedCounter to the int held in limitHolder.month.
 * It does so only if counter equals expectedId at that moment and clampedCounter is above the
 * limit; otherwise both counters stay unchanged.
 */
package app.core;

public final class ProgressCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int expectedId;
    public final JalaliDate limitHolder;
    public final Counter counter;
    public final Counter clampedCounter;

    public ProgressCoroutine(int expectedId, JalaliDate limitHolder, Counter counter, Counter clampedCounter, Continuation2 continuation) {
        super(2, continuation);
        this.expectedId = expectedId;
        this.limitHolder = limitHolder;
        this.counter = counter;
        this.clampedCounter = clampedCounter;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new ProgressCoroutine(this.expectedId, this.limitHolder, this.counter, this.clampedCounter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation and runs its body directly with
        // Unit. It returns Unit, whatever the body returns.
        CoroutineScope2 scope = (CoroutineScope2) obj;
        ProgressCoroutine progressCoroutine = (ProgressCoroutine) create((Continuation2) obj2, scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        progressCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultChecks.throwOnFailure(obj);
        androidx.compose.ui.text.font.FontFamily matcher2 = OnboardingScreensKt.fontMedium;
        // clamp the second counter to the limit while the first one still matches the expected id
        if (this.counter.get() == this.expectedId && this.clampedCounter.get() > ((Number) this.limitHolder.month).intValue()) {
            this.clampedCounter.set(((Number) this.limitHolder.month).intValue());
        }
        return UnitValue.INSTANCE;
    }
}
