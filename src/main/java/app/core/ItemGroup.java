/*
 * Measures a group of child layout elements as one box, appending their measured boxes in list
 * order with optional line-spacing steps between them. With alignment 5 children are used as
 * measured; any other alignment pads each into the widest child's width. Height and depth are then
 * split so the reference line sits at the first child when reversed, otherwise at the last, with
 * the total extent kept.
 */
package app.core;

import java.util.LinkedList;
import java.util.ListIterator;

public class ItemGroup extends BorderStrategy {
    public int alignment;
    public final LinkedList children;
    public boolean reversed;
    public boolean showDividers;
    public LayoutMeasure spacing;

    /**
     * A nested ItemGroup is flattened one level by copying its children; any other element becomes
     * the only child, and null leaves the group empty.
     */
    public ItemGroup(BorderStrategy composition) {
        this();
        if (composition != null) {
            if (composition instanceof ItemGroup) {
                this.children.addAll(((ItemGroup) composition).children);
            } else {
                this.children.add(composition);
            }
        }
    }

    public final void setSpacing(int alignment, float spacing) {
        this.spacing = new LayoutMeasure(spacing, 0.0f, alignment);
    }

    @Override
    public final Glyph measure(LayoutInput g) {
        float box;
        SpacedGroup newBox = new SpacedGroup();
        if (this.alignment == 5) {
            EdgeShape step = new EdgeShape(0.0f, g.lineSpacing * LayoutMeasure.unitFactor(g.lineSpacingUnit, g), 0.0f, 0.0f);
            ListIterator it = this.children.listIterator();
            while (it.hasNext()) {
                newBox.appendChild(((BorderStrategy) it.next()).measure(g));
                // A step goes only between two children, never after the last, and only when
                // showDividers is set; its size is lineSpacing scaled by the factor for
                // lineSpacingUnit.
                if (this.showDividers && it.hasNext()) {
                    newBox.appendChild(step);
                }
            }
        } else {
            LinkedList elementBoxes = new LinkedList();
            ListIterator it2 = this.children.listIterator();
            float maxWidth = Float.NEGATIVE_INFINITY;
            while (it2.hasNext()) {
                Glyph b = ((BorderStrategy) it2.next()).measure(g);
                elementBoxes.add(b);
                if (maxWidth < b.width) {
                    maxWidth = b.width;
                }
            }
            EdgeShape step2 = new EdgeShape(0.0f, g.lineSpacing * LayoutMeasure.unitFactor(g.lineSpacingUnit, g), 0.0f, 0.0f);
            ListIterator it3 = elementBoxes.listIterator();
            while (it3.hasNext()) {
                // Children 3 and 7 wide are both aligned inside width 7.
                newBox.appendChild(new AlignedGlyph((Glyph) it3.next(), maxWidth, this.alignment));
                if (this.showDividers && it3.hasNext()) {
                    newBox.appendChild(step2);
                }
            }
        }
        newBox.shift = -this.spacing.measure(g).width;
        // Height plus depth is unchanged: with height 10, depth 2 and a first child 3 high,
        // reversed gives height 3 and depth 9.
        if (this.reversed) {
            if (newBox.children.size() == 0) {
                box = 0.0f;
            } else {
                box = ((Glyph) newBox.children.getFirst()).height;
            }
            float oldHeight = newBox.height;
            newBox.height = box;
            newBox.depth = (newBox.depth + oldHeight) - box;
        } else {
            if (newBox.children.size() == 0) {
                box = 0.0f;
            } else {
                box = ((Glyph) newBox.children.getLast()).depth;
            }
            newBox.height = (newBox.depth + newBox.height) - box;
            newBox.depth = box;
        }
        return newBox;
    }

    public ItemGroup() {
        this.children = new LinkedList();
        this.spacing = new LayoutMeasure(0.0f, 0.0f, 1);
        this.showDividers = false;
        this.reversed = false;
        this.alignment = 5;
    }
}
