/*
 * Holds a default text style, copied from TextStyleSpec.DEFAULT with new style options and
 * Defaults3.DEFAULT, and a Key3 built from the default factory, both created once in the static
 * initializer.
 */
package app.core;

public abstract class StyleDefaults {
    public static final TextStyleSpec DEFAULT_STYLE;
    public static final Key3 DEFAULT_STYLE_HOLDER;

    static {
        StyleOptions options = new StyleOptions(0, StyleOptionsMode.DEFAULT);
        // the last argument is the bitmask of parameters left at their defaults
        DEFAULT_STYLE = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0, 0L, Defaults3.DEFAULT, options, 15204351);
        FactoryKind factory = FactoryKind.DEFAULT_FACTORY;
        DEFAULT_STYLE_HOLDER = new Key3(factory);
    }

    /**
     * Fills in the font source only when the base style has none; a style that already has one is
     * returned unchanged rather than copied.
     */
    public static final TextStyleSpec withFallbackSource(TextStyleSpec textStyleSpec, FontSource fontSource) {
        return textStyleSpec.baseStyle.fontSource == null ? TextStyleSpec.copy(textStyleSpec, 0L, 0L, null, fontSource, 0L, 0, 0L, null, null, 16777183) : textStyleSpec;
    }
}
