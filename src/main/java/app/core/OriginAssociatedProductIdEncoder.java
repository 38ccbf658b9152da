/*
 * Firebase ObjectEncoder that writes the single field originAssociatedProductId from an external
 * request context into the encoder context. One shared INSTANCE and one field descriptor are
 * reused for every call.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExternalRequestContext prequest = (ExternalRequestContext) obj;
        ObjectEncoderContext vw = (ObjectEncoderContext) obj2;
        // The context must be an ExternalRequestContextValue, or the cast throws
        // ClassCastException.
        vw.add(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, ((ExternalRequestContextValue) prequest).originAssociatedProductId);
    }
}
