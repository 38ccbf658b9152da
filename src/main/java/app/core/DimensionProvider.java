/*
 * No-argument function that converts a number to Dp through the stored DensityScope, with the
 * number chosen by id: id 0 uses the constant androidx.compose.material.a_2.b_3, and every other
 * id uses 125.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimensionProvider extends Lambda implements Function0 {

    public final int id;
    public final DensityScope scope;

    public DimensionProvider(DensityScope densityScope, int i) {
        super(0);
        this.id = i;
        this.scope = densityScope;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.scope.toDp(androidx.compose.material.a_2.b_3);
            default:
                return this.scope.toDp(125);
        }
    }
}
