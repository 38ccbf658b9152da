/*
 * Converts colors between two RGB color spaces. The constructor precomputes one 3x3 matrix, and
 * convert applies it to linearized channels. When both spaces share a white point, the matrix is
 * the destination's inverse transform times the source transform. Otherwise each side is first
 * adapted to the reference illuminant with Adaptation.DEFAULT, and intent 3 adds a per-channel
 * white scaling.
 */
package app.core;

import java.util.Arrays;

public final class ColorTransform extends ColorConnector {
    public final float[] matrix;
    public final RgbColorSpace source;
    public final RgbColorSpace destination;

    public ColorTransform(RgbColorSpace from, RgbColorSpace to, int intent) {
        super(to, from, to, null);
        this.source = from;
        this.destination = to;
        float[] fArr;
        WhitePoint wp = to.whitePoint;
        WhitePoint wp2 = from.whitePoint;
        boolean same = TypeUtils.sameWhitePoint(wp2, wp);
        float[] sourceTransform = from.transform;
        float[] inverse = to.inverseTransform;
        if (same) {
            fArr = TypeUtils.multiply(inverse, sourceTransform);
        } else {
            float[] xyz1 = wp2.toXyz();
            WhitePoint wp3 = to.whitePoint;
            float[] xyz2 = wp3.toXyz();
            WhitePoint c = Illuminants.reference;
            boolean sourceIsReference = TypeUtils.sameWhitePoint(wp2, c);
            float[] f = Illuminants.referenceXyz;
            float[] b = (float[]) Adaptation.DEFAULT.matrix;
            // Each side is adapted only when its white point differs from the reference. adapt
            // always receives a fresh three-element copy of Illuminants.referenceXyz rather than
            // the shared array.
            if (!sourceIsReference) {
                float[] copyOf = Arrays.copyOf(f, 3);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, size)");
                sourceTransform = TypeUtils.multiply(TypeUtils.adapt(b, xyz1, copyOf), sourceTransform);
            }
            if (!TypeUtils.sameWhitePoint(wp3, c)) {
                float[] dxyz = Arrays.copyOf(f, 3);
                Intrinsics.checkNotNullExpressionValue(dxyz, "copyOf(this, size)");
                // The destination inverse is recomputed from the adapted forward transform, so the
                // inverseTransform read earlier is kept only when the destination already has the
                // reference white.
                inverse = TypeUtils.inverse(TypeUtils.multiply(TypeUtils.adapt(b, xyz2, dxyz), to.transform));
            }
            float[] matrix;
            if (intent == 3) {
                // Each diagonal entry is the source white XYZ component over the destination's,
                // applied with multiplyDiagonal: source X 0.95 over destination X 0.96 gives about
                // 0.9896. A zero destination component yields Infinity or NaN in float.
                float[] d = {
                        xyz1[0] / xyz2[0],
                        xyz1[1] / xyz2[1],
                        xyz1[2] / xyz2[2],
                };
                matrix = TypeUtils.multiplyDiagonal(d, sourceTransform);
            } else {
                matrix = sourceTransform;
            }
            fArr = TypeUtils.multiply(inverse, matrix);
        }
        this.matrix = fArr;
    }

    @Override
    public final long convert(long j) {
        float red = ColorValue.getRed(j);
        float green = ColorValue.getGreen(j);
        float blue = ColorValue.getBlue(j);
        float alpha = ColorValue.getAlpha(j);

        // Transform inputs
        float r = (float) source.toLinear.apply(red);
        float g = (float) source.toLinear.apply(green);
        float b = (float) source.toLinear.apply(blue);

        // 3x3 Matrix Multiplication
        float nr = matrix[0] * r + matrix[3] * g + matrix[6] * b;
        float ng = matrix[1] * r + matrix[4] * g + matrix[7] * b;
        float nb = matrix[2] * r + matrix[5] * g + matrix[8] * b;

        // Transform outputs
        float resultR = (float) destination.fromLinear.apply(nr);
        float resultG = (float) destination.fromLinear.apply(ng);
        float resultB = (float) destination.fromLinear.apply(nb);

        // Alpha passes through unchanged, and the result is packed in the destination space.
        return LazyFactory.createColor(resultR, resultG, resultB, alpha, destination);
    }
}
