package app.core;

public final class RippleConfiguration {

    public final long color;
    public final VolumeState rippleAlpha;

    /**
     * The only constructor sets color UNSPECIFIED and alpha null, so all instances compare equal.
     */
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
        // Colors are compared through equalsColor rather than ==.
        return DurationState.equalsColor(this.color, rippleConfiguration.color) && Checks.areEqual(this.rippleAlpha, rippleConfiguration.rippleAlpha);
    }

    public final int hashCode() {
        int stability = DurationState.STABILITY;
        // 31 * hash(color) + alpha hash, with a null alpha adding 0, consistent with equals.
        int result = HashUtils.hashLong(this.color) * 31;
        VolumeState volumeState = this.rippleAlpha;
        return result + (volumeState != null ? volumeState.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RippleConfiguration(color=");
        // Writes the color text followed by the separator.
        ColorStrings.appendColor(this.color, ", rippleAlpha=", builder);
        return builder.append(this.rippleAlpha).append(')').toString();
    }
}
