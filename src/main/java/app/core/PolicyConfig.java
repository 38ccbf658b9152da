/*
 * Pairs a policy name with its raw config map as a value object. Each argument passes through
 * Coerce.checkNotNull before it is stored, and equals, hashCode and toString all use both fields.
 * The map is kept as the caller passed it, so later changes to that map change equality and the
 * hash of configs already used as keys.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig
{
    public final Map   rawConfigValue;
    public final String policyName;

    public PolicyConfig(final String policyName, final Map rawConfigValue)
    {
        Coerce.checkNotNull(policyName, "policyName");
        this.policyName = policyName;
        Coerce.checkNotNull(rawConfigValue, "rawConfigValue");
        this.rawConfigValue = rawConfigValue;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (obj instanceof PolicyConfig)
        {
            final PolicyConfig that = (PolicyConfig) obj;
            return this.policyName.equals(that.policyName) &&
                   this.rawConfigValue.equals(that.rawConfigValue);
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the name and the map in that order, so configs that are equal under equals get
        // the same hash.
        return Arrays.hashCode(new Object[] { policyName, rawConfigValue });
    }

    @Override
    public final String toString()
    {
        ToStringHelper helper = JsonTypeAdapters.toStringHelper(this);
        // ToStringHelper.add takes the value first and its label second.
        helper.add(policyName, "policyName");
        helper.add(rawConfigValue, "rawConfigValue");
        return helper.toString();
    }

}
