/*
 * Retrofit interface for card endpoints under /api/v2.1/card, plus one under finance-chat. Every
 * method takes a Kotlin Continuation, so callers use it as a suspend function, and the result
 * comes back as an ApiResult. Arguments reach the server as query parameters, path segments or a
 * request body, as each annotation sets. The key names are sent exactly as spelled here, capitals
 * included.
 */
package app.core;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

import com.ixnevia.zigap.model.card.AddCardRequest;
import com.ixnevia.zigap.model.card.BankInfoResponse;
import com.ixnevia.zigap.model.card.CardResponse;
import com.ixnevia.zigap.model.card.CardStatusResponse;
import com.ixnevia.zigap.model.card.UpdateCardRequest;
import com.ixnevia.zigap.model.chat.FinanceChatResponse;

public interface CardApi {

    /**
     * There is no request data, and the Void result means callers only learn whether the call
     * succeeded.
     */
    @POST("/api/v2.1/card/send-otp")
    Object sendOtp(Continuation<? super ApiResult<Void>> continuation);


    @GET("/api/v2.1/card/get-bank-info")
    Object getBankInfo(@Query("cardNumber") String cardNumber, Continuation<? super ApiResult<BankInfoResponse>> continuation);


    @POST("/api/v2.1/card")
    Object addCard(@Body AddCardRequest addCardRequest, Continuation<? super ApiResult<Void>> continuation);


    /**
     * Paging is done by the server: each call fetches one page of pageSize cards at pageNumber,
     * filtered by the isOrigin flag.
     */
    @GET("/api/v2.1/card")
    Object getCards(
            @Query("IsOrigin")
            boolean isOrigin,
            @Query("PageNumber")
            int pageNumber,
            @Query("PageSize")
            int pageSize,
            Continuation<? super ApiResult<CardResponse>> continuation
    );


    @PUT("/api/v2.1/card/{id}")
    Object updateCard(@Path("id") int id, @Body UpdateCardRequest updateCardRequest, Continuation<? super ApiResult<Void>> continuation);


    @DELETE("/api/v2.1/card/{id}")
    Object deleteCard(@Path("id") int id, Continuation<? super ApiResult<Void>> continuation);


    @GET("/api/v2.1/card/handle-next-step")
    Object handleNextStep(@Query("payMessageType") String payMessageType, @Query("chatSessionId") long chatSessionId, Continuation<? super ApiResult<FinanceChatResponse>> continuation);


    /**
     * Returns a raw ResponseBody rather than a converted model, so the caller reads and closes the
     * bytes itself.
     */
    @GET("/api/v2.1/card/get-shaparak-key")
    Object getShaparakKey(@Query("keyId") String keyId, Continuation<? super ApiResult<ResponseBody>> continuation);


    /**
     * The session id is sent as ChatSessionId, capitalised, while handleNextStep sends
     * chatSessionId.
     */
    @GET("/api/v2.1/card/inquery-card-status")
    Object inquireCardStatus(@Query("transactionId") String transactionId, @Query("ChatSessionId") long chatSessionId, Continuation<? super ApiResult<CardStatusResponse>> continuation);


    /**
     * The description is the whole request body, encoded by whatever converter the Retrofit
     * instance uses for a String.
     */
    @POST("/api/v2.1/finance-chat/add-description-to-receipt/{transactionId}")
    Object addDescriptionToReceipt(@Path("transactionId") String transactionId, @Body String description, Continuation<? super ApiResult<Void>> continuation);
}
