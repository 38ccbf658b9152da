/*
 * A message type built on wo2 that keeps one shared default instance, registered with wo2.j when
 * the class loads. It answers g with the piece wo2 asks for: a new instance, a Dk2 around the
 * default, an sp2 over the default, the default itself, a lazily made parser, a byte of 1, or
 * null.
 */
package app.core;

public final class ProtoRequestMessage extends wo2 {
    // Field names are looked up by name through the message info.
    private static final ProtoRequestMessage zzc;
    private static volatile gp2 zzd;
    private int zze;
    private vl2 zzh;
    private String zzf;
    private String zzg;

    static {
        zzc = new ProtoRequestMessage();

        wo2.j(ProtoRequestMessage.class, ProtoRequestMessage.zzc);
    }

    public ProtoRequestMessage() {
        this.zzf = "";
        this.zzg = "";
    }

    @Override
    public final Object g(int method) {
        // The method number is mapped through sl2.a_4 at index method - 1, so it must be at least
        // 1; any unmapped result throws.
        switch (sl2.a_4[method - 1]) {
            case 1:
                return new ProtoRequestMessage();
            case 2:
                return new Dk2(ProtoRequestMessage.zzc);
            case 3:
                Object[] objects = {"", "", "", ""};
                ProtoRequestMessage defaultInstance = ProtoRequestMessage.zzc;
                return new sp2(defaultInstance, "", objects);
            case 4:
                return ProtoRequestMessage.zzc;
            case 5:
                gp2 parser = ProtoRequestMessage.zzd;
                if (parser == null) {
                    // Double-checked on the class monitor with a volatile field, so only one
                    // parser, a SettingValueSupplier of kind 13, is ever stored.
                    synchronized (ProtoRequestMessage.class) {
                        parser = ProtoRequestMessage.zzd;
                        if (parser == null) {
                            parser = new SettingValueSupplier(13);
                            ProtoRequestMessage.zzd = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
