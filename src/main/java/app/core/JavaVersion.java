/*
 * Works out the major Java version once, when the class loads, from the java.version property, and
 * falls back to 6 when no number can be read.
 */
package app.core;

public abstract class JavaVersion {
    public static final int JAVA_VERSION;

    static {
        int i;
        String property = System.getProperty("java.version");
        int i2 = -1;
        try {
            // The legacy form "1.8.0_292" splits into 1, 8, 0 and 292 and yields 8, while "11.0.2"
            // yields 11.
            String[] split = property.split("[._]");
            i = Integer.parseInt(split[0]);
            if (i == 1 && split.length > 1) {
                i = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException unused) {
            i = -1;
        }
        // If the split parse failed, the leading digits are used instead, so "17-ea" gives 17. No
        // leading digit gives an empty string, which leaves -1 and ends at 6.
        if (i != -1) {
            i2 = i;
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                for (int i3 = 0; i3 < property.length(); i3++) {
                    char charAt = property.charAt(i3);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                i2 = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        JAVA_VERSION = i2 == -1 ? 6 : i2;
    }
}
