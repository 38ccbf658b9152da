package app.core;

/** datatransport's value class of ExternalPRequestContext: the product the request's origin is tied to. */
public final class ExternalRequestContextValue extends ExternalRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalRequestContextValue(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }
}
