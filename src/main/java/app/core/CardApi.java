package app.core;

import com.ixnevia.zigap.model.card.AddCardRequest;
import com.ixnevia.zigap.model.card.BankInfoResponse;
import com.ixnevia.zigap.model.card.CardResponse;
import com.ixnevia.zigap.model.card.CardStatusResponse;
import com.ixnevia.zigap.model.card.UpdateCardRequest;
import com.ixnevia.zigap.model.chat.FinanceChatResponse;

/**
 * Every call is suspend-style: it takes a Continuation2 last and returns Object.
 */
public interface CardApi {

    @PostRequest("/api/v2.1/card/send-otp")
    Object sendOtp(Continuation2<? super ApiResult<Void>> continuation);


    @GetRequest("/api/v2.1/card/get-bank-info")
    Object getBankInfo(@QueryParam("cardNumber") String cardNumber, Continuation2<? super ApiResult<BankInfoResponse>> continuation);


    @PostRequest("/api/v2.1/card")
    Object addCard(@BodyParam AddCardRequest addCardRequest, Continuation2<? super ApiResult<Void>> continuation);


    /**
     * Query keys are sent exactly as written, so their mixed capitalisation must match the server.
     */
    @GetRequest("/api/v2.1/card")
    Object getCards(
            @QueryParam("IsOrigin")
            boolean isOrigin,
            @QueryParam("PageNumber")
            int pageNumber,
            @QueryParam("PageSize")
            int pageSize,
            Continuation2<? super ApiResult<CardResponse>> continuation
    );


    /**
     * The id replaces the {id} placeholder in the path.
     */
    @PutPath("/api/v2.1/card/{id}")
    Object updateCard(@PathParam("id") int id, @BodyParam UpdateCardRequest updateCardRequest, Continuation2<? super ApiResult<Void>> continuation);


    @DeleteRequest("/api/v2.1/card/{id}")
    Object deleteCard(@PathParam("id") int id, Continuation2<? super ApiResult<Void>> continuation);


    @GetRequest("/api/v2.1/card/handle-next-step")
    Object handleNextStep(@QueryParam("payMessageType") String payMessageType, @QueryParam("chatSessionId") long chatSessionId, Continuation2<? super ApiResult<FinanceChatResponse>> continuation);


    /**
     * Returns the raw ResponseBody unparsed, so the caller must read and close it.
     */
    @GetRequest("/api/v2.1/card/get-shaparak-key")
    Object getShaparakKey(@QueryParam("keyId") String keyId, Continuation2<? super ApiResult<ResponseBody>> continuation);


    /**
     * This key is ChatSessionId, not chatSessionId as in handleNextStep; each is sent as spelled.
     */
    @GetRequest("/api/v2.1/card/inquery-card-status")
    Object inquireCardStatus(@QueryParam("transactionId") String transactionId, @QueryParam("ChatSessionId") long chatSessionId, Continuation2<? super ApiResult<CardStatusResponse>> continuation);


    /**
     * The description string is sent directly as the request body.
     */
    @PostRequest("/api/v2.1/finance-chat/add-description-to-receipt/{transactionId}")
    Object addDescriptionToReceipt(@PathParam("transactionId") String transactionId, @BodyParam String description, Continuation2<? super ApiResult<Void>> continuation);
}
