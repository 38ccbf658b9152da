/*
 * Handles two kinds of packet, told apart by eight-byte prefixes, and writes format details into
 * eventSink.primary. A HEADER_ID packet builds a RequestBuilder with the mime type "audio/opus",
 * byte 9 as minHeight, 48000 as maxWidth and the parsed header entries, unless a format is already
 * present. A TAGS_ID packet is processed once until reset(true), replacing the format's policy
 * with the tag remapped through a parsed TagTable. Other packets return false.
 */
package app.core;

import app.core.Qr;
import app.core.bW0;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends AbstractSeekTracker {
    public static final byte[] HEADER_ID = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] TAGS_ID = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean seenTagsAtom;

    /**
     * Peeks without consuming the data: the reader position is saved and restored around the read.
     * A reader with fewer bytes available than the prefix length returns false at once.
     */
    public static boolean matchesPrefix(AtomReader atomReader, byte[] prefix) {
        if (atomReader.available() < prefix.length) {
            return false;
        }
        int position = atomReader.position;
        byte[] bytes = new byte[prefix.length];
        atomReader.readBytes(0, prefix.length, bytes);
        atomReader.setPosition(position);
        return Arrays.equals(bytes, prefix);
    }

    @Override
    public final long readSample(AtomReader atomReader) {
        byte[] data = atomReader.data;
        long packetDuration = JsonTypeAdapters.getPacketDuration(data[0], data.length > 1 ? data[1] : (byte) 0);
        // Multiplies retryCount by the packet duration and divides by 1,000,000 using long
        // arithmetic. For example, retryCount 960 with a duration of 20000 gives 19,200,000 /
        // 1,000,000 = 19, and the fraction is dropped.
        return this.retryCount * packetDuration / 1000000L;
    }

    @Override
    public final boolean handleSeek(AtomReader atomReader, long position, DispatchHolder eventSink) throws BitmapDecodeFailure {
        if (matchesPrefix(atomReader, HEADER_ID)) {
            // Copies only up to limit, so any trailing bytes of a larger backing array are not
            // parsed.
            byte[] header = Arrays.copyOf(atomReader.data, atomReader.limit);
            // Reads byte 9 as unsigned, so a stored 0xFF gives 255 rather than -1.
            int minHeight = header[9] & 0xff;
            ArrayList headers = JsonTypeAdapters.parseHeaders(header);
            // Keeps a format that is already in the sink. The header is still parsed above, but
            // its result is discarded.
            if (((ErrorInfo) eventSink.primary) != null) {
                return true;
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.mimeType = bW0.m("audio/opus");
            requestBuilder.minHeight = minHeight;
            requestBuilder.maxWidth = 48000;
            requestBuilder.entries = headers;
            eventSink.primary = new ErrorInfo(requestBuilder);
            return true;
        }
        if (!matchesPrefix(atomReader, TAGS_ID)) {
            Qr.z((ErrorInfo) eventSink.primary);
            return false;
        }
        Qr.z((ErrorInfo) eventSink.primary);
        if (this.seenTagsAtom) {
            return true;
        }
        this.seenTagsAtom = true;
        // Skips the eight prefix bytes so the tag reader starts right after them.
        atomReader.skip(8);
        TagTable tagTable = LazyFactory.create(RequestParams.fromArray((String[]) LazyFactory.read(atomReader, false, false).value));
        // When no tag table results, the format is left as it was, but the packet still counts as
        // handled and the flag stays set.
        if (tagTable == null) {
            return true;
        }
        // Rebuilds from the current format and changes only policy, so the fields taken from the
        // header carry over.
        RequestBuilder builder = ((ErrorInfo) eventSink.primary).toBuilder();
        builder.policy = tagTable.remap(((ErrorInfo) eventSink.primary).tag);
        eventSink.primary = new ErrorInfo(builder);
        return true;
    }

    @Override
    public final void reset(boolean resetHeaders) {
        super.reset(resetHeaders);
        // seenTagsAtom is cleared only by a reset with resetHeaders true, so after a plain reset
        // further tag packets are still ignored.
        if (resetHeaders) {
            this.seenTagsAtom = false;
        }
    }
}
