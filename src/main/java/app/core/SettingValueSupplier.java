/*
 * Returns one setting value whose source and type depend on the kind fixed at construction. Each
 * branch reads a static field's a() value: kind 0 gives a Double, 3 a Long, 4 a String, 5 to 9 a
 * Boolean, and 1, 2 and every other kind a Long narrowed to an Integer.
 */
package app.core;

public final class SettingValueSupplier implements bl2, gp2 {
    public final int kind;

    public SettingValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * The source is not stored; this always creates kind 12, which b() serves through its default
     * branch.
     */
    public SettingValueSupplier(Ej2 source) {
        this(12);
        Object shared = mn2.h;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                ((cs2) ((es2) Yr2.b.get())).getClass();
                Double d = (Double) cs2.c.a();
                // getClass on a null value throws NullPointerException, so this branch never
                // returns null.
                d.getClass();
                return d;
            }
            case 1:
                ((mq2) ((iq2) jq2.b.get())).getClass();
                // The Long is narrowed to int, keeping only its low 32 bits: 4294967297 becomes 1.
                return Integer.valueOf((int) ((Long) mq2.o.a()).longValue());
            case 2:
                ((mq2) ((iq2) jq2.b.get())).getClass();
                return Integer.valueOf((int) ((Long) mq2.t.a()).longValue());
            case 3: {
                ((mq2) ((iq2) jq2.b.get())).getClass();
                Long l = (Long) mq2.i.a();
                l.getClass();
                return l;
            }
            case 4:
                ((mq2) ((iq2) jq2.b.get())).getClass();
                return (String) mq2.j.a();
            case 5: {
                ((ks2) ((gs2) hs2.b.get())).getClass();
                Boolean value = (Boolean) ks2.a_4.a();
                value.getClass();
                return value;
            }
            case 6: {
                ((hr2) ((ir2) fr2.b.get())).getClass();
                Boolean value = (Boolean) hr2.c.a();
                value.getClass();
                return value;
            }
            case 7: {
                ((Wq2) ((Xq2) Uq2.b.get())).getClass();
                Boolean value = (Boolean) Wq2.b.a();
                value.getClass();
                return value;
            }
            case 8: {
                ((ws2) ((ts2) us2.b.get())).getClass();
                Boolean value = (Boolean) ws2.c.a();
                value.getClass();
                return value;
            }
            case 9: {
                ((Dr2) ((Fr2) Br2.b.get())).getClass();
                Boolean value = (Boolean) Dr2.a_4.a();
                value.getClass();
                return value;
            }
            // Kind 10 and up end here, including 12 from the Ej2 constructor and 13 used as the
            // parser of the message classes.
            default:
                ((mq2) ((iq2) jq2.b.get())).getClass();
                return Integer.valueOf((int) ((Long) mq2.X.a()).longValue());
        }
    }
}
