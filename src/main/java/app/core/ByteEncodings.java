package app.core;

import com.google.common.io.BaseEncoding;

/**
 * The encoding of a request payload that goes into a query string (Guava's base64, as gRPC's
 * OkHttp stream writes it; DelegatingHolder's outbound stream).
 */
public final class ByteEncodings {
    public static final BaseEncoding DEFAULT = BaseEncoding.base64();

    private ByteEncodings() {
    }
}
