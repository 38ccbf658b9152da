/*
 * Operation whose apply step invokes the block in argument slot 1 with applier.b() and the slot-0
 * value; c names those two slots, deferring other indexes to n81.
 */
package a;

public final class k81 extends n81 {
    public static final k81 c = new k81(0, 2, 1);

    @Override
    public final void a(SD args, df applier, LI1 slotWriter, se rememberManager) {
        Object value = args.g(0);
        ((di0) args.g(1)).invoke(applier.b(), value);
    }

    @Override
    public final String c(int index) {
        return Qr.H(index, 0) ? "value" : Qr.H(index, 1) ? "block" : super.c(index);
    }

    public k81(int intCount, int objectCount, int defaultMask) {
        super(intCount, objectCount, defaultMask);
    }
}
