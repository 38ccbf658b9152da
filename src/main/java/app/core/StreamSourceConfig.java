/*
 * Immutable description of stroke-drawn content: a title, a list of items, a base style, three
 * further animated styles, a width, a height, a ratio and an enabled flag. toContent turns it into
 * a StrokeDrawContent bound to the renderer and target layer, with this config as its source. The
 * items list is stored as given, not copied, so later changes by the caller show through.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class StreamSourceConfig implements ContentSpec {
    public final int height;
    public final AnimatedFloat highlightStyle;
    public final List items;
    public final float ratio;
    public final boolean enabled;
    public final AnimatedValue primaryStyle;
    public final AnimatedValue secondaryStyle;
    public final AnimatedFloat style;

    public final int width;
    public final String title;

    public StreamSourceConfig(String str, AnimatedFloat style, ArrayList arrayList, AnimatedValue primaryStyle, AnimatedValue secondaryStyle, AnimatedFloat highlightStyle, int i, int i2, float f, boolean z) {
        this.title = str;
        this.style = style;
        this.items = arrayList;
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
        this.highlightStyle = highlightStyle;
        this.width = i;
        this.height = i2;
        this.ratio = f;
        this.enabled = z;
    }

    @Override
    public final DrawContent toContent(AnimationRenderer renderer, CompositionData tracker, LayerSpec targetNode) {
        return new StrokeDrawContent(renderer, targetNode, this);
    }
}
