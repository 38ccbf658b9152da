/*
 * Static table from lowercase color names to packed ARGB ints, filled once when the class
 * initialises. The values are signed Java ints, so opaque colours appear negative: black is
 * -16777216, that is 0xFF000000, and white is -1, that is 0xFFFFFFFF. Every entry except
 * transparent lies between those two values, so all of them carry alpha 0xFF. Keys match exactly
 * and are case-sensitive, so a lookup of "Red" finds nothing.
 */
package app.core;

import java.util.HashMap;

public abstract class NamedColors {
    /**
     * An initial capacity of 47 is below the number of names added, so the map resizes while the
     * static block runs. Capacity affects only performance, not the lookups.
     */
    public static final HashMap<String, Integer> colors = new HashMap<>(47);

    static {
        // Each helper call passes two name-value pairs. putPairIntFirst takes the first int before
        // the map, and putPairMapFirst takes the map first and an Integer for the first value.
        ListUtils.putPairIntFirst(-984833, colors, "aliceblue", -332841, "antiquewhite");
        // aqua and cyan share this one Integer and return the same value. The same sharing holds
        // for every gray/grey spelling pair and for fuchsia and magenta, so an edit to one
        // spelling must also be made to its partner.
        Integer aquaCyan = Integer.valueOf(-16711681);
        ListUtils.putPairMapFirst(colors, "aqua", aquaCyan, -8388652, "aquamarine");
        ListUtils.putPairIntFirst(-983041, colors, "azure", -657956, "beige");
        ListUtils.putPairIntFirst(-6972, colors, "bisque", -16777216, "black");
        ListUtils.putPairIntFirst(-5171, colors, "blanchedalmond", -16776961, "blue");
        ListUtils.putPairIntFirst(-7722014, colors, "blueviolet", -5952982, "brown");
        ListUtils.putPairIntFirst(-2180985, colors, "burlywood", -10510688, "cadetblue");
        ListUtils.putPairIntFirst(-8388864, colors, "chartreuse", -2987746, "chocolate");
        ListUtils.putPairIntFirst(-32944, colors, "coral", -10185235, "cornflowerblue");
        ListUtils.putPairIntFirst(-1828, colors, "cornsilk", -2354116, "crimson");
        ListUtils.putPairMapFirst(colors, "cyan", aquaCyan, -16777077, "darkblue");
        ListUtils.putPairIntFirst(-16741493, colors, "darkcyan", -4684277, "darkgoldenrod");
        Integer darkGray = Integer.valueOf(-5658199);
        // Worked value: -5658199 + 2^32 = 4289309097 = 0xFFA9A9A9, which is alpha 255 with red,
        // green and blue each 169.
        ListUtils.putPairMapFirst(colors, "darkgray", darkGray, -16751616, "darkgreen");
        ListUtils.putPairMapFirst(colors, "darkgrey", darkGray, -4343957, "darkkhaki");
        ListUtils.putPairIntFirst(-7667573, colors, "darkmagenta", -11179217, "darkolivegreen");
        ListUtils.putPairIntFirst(-29696, colors, "darkorange", -6737204, "darkorchid");
        ListUtils.putPairIntFirst(-7667712, colors, "darkred", -1468806, "darksalmon");
        ListUtils.putPairIntFirst(-7357297, colors, "darkseagreen", -12042869, "darkslateblue");
        Integer darkSlateGray = Integer.valueOf(-13676721);
        colors.put("darkslategray", darkSlateGray);
        colors.put("darkslategrey", darkSlateGray);
        ListUtils.putPairMapFirst(colors, "darkturquoise", Integer.valueOf(-16724271), -7077677, "darkviolet");
        ListUtils.putPairIntFirst(-60269, colors, "deeppink", -16728065, "deepskyblue");
        Integer dimGray = Integer.valueOf(-9868951);
        colors.put("dimgray", dimGray);
        colors.put("dimgrey", dimGray);
        ListUtils.putPairMapFirst(colors, "dodgerblue", Integer.valueOf(-14774017), -5103070, "firebrick");
        ListUtils.putPairIntFirst(-1296, colors, "floralwhite", -14513374, "forestgreen");
        Integer fuchsiaMagenta = Integer.valueOf(-65281);
        ListUtils.putPairMapFirst(colors, "fuchsia", fuchsiaMagenta, -2302756, "gainsboro");
        ListUtils.putPairIntFirst(-460545, colors, "ghostwhite", -10496, "gold");
        colors.put("goldenrod", Integer.valueOf(-2448096));
        Integer gray = Integer.valueOf(-8355712);
        colors.put("gray", gray);
        ListUtils.putPairIntFirst(-16744448, colors, "green", -5374161, "greenyellow");
        ListUtils.putPairMapFirst(colors, "grey", gray, -983056, "honeydew");
        ListUtils.putPairIntFirst(-38476, colors, "hotpink", -3318692, "indianred");
        ListUtils.putPairIntFirst(-11861886, colors, "indigo", -16, "ivory");
        ListUtils.putPairIntFirst(-989556, colors, "khaki", -1644806, "lavender");
        ListUtils.putPairIntFirst(-3851, colors, "lavenderblush", -8586240, "lawngreen");
        ListUtils.putPairIntFirst(-1331, colors, "lemonchiffon", -5383962, "lightblue");
        ListUtils.putPairIntFirst(-1015680, colors, "lightcoral", -2031617, "lightcyan");
        colors.put("lightgoldenrodyellow", Integer.valueOf(-329006));
        Integer lightGray = Integer.valueOf(-2894893);
        colors.put("lightgray", lightGray);
        colors.put("lightgreen", Integer.valueOf(-7278960));
        colors.put("lightgrey", lightGray);
        ListUtils.putPairIntFirst(-18751, colors, "lightpink", -24454, "lightsalmon");
        ListUtils.putPairIntFirst(-14634326, colors, "lightseagreen", -7876870, "lightskyblue");
        Integer lightSlateGray = Integer.valueOf(-8943463);
        colors.put("lightslategray", lightSlateGray);
        colors.put("lightslategrey", lightSlateGray);
        ListUtils.putPairMapFirst(colors, "lightsteelblue", Integer.valueOf(-5192482), -32, "lightyellow");
        ListUtils.putPairIntFirst(-16711936, colors, "lime", -13447886, "limegreen");
        colors.put("linen", Integer.valueOf(-331546));
        colors.put("magenta", fuchsiaMagenta);
        ListUtils.putPairIntFirst(-8388608, colors, "maroon", -10039894, "mediumaquamarine");
        ListUtils.putPairIntFirst(-16777011, colors, "mediumblue", -4565549, "mediumorchid");
        ListUtils.putPairIntFirst(-7114533, colors, "mediumpurple", -12799119, "mediumseagreen");
        ListUtils.putPairIntFirst(-8689426, colors, "mediumslateblue", -16713062, "mediumspringgreen");
        ListUtils.putPairIntFirst(-12004916, colors, "mediumturquoise", -3730043, "mediumvioletred");
        ListUtils.putPairIntFirst(-15132304, colors, "midnightblue", -655366, "mintcream");
        ListUtils.putPairIntFirst(-6943, colors, "mistyrose", -6987, "moccasin");
        ListUtils.putPairIntFirst(-8531, colors, "navajowhite", -16777088, "navy");
        ListUtils.putPairIntFirst(-133658, colors, "oldlace", -8355840, "olive");
        ListUtils.putPairIntFirst(-9728477, colors, "olivedrab", -23296, "orange");
        ListUtils.putPairIntFirst(-47872, colors, "orangered", -2461482, "orchid");
        ListUtils.putPairIntFirst(-1120086, colors, "palegoldenrod", -6751336, "palegreen");
        ListUtils.putPairIntFirst(-5247250, colors, "paleturquoise", -2396013, "palevioletred");
        ListUtils.putPairIntFirst(-4139, colors, "papayawhip", -9543, "peachpuff");
        ListUtils.putPairIntFirst(-3308225, colors, "peru", -16181, "pink");
        ListUtils.putPairIntFirst(-2252579, colors, "plum", -5185306, "powderblue");
        ListUtils.putPairIntFirst(-8388480, colors, "purple", -10079335, "rebeccapurple");
        // red is -65536, which is 0xFFFF0000, so only the alpha and red bytes are full. blue,
        // -16776961, is 0xFF0000FF.
        ListUtils.putPairIntFirst(-65536, colors, "red", -4419697, "rosybrown");
        ListUtils.putPairIntFirst(-12490271, colors, "royalblue", -7650029, "saddlebrown");
        ListUtils.putPairIntFirst(-360334, colors, "salmon", -744352, "sandybrown");
        ListUtils.putPairIntFirst(-13726889, colors, "seagreen", -2578, "seashell");
        ListUtils.putPairIntFirst(-6270419, colors, "sienna", -4144960, "silver");
        ListUtils.putPairIntFirst(-7876885, colors, "skyblue", -9807155, "slateblue");
        Integer slateGray = Integer.valueOf(-9404272);
        colors.put("slategray", slateGray);
        colors.put("slategrey", slateGray);
        ListUtils.putPairMapFirst(colors, "snow", Integer.valueOf(-1286), -16711809, "springgreen");
        ListUtils.putPairIntFirst(-12156236, colors, "steelblue", -2968436, "tan");
        ListUtils.putPairIntFirst(-16744320, colors, "teal", -2572328, "thistle");
        ListUtils.putPairIntFirst(-40121, colors, "tomato", -12525360, "turquoise");
        ListUtils.putPairIntFirst(-1146130, colors, "violet", -663885, "wheat");
        // white, -1, sets all four bytes to 0xFF.
        ListUtils.putPairIntFirst(-1, colors, "white", -657931, "whitesmoke");
        ListUtils.putPairIntFirst(-256, colors, "yellow", -6632142, "yellowgreen");
        // transparent is boxed from 0 and is the only entry with zero alpha. A caller testing
        // whether a name was found has to check for null or use containsKey, since 0 is a real
        // value.
        colors.put("transparent", 0);
    }
}
