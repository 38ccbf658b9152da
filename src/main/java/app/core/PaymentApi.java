/*
 * Declares Retrofit payment calls, each in suspend form with a trailing Continuation and an Object
 * return. Every first parameter is marked @Url, so its value is the full request URL. The POST
 * sends purchaseToken as a query parameter and returns an ApiResult.
 */
package app.core;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

import com.ixnevia.zigap.model.order.OrderApiResponse;
import com.ixnevia.zigap.model.payment.RedirectBank;

public interface PaymentApi {
    @GET
    Object fetchOrder(
            @Url String accessToken,
            Continuation<? super OrderApiResponse> continuation
    );

    @GET
    Object fetchRedirectBank(
            @Url String accessToken,
            Continuation<? super RedirectBank> continuation
    );

    @POST
    Object verifyPurchase(
            @Url String accessToken,
            @Query("purchaseToken") String purchaseToken,
            Continuation<? super ApiResult<Object>> continuation
    );
}
