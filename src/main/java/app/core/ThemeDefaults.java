/*
 * Holds the shared default SizeMode, set to SizeMode.DEFAULT.
 */
package app.core;

public abstract class ThemeDefaults {
   public static final SizeMode DefaultSizeMode = SizeMode.DEFAULT;
}
