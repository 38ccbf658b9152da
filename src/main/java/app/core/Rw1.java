/*
 * Reports its kind as "image" and keeps a string, four Sw1 values and the Matrix last passed to l.
 */
package app.core;

import android.graphics.Matrix;

public final class Rw1 extends qx1 implements Qw1 {
    public String o;
    public Sw1 p;
    public Sw1 q;
    public Sw1 r;
    public Sw1 s;
    public Matrix t;

    @Override
    public final void l(Matrix matrix) {
        this.t = matrix;
    }

    @Override
    public final String o() {
        return "image";
    }
}
