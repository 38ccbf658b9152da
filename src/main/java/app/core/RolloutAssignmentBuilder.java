package app.core;

/**
 * Collects a rollout assignment as it is read; build() names the properties that are missing (bit 1 of
 * setFlags says that templateVersion was read).
 */
public final class RolloutAssignmentBuilder {
    public RolloutVariant rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public RolloutAssignment build() {
        String missing = (rolloutVariant == null ? " rolloutVariant" : "") + (parameterKey == null ? " parameterKey" : "")
                + (parameterValue == null ? " parameterValue" : "") + ((setFlags & 1) == 0 ? " templateVersion" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
    }
}
