/*
 * Holds a message default instance, an info string and its object array, and decodes an int of
 * flags from the string's leading characters. getKind turns those flags into one of three kinds.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MessageInfo {

    public final String text;
    public final Object[] args;
    public final int flags;
    public final MessageLite descriptor;


    public MessageInfo(GeneratedMessageLite defaultInstance, String text, Object[] objects) {
        descriptor = defaultInstance;
        this.text = text;
        args = objects;
        char c0 = text.charAt(0);
        // Below 0xD800 the single char is itself the flags value.
        if (c0 < '\ud800') {
            flags = c0;
            return;
        }
        // Characters at or above 0xD800 carry 13 more bits of the value
        int result = c0 & 0x1fff;
        int offset = 13;
        char c;
        // Example: 0xE005 followed by 0x0003 gives 5 | (3 << 13) = 24581. Empty text, or text with
        // no char below 0xD800, throws StringIndexOutOfBoundsException.
        for (int index = 1; ; ++index, offset += 13) {
            c = text.charAt(index);
            if (c < '\ud800') {
                break;
            }
            result |= (c & 0x1fff) << offset;
        }
        flags = result | (c << offset);
    }

    public final MessageLite getDescriptor() {
        return descriptor;
    }

    public final int getKind() {
        int v;
        // Value 1 takes precedence over 4: flags 24581 gives 1, flags 4 gives 3 and flags 0 gives
        // 2.
        int v1 = flags;
        if ((v1 & 1) != 0) {
            v = 1;
        } else if ((v1 & 4) == 4) {
            v = 3;
        } else {
            v = 2;
        }
        return v;
    }

    public final String getText() {
        return text;
    }

    public final Object[] getArgs() {
        return args;
    }

}
