/*
 * Glyph container that stacks its children vertically, keeping start and length as the running
 * span and minStart, maxEnd and width as the horizontal extent across the children. The padding
 * constructor wraps one child with EdgeShape spacers before it, after it or on both sides. layout
 * walks the children, advancing a running y by each child's start and then its length, and shifts
 * each child left by minStart.
 */
package app.core;

import java.util.ListIterator;

public class SpacedGroup extends Glyph {
    private static final int CENTER = 2;
    private static final int TRAILING = 3;
    private static final int LEADING = 4;

    /**
     * The two bounds start at opposite extremes, so the first updateExtent call sets both from
     * that child.
     */
    public float minStart = Float.MAX_VALUE;
    public float maxEnd = -Float.MAX_VALUE;

    public SpacedGroup() {
        super(null, null);
    }

    public SpacedGroup(Glyph g, float space, int align) {
        this();

        appendChild(g);
        var extraHorizontalSpace = space / 2.0f;

        // With CENTER, half the space goes on each side; for example, space 10 puts a 5-unit
        // EdgeShape before and after the child.
        if (align == CENTER) {
            EdgeShape leading = new EdgeShape(0, extraHorizontalSpace, 0, 0);
            // super.insertChild and super.appendChild skip this class's overrides, so start and
            // length are adjusted by hand in each branch.
            super.insertChild(0, leading);

            start += extraHorizontalSpace;
            length += extraHorizontalSpace;
            super.appendChild(leading);
        } else if (align == TRAILING) {
            // Add the space after the item
            length += space;
            super.appendChild(new EdgeShape(0, space, 0, 0));
        } else if (align == LEADING) {
            start += space;
            super.insertChild(0, new EdgeShape(0, space, 0, 0));
        }
    }

    @Override
    public void insertChild(int index, Glyph child) {
        super.insertChild(index, child);
        // At the front, the old start becomes part of the length and the new child's start becomes
        // the group's start. For example, a group with start 2 and length 10, given a child with
        // start 1 and length 4, ends with start 1 and length 16.
        if (index == 0 /* First element */) {
            this.length += child.length + start;
            this.start = child.start;
        } else {
            this.length += child.start + child.length;
        }

        updateExtent(child);
    }

    @Override
    public void appendChild(Glyph child) {
        super.appendChild(child);
        // The first child sets the span outright; each later child adds its own start gap plus its
        // length.
        if (children.size() == 1 /* First element */) {
            start = child.start;
            length = child.length;
        } else {
            this.length += child.start + child.length;
        }

        updateExtent(child);
    }

    @Override
    public void layout(Canvas2 g, float x, float y) {
        // Subtracting start means the first child lands exactly at y once its own start is added
        // back.
        float offset = y - start;

        for (Glyph e : children) {
            offset += e.start;
            e.layout(g, x + e.offset - minStart, offset);
            offset += e.length;
        }
    }

    @Override
    public int lastIndex() {
        // Scans the children from the end and returns the first lastIndex that is not -1; it
        // returns -1 when there are no children or none has one.
        int idx = -1;
        ListIterator<Glyph> reverse = children.listIterator(children.size());
        while ((idx == -1) && reverse.hasPrevious()) {
            Glyph e = reverse.previous();
            idx = e.lastIndex();
        }

        return idx;
    }

    public void updateExtent(Glyph child) {
        minStart = Math.min(minStart, child.offset);
        float childWidth = child.width;
        // A negative width counts as zero, so maxEnd never falls below a child's offset.
        maxEnd = Math.max(maxEnd, child.offset + ((childWidth > 0) ? childWidth : 0));

        width = maxEnd - minStart;
    }
}
