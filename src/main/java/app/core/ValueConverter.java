/*
 * Declares conversion of Serializable values to strings and of strings back to objects.
 */
package app.core;

import java.io.Serializable;

public interface ValueConverter {
    Object deserialize(String s);
    String serialize(Serializable s);
}
