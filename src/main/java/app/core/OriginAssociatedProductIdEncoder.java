package app.core;

import java.io.IOException;

/**
 * Writes a request's originAssociatedProductId under a fixed key. Any obj that is not an
 * ExternalRequestContextValue fails with ClassCastException.
 */
public final class OriginAssociatedProductIdEncoder implements FieldEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldKey ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldKey.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExternalRequestContext prequest = (ExternalRequestContext) obj;
        ValueWriter vw = (ValueWriter) obj2;
        vw.write(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, ((ExternalRequestContextValue) prequest).originAssociatedProductId);
    }
}
