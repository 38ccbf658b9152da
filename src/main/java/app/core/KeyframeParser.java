/*
 * Reads the keyframe list for one animated property from the "k" key of the current JSON object,
 * then links neighbouring keyframes. SingleKeyframeParser parses each keyframe with the given
 * scale and value parser. linkKeyframes fills in end frames and missing end values, so it has to
 * run after all keyframes are read.
 */
package app.core;

import java.util.ArrayList;

public abstract class KeyframeParser {
    public static final DispatchHolder KEY_NAME = DispatchHolder.of("k");

    public static ArrayList parseKeyframes(JsonInput reader, AnimationComposition composition, float scale, KeyframeValueParser valueParser, boolean multiDimensional) throws JsonReadException {
        ArrayList arrayList = new ArrayList();
        // a string value here is an expression, which cannot be evaluated
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys other than "k" are skipped whole.
            if (reader.selectName(KEY_NAME) != 0) {
                reader.skipValue();
            } else if (reader.peek() == 1) {
                reader.beginArray();
                // An array whose first token is peek code 7 is read as one keyframe, with false
                // passed to SingleKeyframeParser. Otherwise each element is a keyframe parsed with
                // true.
                if (reader.peek() == 7) {
                    arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                } else {
                    while (reader.hasNext()) {
                        arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.endObject();
        linkKeyframes(arrayList);
        return arrayList;
    }

    // Each keyframe ends where the next one starts and borrows its start value when it has no end value.
    public static void linkKeyframes(ArrayList arrayList) {
        // Expects at least one entry, because an empty list reaches get(-1). For start frames 0,
        // 10 and 20, the first two keyframes end at 10 and 20.
        int size = arrayList.size();
        int i = 0;
        while (i < size - 1) {
            KeyframeEntry current = (KeyframeEntry) arrayList.get(i);
            i++;
            KeyframeEntry next = (KeyframeEntry) arrayList.get(i);
            current.endFrame = next.startFrame;
            if (current.endValue == null) {
                Object obj = next.startValue;
                if (obj != null) {
                    current.endValue = obj;
                    // Path keyframes rebuild their path once they gain an end value.
                    if (current instanceof PathKeyframeEntry) {
                        ((PathKeyframeEntry) current).updatePath();
                    }
                }
            }
        }
        KeyframeEntry last = (KeyframeEntry) arrayList.get(size - 1);
        // The last entry is dropped when it lacks a start or end value, but only if others remain,
        // so a lone keyframe is kept.
        if ((last.startValue == null || last.endValue == null) && arrayList.size() > 1) {
            arrayList.remove(last);
        }
    }
}
