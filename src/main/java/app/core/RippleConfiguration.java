/*
 * Value object holding a long color and an optional RippleAlpha. The only constructor leaves the
 * color as DurationState.UNSPECIFIED and the alpha null. Equality needs matching colors and equal
 * alphas. The hash is 31 times the color's value from J02.a plus the alpha's hash, or plus 0 when
 * the alpha is null.
 */
package app.core;

import androidx.compose.material.ripple.RippleAlpha;

public final class RippleConfiguration {

    public final long color;
    public final RippleAlpha rippleAlpha;

    public RippleConfiguration() {
        long unspecified = DurationState.UNSPECIFIED;
        this.color = unspecified;
        this.rippleAlpha = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleConfiguration)) {
            return false;
        }
        RippleConfiguration rippleConfiguration = (RippleConfiguration) obj;
        return mE.c(this.color, rippleConfiguration.color) && Checks.areEqual(this.rippleAlpha, rippleConfiguration.rippleAlpha);
    }

    public final int hashCode() {
        int stability = mE.k;
        int result = J02.a(this.color) * 31;
        RippleAlpha rippleAlpha2 = this.rippleAlpha;
        return result + (rippleAlpha2 != null ? rippleAlpha2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RippleConfiguration(color=");
        // The color is appended through D11.v rather than as a raw long.
        D11.v(this.color, ", rippleAlpha=", builder);
        return builder.append(this.rippleAlpha).append(')').toString();
    }
}
