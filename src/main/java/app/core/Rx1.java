/*
 * Static table mapping the nine CSS font-size keywords to Sw1 values. The seven absolute sizes use
 * code 7, and the relative smaller and larger use code 9.
 */
package app.core;

import java.util.HashMap;

public abstract class Rx1 {
    public static final HashMap a = new HashMap(9);

    static {
        a.put("xx-small", new Sw1(7, 0.694f));
        a.put("x-small", new Sw1(7, 0.833f));
        a.put("small", new Sw1(7, 10.0f));
        a.put("medium", new Sw1(7, 12.0f));
        a.put("large", new Sw1(7, 14.4f));
        a.put("x-large", new Sw1(7, 17.3f));
        a.put("xx-large", new Sw1(7, 20.7f));
        a.put("smaller", new Sw1(9, 83.33f));
        a.put("larger", new Sw1(9, 120.0f));
    }
}
