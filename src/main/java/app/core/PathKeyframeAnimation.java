/*
 * Interpolates a point along a keyframe's path. When the keyframe has no path, f returns its start
 * value b. Otherwise the callback e may supply the point, and if it returns null the path is
 * measured at fraction f of its length. Every result from a path is the same PointF instance,
 * overwritten on each call.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends Az0 {
    public final PointF point = new PointF();
    public final float[] position;
    public final PathMeasure pathMeasure;
    public Kd1 lastPathSegment;

    public PathKeyframeAnimation(List list) {
        super(list);
        this.position = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public Object f(zz0 keyframe, float f) {
        PointF pointF;
        Kd1 pathKeyframe = (Kd1) keyframe;
        Path path = pathKeyframe.q;
        if (path == null) {
            return (PointF) keyframe.b;
        }
        Wb2 callback = this.e;
        if (callback != null && (pointF = (PointF) callback.x(pathKeyframe.g, pathKeyframe.h, (PointF) pathKeyframe.b, (PointF) pathKeyframe.c, d(), f, this.d)) != null) {
            return pointF;
        }
        // PathMeasure is reset only when the keyframe changes, so repeated frames of one segment
        // reuse the measured path.
        if (this.lastPathSegment != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPathSegment = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // The distance is length times fraction, so 0.25 on a 200-unit path reads the point at 50;
        // no tangent is requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * f, this.position, null);
        PointF result = this.point;
        float[] pos = this.position;
        result.set(pos[0], pos[1]);
        return this.point;
    }
}
