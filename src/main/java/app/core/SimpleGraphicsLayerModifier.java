/*
 * Layout node that carries graphics-layer settings without changing the child's size: scale,
 * alpha, translation, rotation, camera distance, transform origin, shape and clipping, shadow
 * colors, render effect and compositing strategy. measure measures the single child under the
 * incoming constraints and reports exactly the child's width and height with no alignment lines.
 * It then places the child through IndexedLambda, which receives the placeable and this node. The
 * four intrinsic size queries all forward to the base class with their arguments unchanged, and
 * toString labels each setting by name.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class SimpleGraphicsLayerModifier extends AbstractNodeBase implements MeasuringNode {
    public ColorFilterValue renderEffect;
    /**
     * Kept as a plain int and printed wrapped as CompositingStrategy(value=...).
     */
    public int compositingStrategy;
    public Function1 layerBlock;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    /**
     * Held as a long and turned into readable text in toString through TransformOrigins.describe.
     */
    public long transformOrigin;
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return super.minIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return super.minIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return super.maxIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return super.maxIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleGraphicsLayerModifier(scaleX=");
        sb.append(this.scaleX);
        sb.append(", scaleY=");
        sb.append(this.scaleY);
        sb.append(", alpha = ");
        sb.append(this.alpha);
        sb.append(", translationX=");
        sb.append(this.translationX);
        sb.append(", translationY=");
        sb.append(this.translationY);
        sb.append(", shadowElevation=");
        sb.append(this.shadowElevation);
        sb.append(", rotationX=");
        sb.append(this.rotationX);
        sb.append(", rotationY=");
        sb.append(this.rotationY);
        sb.append(", rotationZ=");
        sb.append(this.rotationZ);
        sb.append(", cameraDistance=");
        sb.append(this.cameraDistance);
        sb.append(", transformOrigin=");
        sb.append((Object) TransformOrigins.describe(this.transformOrigin));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", renderEffect=");
        sb.append(this.renderEffect);
        sb.append(", ambientShadowColor=");
        D11.v(this.ambientShadowColor, ", spotShadowColor=", sb);
        D11.v(this.spotShadowColor, ", compositingStrategy=", sb);
        sb.append((Object) ("CompositingStrategy(value=" + this.compositingStrategy + ")"));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The child gets the constraints unchanged, so this node adds no size of its own.
        Placeable placeable = AbstractNodeBase.measure(measurable, constraints);
        return scope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), new IndexedLambda(placeable, 18, this));
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
