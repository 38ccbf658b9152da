/*
 * Immutable value key that combines a nullable text with two flags, usable in hash-based maps and
 * sets.
 */
package app.core;

import android.text.TextUtils;

public final class TextFlagsKey {
    public final String text;
    public final boolean enabled;
    public final boolean expanded;

    public TextFlagsKey(String text, boolean enabled, boolean expanded) {
        this.text = text;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, and TextUtils.equals treats two null texts as equal.
        if (obj == null || obj.getClass() != TextFlagsKey.class) {
            return false;
        }

        TextFlagsKey otherKey = (TextFlagsKey) obj;
        return TextUtils.equals(text, otherKey.text) && enabled == otherKey.enabled && expanded == otherKey.expanded;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + (text == null ? 0 : text.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses; for null text, enabled true and
        // expanded false, the result goes 31, then 2192, then 69189.
        result = prime * result + (enabled ? 1231 : 1237);
        result = prime * result + (expanded ? 1231 : 1237);
        return result;
    }
}
