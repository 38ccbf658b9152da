/*
 * Message type with six string fields and two long fields. One bit in bitField0_ tracks whether
 * each field is present. Each static setter stores a value and sets its bit, each static clearer
 * restores the default instance's value and drops the bit, and each hasX tests the bit. The static
 * block creates the shared DEFAULT_INSTANCE and passes it to wo2.j; newBuilder and g then work
 * from that instance.
 */
package app.core;

import app.core.Hj2;
import app.core.gp2;
import app.core.sl2;
import app.core.sp2;
import app.core.tl2;
import app.core.wo2;

public final class TrackMetadata extends wo2 {
    private static final TrackMetadata DEFAULT_INSTANCE;
    private static volatile gp2 PARSER;
    private String album_ = "";
    private String artist_ = "";
    /**
     * Presence bits: title 0x1, artist 0x2, album 0x4, durationMs 0x8, genre 0x10, sourceUri 0x20,
     * coverUrl 0x40, timestampMs 0x80. Getters return the field whether or not its bit is set, so
     * use hasX to tell a default value from a set one.
     */
    private int bitField0_;
    private long durationMs_;
    private String genre_ = "";
    private String coverUrl_ = "";
    private String sourceUri_ = "";
    private String title_ = "";
    private long timestampMs_;

    static {
        TrackMetadata instance = new TrackMetadata();
        DEFAULT_INSTANCE = instance;
        // Runs once, when the class initializes, so DEFAULT_INSTANCE is in place before any static
        // method can return it.
        wo2.j(TrackMetadata.class, instance);
    }


    public static tl2 newBuilder() {
        // The builder comes from m() on the default instance and is cast to tl2.
        return (tl2) DEFAULT_INSTANCE.m();
    }

    public static TrackMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearSourceUri(TrackMetadata track) {
        // -33 is ~0x20, so only the sourceUri bit is cleared. Each clearer uses the complement of
        // its own bit the same way; for example, -17 is ~0x10 for genre.
        track.bitField0_ &= -33;
        track.sourceUri_ = DEFAULT_INSTANCE.sourceUri_;
    }

    public static void setGenre(TrackMetadata track, String genre) {
        // OR sets this bit and leaves the others alone. With bitField0_ at 0x1 (title set),
        // setGenre gives 0x11.
        track.bitField0_ |= 16;
        track.genre_ = genre;
    }

    public static void clearCoverUrl(TrackMetadata track) {
        track.bitField0_ &= -65;
        track.coverUrl_ = DEFAULT_INSTANCE.coverUrl_;
    }

    public static void clearTitle(TrackMetadata track) {
        track.bitField0_ &= -2;
        track.title_ = DEFAULT_INSTANCE.title_;
    }

    public static void clearAlbum(TrackMetadata track) {
        track.bitField0_ &= -5;
        track.album_ = DEFAULT_INSTANCE.album_;
    }

    public static void clearGenre(TrackMetadata track) {
        track.bitField0_ &= -17;
        track.genre_ = DEFAULT_INSTANCE.genre_;
    }

    public static void clearArtist(TrackMetadata track) {
        track.bitField0_ &= -3;
        track.artist_ = DEFAULT_INSTANCE.artist_;
    }

    public static void setArtist(TrackMetadata track, String artist) {
        track.bitField0_ |= 2;
        track.artist_ = artist;
    }

    public static void setSourceUri(TrackMetadata track, String source) {
        track.bitField0_ |= 32;
        track.sourceUri_ = source;
    }

    public static void setDurationMs(TrackMetadata track, long duration) {
        track.bitField0_ |= 8;
        track.durationMs_ = duration;
    }

    public static void setTitle(TrackMetadata track, String title) {
        track.bitField0_ |= 1;
        track.title_ = title;
    }

    public static void setCoverUrl(TrackMetadata track, String cover) {
        track.bitField0_ |= 64;
        track.coverUrl_ = cover;
    }

    public static void setTimestampMs(TrackMetadata track, long timestamp) {
        track.bitField0_ |= 128;
        track.timestampMs_ = timestamp;
    }


    public static void setAlbum(TrackMetadata track, String album) {
        track.bitField0_ |= 4;
        track.album_ = album;
    }

    @Override
    public final Object g(final int methodIndex) {
        // methodIndex is first mapped through sl2.a_4 at index methodIndex - 1. The case labels
        // are values from that table, not raw indices. A value with no case throws
        // UnsupportedOperationException.
        switch (sl2.a_4[methodIndex - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte) 1;
            }
            case 5: {
                gp2 parser;
                // The parser is created lazily with double-checked locking on the class. Because
                // PARSER is volatile, the unlocked first read sees a fully built Hj2.
                if ((parser = TrackMetadata.PARSER) == null) {
                    synchronized (TrackMetadata.class) {
                        if (TrackMetadata.PARSER == null) {
                            TrackMetadata.PARSER = new Hj2(13);
                        }
                        parser = TrackMetadata.PARSER;
                    }
                }
                return parser;
            }
            case 4: {
                return TrackMetadata.DEFAULT_INSTANCE;
            }
            case 3: {
                final Object[] objects = {"", "", "", "", "", "", "", "", ""};
                final TrackMetadata defaultInstance = TrackMetadata.DEFAULT_INSTANCE;
                return new sp2(defaultInstance, "", objects);
            }
            case 2: {
                // Each call returns a new tl2 built around the shared default instance.
                return new tl2(TrackMetadata.DEFAULT_INSTANCE);
            }
            case 1: {
                // Returns a fresh instance on every call, unlike case 4, which returns the shared
                // default.
                return new TrackMetadata();
            }
        }
    }

    public final String getAlbum() {
        return this.album_;
    }

    public final String getArtist() {
        return this.artist_;
    }

    public final long getDurationMs() {
        return this.durationMs_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getCoverUrl() {
        return this.coverUrl_;
    }

    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    public final String getSourceUri() {
        return this.sourceUri_;
    }

    public final String getGenre() {
        return this.genre_;
    }

    public final boolean hasAlbum() {
        // Example: after setAlbum, bitField0_ contains 0x4 and this returns true; clearAlbum's
        // mask of -5 removes the bit again.
        return (this.bitField0_ & 0x4) != 0x0;
    }

    public final boolean hasArtist() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    public final boolean hasDurationMs() {
        return (this.bitField0_ & 0x8) != 0x0;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    public final boolean hasCoverUrl() {
        return (this.bitField0_ & 0x40) != 0x0;
    }

    public final boolean hasTimestampMs() {
        return (this.bitField0_ & 0x80) != 0x0;
    }

    public final boolean hasSourceUri() {
        return (this.bitField0_ & 0x20) != 0x0;
    }

    public final boolean hasGenre() {
        return (this.bitField0_ & 0x10) != 0x0;
    }
}
