package app.core;

public final class ApiCardWrapper {
    public final CardApi card;

    public ApiCardWrapper(CardApi cardApi) {
        // Passed through cw0.w under the name "apiCard" before it is stored.
        cw0.w(cardApi, "apiCard");
        this.card = cardApi;
    }

    /** The card service under the name CardFetchCoroutine reads it by. */
    public final CardApi getService() {
        return card;
    }
}
