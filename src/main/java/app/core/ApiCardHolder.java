/*
 * Holds one ApiCardWrapper; the checkNotNullParameter call makes a null argument throw at
 * construction.
 */
package app.core;

public final class ApiCardHolder {

    public final ApiCardWrapper apiCard;

    public ApiCardHolder(ApiCardWrapper apiCardImpl) {
        Intrinsics.checkNotNullParameter(apiCardImpl, "apiCardImpl");
        this.apiCard = apiCardImpl;
    }
}
