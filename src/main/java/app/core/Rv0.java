/*
 * Wraps a source vJ and an lD1. Each c call delegates to the source and wraps the resulting fD,
 * together with this object, in an Xi1.
 */
package app.core;

public final class Rv0 extends Bf0 {

    public final vJ a;
    public final lD1 b;

    public Rv0(vJ source, lD1 transform) {
        this.a = source;
        this.b = transform;
    }

    @Override
    public final fD c(yS method, wV0 headers, Ft options, jD[] tracers) {
        return new Xi1(this, g().c(method, headers, options, tracers));
    }

    @Override
    public final vJ g() {
        return this.a;
    }
}
