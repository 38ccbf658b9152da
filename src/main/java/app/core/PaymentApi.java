package app.core;

import com.ixnevia.zigap.model.order.OrderApiResponse;
import com.ixnevia.zigap.model.payment.RedirectBank;

/**
 * Each call takes a trailing Continuation2 that receives the result. The returned Object is either
 * the result or a suspension marker.
 */
public interface PaymentApi {
    @NamedTag
    Object fetchOrder(
            @HeaderParam String accessToken,
            Continuation2<? super OrderApiResponse> continuation
    );

    @NamedTag
    Object fetchRedirectBank(
            @HeaderParam String accessToken,
            Continuation2<? super RedirectBank> continuation
    );

    @PostRequest
    Object verifyPurchase(
            @HeaderParam String accessToken,
            @NamedParam("purchaseToken") String purchaseToken,
            Continuation2<? super ApiResult<Object>> continuation
    );
}
