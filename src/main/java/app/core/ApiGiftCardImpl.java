/*
 * Holds the gift-card service, passed to NullChecks.checkParameter before it is stored.
 */
package app.core;

public final class ApiGiftCardImpl {
    public final ApiGiftCard service;

    public ApiGiftCardImpl(ApiGiftCard apiGiftCard) {
        NullChecks.checkParameter(apiGiftCard, "apiGiftCard");
        this.service = apiGiftCard;
    }
}
