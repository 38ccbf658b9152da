/*
 * Holds the metadata of one stored entry: path, sealed flag, comment, offset, sizes, method,
 * checksum, version, flags, three optional times, and optional uid, gid and mode. The full
 * constructor passes path and comment with their names to cw0.w before storing them. The masked
 * constructor replaces chosen arguments with defaults and always leaves uid, gid and mode null.
 */
package app.core;

import java.util.ArrayList;

public final class FileEntry {
    public final Ed1 canonicalPath;
    public final boolean isSealed;
    public final String comment;
    public final long offset;
    public final long size;
    public final long compressedSize;
    public final int method;
    public final long crc;
    public final int version;
    public final int flags;
    public final Long lastModifiedTime;
    public final Long creationTime;
    public final Long accessTime;
    public final Integer uid;
    public final Integer gid;
    public final Integer mode;
    public final ArrayList children;

    public FileEntry(Ed1 canonicalPath, boolean isSealed, String comment, long offset, long size, long compressedSize, int method, long crc, int version, int flags, Long lastModifiedTime, Long creationTime, Long lastAccessTime, Integer uid, Integer gid, Integer mode) {
        cw0.w(canonicalPath, "canonicalPath");
        cw0.w(comment, "comment");
        this.canonicalPath = canonicalPath;
        this.isSealed = isSealed;
        this.comment = comment;
        this.offset = offset;
        this.size = size;
        this.compressedSize = compressedSize;
        this.method = method;
        this.crc = crc;
        this.version = version;
        this.flags = flags;
        this.lastModifiedTime = lastModifiedTime;
        this.creationTime = creationTime;
        // The parameter named lastAccessTime is stored as accessTime.
        this.accessTime = lastAccessTime;
        this.uid = uid;
        this.gid = gid;
        this.mode = mode;
        // Every other field is fixed at construction; this list starts empty but is public and
        // mutable.
        this.children = new ArrayList();
    }

    // Bits of mask select the default for each optional argument.
    public FileEntry(Ed1 path, boolean sealed, String comment, long offset, long size, long compressedSize, int method, long crc, int version, int flags, Long lastModifiedTime, Long creationTime, Long accessTime, int mask) {
        // Mask bit 4 blanks the comment, bits 8 through 512 set the numeric fields to -1, and bits
        // 1024 through 4096 null the times; for example, mask 4 | 128 = 132 keeps every argument
        // except the comment and crc.
        this(path, sealed, (mask & 4) != 0 ? "" : comment, (mask & 8) != 0 ? -1L : offset, (mask & 16) != 0 ? -1L : size, (mask & 32) != 0 ? -1L : compressedSize, (mask & 64) != 0 ? -1 : method, (mask & 128) != 0 ? -1L : crc, (mask & 256) != 0 ? -1 : version, (mask & 512) != 0 ? -1 : flags, (mask & 1024) != 0 ? null : lastModifiedTime, (mask & 2048) != 0 ? null : creationTime, (mask & 4096) != 0 ? null : accessTime, null, null, null);
    }
}
