/*
 * Serves many single-argument callbacks from one Kotlin lambda class: kind picks the behaviour,
 * and block supplies the value or the side effect. Most kinds cast the argument to the type they
 * expect, so a wrong argument type throws ClassCastException even where the argument is otherwise
 * unused. Each call then runs block once. Kinds 0 to 5 return Unit, kind 6 returns whether a value
 * was added, and kind 7 and the default branch return values taken from block.
 */
package app.core;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter3 extends Lambda implements Function1 {
    public final int kind;
    public final Function0 block;

    public CallbackAdapter3(Function0 block, int kind) {
        super(1);
        this.kind = kind;
        this.block = block;
    }

    /**
     * The no-argument form fixes kind 7, so invoke null-checks its argument and returns whatever
     * DefaultLocalsProvider.frameRateProvider yields.
     */
    public CallbackAdapter3() {
        super(1);
        this.kind = 7;
        this.block = DefaultLocalsProvider.frameRateProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Function0 function0 = this.block;
        switch (this.kind) {
            case 0:
                WorkItem item = (WorkItem) obj;
                function0.invoke();
                return unitValue;
            case 1:
                ((Boolean) obj).booleanValue();
                function0.invoke();
                return unitValue;
            case 2:
                Throwable error = (Throwable) obj;
                function0.invoke();
                return unitValue;
            case 3:
                long offset = ((OffsetUtils) obj).packedValue;
                function0.invoke();
                return unitValue;
            case 4:
                long offsetValue = ((OffsetUtils) obj).packedValue;
                function0.invoke();
                return unitValue;
            case 5:
                SemanticsConfiguration semanticsConfiguration = (SemanticsConfiguration) obj;
                Object progress = function0.invoke();
                // Reports block's number as progress on a 0 to 1 range with 0 steps, so block must
                // return a Number: 0.25f shows as a quarter-full bar.
                ProgressBarRangeInfo progressBarRangeInfo = new ProgressBarRangeInfo(((Number) progress).floatValue(), new FloatRange(0.0f, 1.0f), 0);
                SemanticsPropertiesKt.setProgressBarRangeInfo(semanticsConfiguration, progressBarRangeInfo);
                return unitValue;
            case 6:
                List list = (List) obj;
                Float f = (Float) function0.invoke();
                boolean present = true;
                // A null from block leaves the list unchanged and returns false; a value such as
                // 0.5f is appended and true is returned.
                if (f == null) {
                    present = false;
                } else {
                    list.add(f);
                }
                return Boolean.valueOf(present);
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                Object result = function0.invoke();
                return result;
            // Every kind above 7 ends up here: block must return an OffsetUtils, and a new
            // OffsetUtils with the same packed value is returned.
            default:
                DensityScope densityScope = (DensityScope) obj;
                Object current = function0.invoke();
                return new OffsetUtils(((OffsetUtils) current).packedValue);
        }
    }
}
