/*
 * Builds a list of MarkerVector vertices from a path by receiving its commands as a PathHandler.
 * Each segment command pushes the current vertex to contours with its outgoing direction. It then
 * starts a new current vertex at the segment's end, carrying the incoming direction. close and
 * needsFlush together join a closed subpath's last vertex with its first, using lastMoveIndex to
 * find it. After enumeration, the constructor flushes and appends whatever remains.
 */
package app.core;

import java.util.ArrayList;

public final class PathBuilder implements PathHandler {
    public final ArrayList contours;
    public boolean arcStart;
    public boolean normalCubic;
    public MarkerVector current;
    /**
     * The slot in contours where the current subpath's first vertex lands when it is pushed, which
     * is the size of contours at the moveTo.
     */
    public int lastMoveIndex;
    /**
     * True just after close; the next moveTo, or the end of construction, then merges the closing
     * vertex into the subpath's first vertex.
     */
    public boolean needsFlush;
    public float startX;
    public float startY;

    public PathBuilder(PathRenderer renderer, PathDefinition definition) {
        ArrayList arrayList = new ArrayList();
        this.contours = arrayList;
        this.current = null;
        this.arcStart = false;
        this.normalCubic = true;
        this.lastMoveIndex = -1;
        // A null definition leaves contours empty.
        if (definition == null) {
            return;
        }
        definition.enumerate(this);
        if (this.needsFlush) {
            // The closing vertex absorbs the subpath's first vertex and takes its slot, so a
            // closed shape has one vertex where its start and end meet.
            this.current.addVector((MarkerVector) arrayList.get(this.lastMoveIndex));
            arrayList.set(this.lastMoveIndex, this.current);
            this.needsFlush = false;
        }
        MarkerVector last = this.current;
        if (last != null) {
            arrayList.add(last);
        }
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.current.addDirection(x1, y1);
        this.contours.add(this.current);
        // The incoming direction runs from the control point to the end point.
        this.current = new MarkerVector(x2, y2, x2 - x1, y2 - y1);
        this.needsFlush = false;
    }

    @Override
    public final void moveTo(float x, float y) {
        if (this.needsFlush) {
            MarkerVector pending = this.current;
            ArrayList arrayList = this.contours;
            pending.addVector((MarkerVector) arrayList.get(this.lastMoveIndex));
            arrayList.set(this.lastMoveIndex, this.current);
            this.needsFlush = false;
        }
        MarkerVector previous = this.current;
        if (previous != null) {
            this.contours.add(previous);
        }
        this.startX = x;
        this.startY = y;
        this.current = new MarkerVector(x, y, 0.0f, 0.0f);
        // Taken after the previous vertex is pushed, so it is the slot that the new subpath's
        // start will occupy.
        this.lastMoveIndex = this.contours.size();
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // While an arc is being emitted, normalCubic is false, so only the first cubicTo (with
        // arcStart still true) pushes the current vertex. Later calls just replace current, which
        // leaves no vertices at the arc's inner joints.
        if (this.normalCubic || this.arcStart) {
            this.current.addDirection(x1, y1);
            this.contours.add(this.current);
            this.arcStart = false;
        }
        this.current = new MarkerVector(x3, y3, x3 - x2, y3 - y2);
        this.needsFlush = false;
    }

    @Override
    public final void close() {
        this.contours.add(this.current);
        // The current vertex is pushed here, and lineTo back to the start pushes it again and
        // makes a vertex at the start point. needsFlush is set after lineTo because lineTo clears
        // it.
        lineTo(this.startX, this.startY);
        this.needsFlush = true;
    }

    @Override
    public final void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        this.arcStart = true;
        this.normalCubic = false;
        MarkerVector from = this.current;
        // The arc's start point comes from the current vertex, so a moveTo must come first.
        PathRenderer.arcTo(from.x, from.y, rx, ry, angle, largeArc, sweep, x, y, this);
        this.normalCubic = true;
        this.needsFlush = false;
    }

    @Override
    public final void lineTo(float x, float y) {
        // Like every segment command, this needs a current vertex, so calling it before any moveTo
        // fails with a null dereference.
        this.current.addDirection(x, y);
        this.contours.add(this.current);
        MarkerVector from = this.current;
        float dx = x - from.x;
        float dy = y - from.y;
        this.current = new MarkerVector(x, y, dx, dy);
        this.needsFlush = false;
    }
}
