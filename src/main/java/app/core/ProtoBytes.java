package app.core;

import java.nio.charset.Charset;

/** A crash report as GenericHandler writes it to JSON bytes; its texts are UTF-8. */
public class ProtoBytes {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
