/*
 * Holds the fixed settings of one fill shape: its colour, opacity, fill rule, start and end
 * points, name, index and hidden flag. toContent hands this object itself to FillContentRenderer
 * together with the host, composition and layer, so the renderer can read these fields.
 */
package app.core;

import android.graphics.Path;

public final class FillContentFactory implements ContentFactory {
    public final AnimatedProperty color;
    public final AnimatedProperty alpha;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final int index;
    public final String name;
    public final AnimatedProperty startPoint;
    public final AnimatedProperty endPoint;

    /**
     * Arguments arrive in a different order from the field declarations, with name first and
     * hidden last.
     */
    public FillContentFactory(String name, int index, Path.FillType fillType, AnimatedProperty color, AnimatedProperty alpha, AnimatedProperty startPoint, AnimatedProperty endPoint, boolean hidden) {
        this.index = index;
        this.fillType = fillType;
        this.color = color;
        this.alpha = alpha;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final ListUpdater toContent(RenderHost renderHost, CompositionData composition, DrawLayer layer) {
        return new FillContentRenderer(renderHost, composition, layer, this);
    }
}
