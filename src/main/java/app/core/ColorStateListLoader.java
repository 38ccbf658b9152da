/*
 * Builds a ColorStateList from a color selector XML resource. parseFromXml moves the parser to the
 * first start tag and hands it to parseSelector. parseSelector walks the selector's item children.
 * For each item it resolves the color, applies the optional alpha multiplier and L* target, and
 * collects the item's other boolean attributes as a state spec. An item whose color refers to a
 * resource outside the 28 to 31 value types is parsed recursively and contributes that list's
 * default color. Colors and specs are gathered in parallel growable arrays in item order and
 * trimmed to the item count at the end.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.ixnevia.zigap.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListLoader {

    /**
     * Per-thread TypedValue that parseSelector reuses when resolving item color references, so
     * each thread allocates at most one; nested parses on the same thread share it.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Skips everything before the first start tag, and a document with none throws
     * XmlPullParserException. The AttributeSet wraps this same parser, so it always reflects the
     * tag the parser is on; that is why parseSelector reads item attributes right at each item's
     * start tag.
     */
    public static ColorStateList parseFromXml(Resources r, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return parseSelector(r, parser, attrs, theme);
    }

    /**
     * Requires the parser to sit on the root start tag, which must be named selector; any other
     * name throws with the parser's position. A selector without item children yields an empty
     * ColorStateList.
     */
    public static ColorStateList parseSelector(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlResourceParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // innerDepth is the depth of the selector's children; items are accepted only at that
        // depth, so tags nested deeper inside an item are passed over, and event 3 at a shallower
        // depth ends the scan.
        int innerDepth = xmlResourceParser.getDepth() + 1;
        // Parallel arrays: colorList[i] and stateSpecList[i] describe the same item. Both start
        // with room for 20 entries, and listSize counts the filled slots.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlResourceParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                int[] itemAttrs = ColorStateListStyleable.COLOR_STATE_LIST_ITEM;
                TypedArray typedArray;
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, itemAttrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                }
                // Index 0 is read first as a resource id, which is -1 when it holds no reference.
                // For a reference whose resolved type lies outside 28 to 31, the resource is
                // loaded as a nested selector and its default color is used. If that throws, if
                // the type is inside the range, or if there is no reference, getColor is used with
                // fallback -65281.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal<TypedValue> threadLocal = typedValueCache;
                    TypedValue value = threadLocal.get();
                    if (value == null) {
                        value = new TypedValue();
                        threadLocal.set(value);
                    }
                    resources.getValue(resourceId, value, true);
                    // The type is copied before the recursive parse, because that parse can reuse
                    // the same thread-local TypedValue and overwrite it.
                    int valueType = value.type;
                    if (valueType < 28 || valueType > 31) {
                        try {
                            color = parseFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = typedArray.getColor(0, -65281);
                        }
                    } else {
                        color = typedArray.getColor(0, -65281);
                    }
                } else {
                    color = typedArray.getColor(0, -65281);
                }
                float alphaMod;
                // Index 1 takes precedence over index 3; with neither present the multiplier is 1
                // and alpha is left as it is.
                if (typedArray.hasValue(1)) {
                    alphaMod = typedArray.getFloat(1, 1.0f);
                } else if (typedArray.hasValue(3)) {
                    alphaMod = typedArray.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStar;
                // Index 2 is read only on API 31 and above; otherwise, or when it is absent, index
                // 4 is read. The default -1 lies outside 0..100, so an item with neither attribute
                // keeps its lightness.
                if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                    lStar = typedArray.getFloat(2, -1.0f);
                } else {
                    lStar = typedArray.getFloat(4, -1.0f);
                }
                typedArray.recycle();
                // Every attribute except the four excluded ids becomes a state entry: the two
                // numeric ids, alpha and lStar. The entry is its name resource id, negated when
                // the value is false; an attribute with id 5 gives 5 when true and -5 when false.
                // stateAttrs is sized for all attributes and trimmed to stateCount afterwards.
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateAttrs = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextCount = stateCount + 1;
                        int state = (attributeSet.getAttributeBooleanValue(index, false) ? 1 : -1) * attributeNameResource;
                        stateAttrs[stateCount] = state;
                        stateCount = nextCount;
                    }
                }
                int[] trimStateSet = StateSet.trimStateSet(stateAttrs, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Alpha comes from the color as first resolved, before any L* change, and is
                    // rounded. For example alpha 255 with multiplier 0.5 gives 127.5 + 0.5 = 128.
                    // It is written over the final color's top byte after the L* block, replacing
                    // any alpha that block produced.
                    int alpha = LinkifyUtil.clamp((int) ((((float) Color.alpha(color)) * alphaMod) + 0.5f), 0, 255);
                    modulateLStar:
                    {
                        if (hasLStar) {
                            CamColor baseCam = CamColor.fromColor(color);
                            ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                            float chroma = baseCam.chroma;
                            // Keeps the base hue and searches for the highest chroma that still
                            // reaches the requested L*. A base chroma below 1, or an L* that
                            // rounds to 0 or 100, skips the search and uses intFromLstar.
                            // intFromLstar is given only lStar, so that result cannot keep hue or
                            // chroma.
                            if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float baseHue = baseCam.hue;
                                float hue;
                                if (baseHue < 0.0f) {
                                    hue = 0.0f;
                                } else {
                                    // Hue is held within 0..360 before it is passed to fromJch.
                                    hue = Math.min(360.0f, baseHue);
                                }
                                float chromaCandidate = chroma;
                                CamColor bestCam = null;
                                boolean firstPass = true;
                                float lowChroma = 0.0f;
                                // Search chroma, and J inside it, for a color with the requested L* and the same hue
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestLStarDiff = 1000.0f;
                                    float bestDistance = 1000.0f;
                                    float lowJ = 0.0f;
                                    float highJ = 100.0f;
                                    CamColor matchCam = null;
                                    // Binary search on J between 0 and 100 at the current
                                    // chromaCandidate; the interval halves until it is 0.01 or
                                    // narrower, which takes 14 halvings (100 / 2^14 ≈ 0.006).
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                        int argb = CamColor.fromJch(midJ, chromaCandidate, hue).viewed(ViewingConditions.DEFAULT);
                                        float red = ComposeUiUtils.linearized(Color.red(argb));
                                        float green = ComposeUiUtils.linearized(Color.green(argb));
                                        float blue = ComposeUiUtils.linearized(Color.blue(argb));
                                        float[] yRow = ComposeUiUtils.SRGB_TO_XYZ[1];
                                        float redPart = red * yRow[0];
                                        float greenPart = green * yRow[1] + redPart;
                                        // Only the Y row of the sRGB-to-XYZ matrix is needed. Y
                                        // from the linearized channels, divided by 100, goes
                                        // through the CIE L* curve. For example y = 1 gives
                                        // cbrt(1)·116 − 16 = 100, and y = 0.18 gives about
                                        // 0.565·116 − 16 ≈ 49.5.
                                        float y = (blue * yRow[2] + greenPart) / 100.0f;
                                        float candidateLStar;
                                        if (y <= 0.008856452f) {
                                            candidateLStar = y * 903.2963f;
                                        } else {
                                            candidateLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float lStarDiff = Math.abs(lStar - candidateLStar);
                                        // A candidate within 0.2 of the target L* is converted
                                        // back and compared with the same J and chroma at the
                                        // requested hue. It is kept only when that distance is at
                                        // most 1, and a later accepted candidate replaces an
                                        // earlier one.
                                        if (lStarDiff < 0.2f) {
                                            CamColor candidate = CamColor.fromColor(argb);
                                            CamColor reference = CamColor.fromJch(candidate.j, candidate.chroma, hue);
                                            float dJ = candidate.jStar - reference.jStar;
                                            float dA = candidate.aStar - reference.aStar;
                                            float dB = candidate.bStar - reference.bStar;
                                            float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63d) * 1.41d);
                                            if (distance <= 1.0f) {
                                                matchCam = candidate;
                                                bestDistance = distance;
                                                bestLStarDiff = lStarDiff;
                                            }
                                        }
                                        // The J search stops early only on an exact match in both
                                        // L* and distance; otherwise it runs until the interval is
                                        // narrow.
                                        if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        if (candidateLStar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    // The first pass tries the full base chroma and uses its match
                                    // at once. Later passes bisect between lowChroma and chroma: a
                                    // miss lowers the upper bound, and a hit records bestCam and
                                    // raises the lower bound. For example, chroma 40 misses, so 20
                                    // is tried; a hit there makes the range 20..40 and 30 is next.
                                    // The outer loop ends once the range is narrower than 0.4.
                                    if (firstPass) {
                                        if (matchCam != null) {
                                            color = matchCam.viewed(viewingConditions);
                                            break modulateLStar;
                                        }
                                        chromaCandidate = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                        firstPass = false;
                                    } else {
                                        if (matchCam == null) {
                                            chroma = chromaCandidate;
                                        } else {
                                            bestCam = matchCam;
                                            lowChroma = chromaCandidate;
                                        }
                                        chromaCandidate = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                    }
                                }
                                // When no pass found a match, the color comes from intFromLstar,
                                // as in the low-chroma case.
                                if (bestCam == null) {
                                    color = ComposeUiUtils.intFromLstar(lStar);
                                } else {
                                    color = bestCam.viewed(viewingConditions);
                                }
                            } else {
                                color = ComposeUiUtils.intFromLstar(lStar);
                            }
                        }
                    }
                    // Keeps the low 24 RGB bits and puts the computed alpha in the top byte.
                    color = (color & 16777215) | (alpha << 24);
                }
                int newSize = listSize + 1;
                // Each array checks its own capacity. With the initial 20 slots, growth first
                // happens at the 21st item and doubles the capacity to 40.
                if (newSize > colorList.length) {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colorList, 0, grownColors, 0, listSize);
                    colorList = grownColors;
                }
                colorList[listSize] = color;
                if (newSize > stateSpecList.length) {
                    // Array.newInstance with the int[] component type creates an int[][], so the
                    // cast back is valid.
                    Object[] grownSpecs = (Object[]) Array.newInstance(stateSpecList.getClass().getComponentType(), listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                    stateSpecList = (int[][]) grownSpecs;
                }
                stateSpecList[listSize] = trimStateSet;
                listSize = newSize;
            }
        }
        // Copies to arrays of exactly listSize so ColorStateList sees only filled slots; an empty
        // selector gives zero-length arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }

}
