/*
 * A message type on wo2 holding a label, an enabled flag, a stored mode, an item list and a bit
 * field read by the hasBit accessors. It keeps a shared default instance registered when the class
 * loads, answers g with the same kinds of parts as other wo2 messages, and exposes read-only
 * accessors; the mode comes out as a value from 1 to 7.
 */
package app.core;

import java.util.List;

public final class SettingsMessage extends wo2 {
    // Field names are looked up by name through the message info.
    private static final SettingsMessage zzc;
    private static volatile gp2 zzd;
    private int zze;
    private boolean zzh;
    private Go2 zzi;
    private String zzg;
    private int zzf;

    static {
        zzc = new SettingsMessage();

        wo2.j(SettingsMessage.class, SettingsMessage.zzc);
    }

    public SettingsMessage() {
        this.zzg = "";
        // New messages start with an empty label and kp2.d as the item list.
        this.zzi = kp2.d;
    }

    public static SettingsMessage getDefaultInstance() {
        return SettingsMessage.zzc;
    }

    @Override
    public final Object g(int method) {
        // The lookup goes through wk2.a_4 at method - 1; the parser is created once under the
        // class lock, as a SettingValueSupplier of kind 13.
        switch (wk2.a_4[method - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new Dk2(SettingsMessage.zzc);
            case 3:
                Object[] objects = {"", "", Jk2.c, "", "", ""};
                SettingsMessage defaultInstance = SettingsMessage.zzc;
                return new sp2(defaultInstance, "", objects);
            case 4:
                return SettingsMessage.zzc;
            case 5:
                gp2 parser = SettingsMessage.zzd;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.zzd;
                        if (parser == null) {
                            parser = new SettingValueSupplier(13);
                            SettingsMessage.zzd = parser;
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

    /**
     * Counts the stored list; getItemsList returns that same list object, not a copy.
     */
    public final int getItemsCount() {
        return this.zzi.size();
    }

    public final int getModeNumber() {
        int modeValue = 0;
        // Stored values 0 to 6 map to 1 to 7 and anything else to 0; for example, a stored 3 gives
        // 4 and a stored 9 gives 0.
        switch (this.zzf) {
            case 0:
                modeValue = 1;
                break;
            case 1:
                modeValue = 2;
                break;
            case 2:
                modeValue = 3;
                break;
            case 3:
                modeValue = 4;
                break;
            case 4:
                modeValue = 5;
                break;
            case 5:
                modeValue = 6;
                break;
            case 6:
                modeValue = 7;
                break;
            default:
                modeValue = 0;
                break;
        }
        // Zero is replaced by 1, so a stored 0 and an unknown value both return 1, and the result
        // always lies between 1 and 7.
        if (modeValue == 0) {
            return 1;
        }
        return modeValue;
    }

    public final String getLabel() {
        return this.zzg;
    }

    public final List getItemsList() {
        return this.zzi;
    }

    public final boolean getEnabled() {
        return this.zzh;
    }

    /**
     * Each hasBit method tests one bit of zze, with masks 4, 2 and 1.
     */
    public final boolean hasBit4() {
        return (this.zze & 4) != 0;
    }

    public final boolean hasBit2() {
        return (this.zze & 2) != 0;
    }

    public final boolean hasBit1() {
        return (this.zze & 1) != 0;
    }
}
