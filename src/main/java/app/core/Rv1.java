/*
 * Wraps a base jh and builds an Sv1 from the base's box, a factor and an (x, y) pair. The
 * constructor parses the options once: an origin key picks one of twelve anchor indices, and
 * otherwise x and y keys give explicit offsets. c computes the base box for the given env and
 * derives the pair from whichever mode was chosen.
 */
package app.core;

import java.util.HashMap;
import java.util.StringTokenizer;

public final class Rv1 extends jh {
    public int f;
    public final jh d;
    public final double e;
    public int g;
    public float i;
    public int h;
    public float j;

    public Rv1(jh base, double factor, String options) {
        // -1 marks offset mode. An origin key always replaces it with an index from 0 to 11.
        this.f = -1;
        this.a_4 = base.a_4;
        this.d = base;
        this.e = factor;
        HashMap map = new HashMap();
        // options are a comma separated list of key=value pairs
        if (options != null && options.length() != 0) {
            StringTokenizer tokenizer = new StringTokenizer(options, ",");
            while (tokenizer.hasMoreTokens()) {
                String[] split = tokenizer.nextToken().trim().split("=");
                // A token without '=' is stored with a null value, so a bare origin key still
                // counts as present. A token with two or more '=' signs splits into three or more
                // parts and is dropped.
                if (split != null) {
                    if (split.length == 2) {
                        map.put(split[0].trim(), split[1].trim());
                    } else if (split.length == 1) {
                        map.put(split[0].trim(), null);
                    }
                }
            }
        }
        if (map.containsKey("origin")) {
            String originValue = (String) map.get("origin");
            // A missing or empty origin value selects index 6, the same result unknown codes get.
            if (originValue == null || originValue.length() == 0) {
                this.f = 6;
            } else {
                // A single letter is paired with c, so origin=t becomes tc and maps to 4.
                if (originValue.length() == 1) {
                    originValue = originValue.concat("c");
                }
                // two letter origin codes in either order map to an anchor index
                int origin = 6;
                if (originValue.equals("bl") || originValue.equals("lb")) {
                    origin = 0;
                } else if (originValue.equals("bc") || originValue.equals("cb")) {
                    origin = 1;
                } else if (!originValue.equals("br") && !originValue.equals("rb")) {
                    if (originValue.equals("cl") || originValue.equals("lc")) {
                        origin = 9;
                    } else if (originValue.equals("cc")) {
                        origin = 10;
                    } else if (originValue.equals("cr") || originValue.equals("rc")) {
                        origin = 11;
                    } else if (originValue.equals("tl") || originValue.equals("lt")) {
                        origin = 3;
                    } else if (originValue.equals("tc") || originValue.equals("ct")) {
                        origin = 4;
                    } else if (originValue.equals("tr") || originValue.equals("rt")) {
                        origin = 5;
                    } else if (!originValue.equals("Bl") && !originValue.equals("lB")) {
                        if (originValue.equals("Bc") || originValue.equals("cB")) {
                            origin = 8;
                        } else if (originValue.equals("Br") || originValue.equals("rB")) {
                            origin = 7;
                        }
                    }
                } else {
                    origin = 2;
                }
                this.f = origin;
            }
        } else {
            // When an axis key is absent, that axis falls back to code 3 with value 0. A present
            // key is parsed by cK1.k into a code, stored as an int, and a value.
            if (map.containsKey("x")) {
                float[] xLength = cK1.k((String) map.get("x"));
                this.g = (int) xLength[0];
                this.i = xLength[1];
            } else {
                this.g = 3;
                this.i = 0.0f;
            }
            if (map.containsKey("y")) {
                float[] yLength = cK1.k((String) map.get("y"));
                this.h = (int) yLength[0];
                this.j = yLength[1];
                return;
            }
            this.h = 3;
            this.j = 0.0f;
        }
    }

    @Override
    public final Fq c(MS1 env) {
        jh base = this.d;
        int origin = this.f;
        float x = 0.0f;
        float y;
        // Offset mode: each axis value is multiplied by the float cK1.j returns for that axis's
        // code and env.
        if (origin == -1) {
            Fq box = base.c(env);
            float xUnit = cK1.j(this.g, env);
            float yUnit = cK1.j(this.h, env);
            return new Sv1(box, this.e, xUnit * this.i, yUnit * this.j);
        }
        Fq box2 = base.c(env);
        // Anchor mode reads fields d, e and f of the base box. x is 0, d / 2 or d for l, c or r
        // codes. y is -f for b codes, e for t codes, (e - f) / 2 for c-row codes and 0 for B
        // codes. For tc (index 4) with d = 10 and e = 6, the point is (5, 6).
        float depth = box2.f;
        switch (origin) {
            case 0:
                y = -depth;
                break;
            case 1:
                x = box2.d / 2.0f;
                y = -depth;
                break;
            case 2:
                x = box2.d;
                y = -depth;
                break;
            case 3:
                y = box2.e;
                break;
            case 4:
                x = box2.d / 2.0f;
                y = box2.e;
                break;
            case 5:
                x = box2.d;
                y = box2.e;
                break;
            case 6:
                y = 0.0f;
                break;
            case 7:
                x = box2.d;
                y = 0.0f;
                break;
            case 8:
                x = box2.d / 2.0f;
                y = 0.0f;
                break;
            case 9:
                y = (box2.e - depth) / 2.0f;
                break;
            case 10:
                x = box2.d / 2.0f;
                y = (box2.e - depth) / 2.0f;
                break;
            case 11:
                x = box2.d;
                y = (box2.e - depth) / 2.0f;
                break;
            default:
                x = 0.0f;
                y = 0.0f;
                break;
        }
        double factor = this.e;
        return new Sv1(box2, factor, x, y);
    }
}
