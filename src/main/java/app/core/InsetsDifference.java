/*
 * Combines two Ea2 values by subtracting the second from the first for each of the queries a, b, c
 * and d, never returning below zero. a and c also pass the layout direction through. equals and
 * hashCode depend on both operands in order, so (A, B) and (B, A) differ.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsDifference implements Ea2 {
    public final Ea2 first;
    public final Ea2 second;

    public InsetsDifference(Ea2 first, Ea2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int a(Density densityScope, LayoutDirection layoutDirection) {
        // Negative results are clamped: first 24 and second 40 give -16, which becomes 0; first 40
        // and second 24 give 16.
        int difference = this.first.a(densityScope, layoutDirection) - this.second.a(densityScope, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int b(Density densityScope) {
        int difference = this.first.b(densityScope) - this.second.b(densityScope);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int c(Density densityScope, LayoutDirection layoutDirection) {
        int difference = this.first.c(densityScope, layoutDirection) - this.second.c(densityScope, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int d(Density densityScope) {
        int difference = this.first.d(densityScope) - this.second.d(densityScope);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsDifference)) {
            return false;
        }
        InsetsDifference insetsDifference = (InsetsDifference) obj;
        return Intrinsics.areEqual(insetsDifference.first, this.first) && Intrinsics.areEqual(insetsDifference.second, this.second);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first hash plus the second, matching the order-sensitive
        // equals.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Renders as "(first - second)" using each operand's own toString.
        return "(" + this.first + " - " + this.second + ")";
    }
}
