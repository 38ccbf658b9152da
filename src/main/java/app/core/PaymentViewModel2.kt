package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnevia.zigap.model.card.AddCardRequest
import com.ixnevia.zigap.model.card.BankInfoResponse
import com.ixnevia.zigap.model.card.CardDto
import com.ixnevia.zigap.model.card.UpdateCardRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The bank cards' view model (the "CardViewModel" of the logs): the saved cards of the chosen tab,
 * paged, the bank of a card number being typed, and adding, renaming and deleting cards. The
 * Shaparak key store keeps the keys of card-to-card payments.
 */
@HiltViewModel
class PaymentViewModel2(
    @JvmField val repository: ApiCardHolder,
    @JvmField val shaparakKeyStore: ShaparakKeyStore?
) : ViewModel() {
    private val api: CardApi get() = repository.apiCard.card

    @JvmField val bankInfoList = ObservableLiveData<MutableList<CardDto>>(ArrayList())
    @JvmField val bankInfoListView = bankInfoList
    @JvmField val loadingState = ObservableLiveData(false)
    @JvmField val loadingStateView = loadingState
    @JvmField val processingState = ObservableLiveData(false)
    @JvmField val processingStateView = processingState
    @JvmField val errorMessage = ObservableLiveData<String?>()
    @JvmField val successMessage = ObservableLiveData<String?>()
    /** The receipt description's send result (RegistrationTask), success or failure. */
    @JvmField val messageView = ObservableLiveData<String?>()
    @JvmField val cardDeleted = ObservableLiveData<Int?>()
    @JvmField val cardAdded = MutableLiveData(false)
    /** The bank of the card number being typed (looked up from its first six digits). */
    @JvmField val bankInfo = MutableLiveData<BankInfoResponse?>()
    /** The number just refused as already saved, else null. */
    @JvmField val duplicateState = MutableLiveData<String?>()
    @Suppress("UNCHECKED_CAST") @JvmField val errorState = errorMessage as MutableLiveData<String>
    /** Set when a card is saved on the add screen (AddCardFragment hands it to CardFlowCoordinator); unset until then. */
    @JvmField val successState = ObservableLiveData<Boolean>()

    var lastRequestedBin: String? = null
    var currentPage = 1
    var isLastPage = false
    var isOrigin = true
    val pageSize = 10

    /** Forgets the bank and duplicate results of the number being typed. */
    fun clearPendingState() {
        lastRequestedBin = null
        bankInfo.value = null
        duplicateState.value = null
    }

    /** Shows the tab's cards: origin (the user's own) or destination cards, from the first page when reset. */
    fun setProcessing(reset: Boolean, origin: Boolean) {
        loadCards(reset, origin)
    }

    /** The bank of the card whose number starts with bin, or null when the server has none. */
    suspend fun fetchBankInfo(bin: String): BankInfoResponse? {
        val result: ApiResult<BankInfoResponse> = api.getBankInfo(bin)
        return if (result.isSuccessful) result.body as BankInfoResponse? else null
    }

    /** Loads the next page of the tab's cards (the first page again after reset). */
    fun loadCards(reset: Boolean, origin: Boolean): Job = viewModelScope.launch {
        if (reset || origin != isOrigin) {
            isOrigin = origin
            currentPage = 1
            isLastPage = false
            bankInfoList.value = ArrayList()
        }
        if (isLastPage) return@launch
        loadingState.value = true
        fetchCards(origin)
    }

    /** Saves a card; a number the server already holds sets duplicateState. */
    fun submitCard(cardNumber: String, holderName: String?): Job = viewModelScope.launch {
        processingState.value = true
        try {
            val result: ApiResult<Void> =
                api.addCard(AddCardRequest(cardNumber, holderName ?: ""))
            when {
                result.isSuccessful -> {
                    cardAdded.value = true
                    successMessage.value = "کارت با موفقیت ثبت شد"
                    loadCards(true, true).join()
                }
                result.code() == 409 -> duplicateState.value = cardNumber
                else -> errorMessage.value = ApiErrors.message(result)
            }
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            processingState.value = false
        }
    }

    /** Renames a card, or makes it the default one. */
    fun updateCard(cardId: Int, isDefault: Boolean, cardName: String?): Job = viewModelScope.launch {
        processingState.value = true
        try {
            val result: ApiResult<Void> =
                api.updateCard(cardId, UpdateCardRequest(isDefault, cardName))
            if (result.isSuccessful) {
                successMessage.value = "کارت با موفقیت بروزرسانی شد"
                bankInfoList.value = (bankInfoList.value ?: ArrayList()).map {
                    when {
                        it.id == cardId -> it.copy(cardHolderName = cardName ?: it.cardHolderName, isDefault = isDefault || it.isDefault)
                        isDefault && it.isDefault -> it.copy(isDefault = false)
                        else -> it
                    }
                }.toMutableList()
            } else {
                errorMessage.value = ApiErrors.message(result)
            }
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            processingState.value = false
        }
    }

    /** A card just saved by the add screen (itemId: the chat message that asked for it, 0 for none). */
    fun onCardAdded(itemId: Long, cardNumber: String, cardId: Int) {
        successMessage.value = "کارت با موفقیت ثبت شد"
        successState.value = true
        processingState.value = false
    }

    /** Registers a saved card with Shaparak: the server's key for it goes to the key store. */
    fun confirmTransaction(itemId: Long, keyId: String, cardId: Int): Job = viewModelScope.launch {
        processingState.value = true
        try {
            val result: ApiResult<okhttp3.ResponseBody> = api.getShaparakKey(keyId)
            val key = (result.body as okhttp3.ResponseBody?)?.string()
            if (result.isSuccessful && !key.isNullOrEmpty()) shaparakKeyStore?.encryptAndStore(key)
            else errorMessage.value = ApiErrors.message(result)
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            processingState.value = false
        }
    }

    fun deleteCard(cardId: Int): Job = viewModelScope.launch {
        processingState.value = true
        try {
            val result: ApiResult<Void> = api.deleteCard(cardId)
            if (result.isSuccessful) {
                bankInfoList.value = (bankInfoList.value ?: ArrayList()).filter { it.id != cardId }.toMutableList()
                cardDeleted.value = cardId
            } else {
                errorMessage.value = "امکان حذف این کارت وجود ندارد"
            }
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            processingState.value = false
        }
    }

    /** The card-to-card step the server asked for next (handleNextStep); its answer joins the conversation. */
    @JvmField val pendingFinanceChat = ObservableLiveData<com.ixnevia.zigap.model.chat.FinanceChatResponse?>()

    /** The next step's answer under the name CardToCardCallback reads it by. */
    @JvmField val pendingNextMessage = pendingFinanceChat

    /** Set when the transfer's one-time code was sent again (sendOtp): the card-to-card screen then waits for its SMS. */
    @JvmField val smsPermissionRequested = ObservableLiveData(false)

    /** A card's status for a request, as the server answers it: (request id, status). */
    @JvmField val cardStatus = ObservableLiveData<Pair<String, com.ixnevia.zigap.model.card.CardStatusResponse>>()

    fun requestNextMessage(chatSessionId: Long, payMessageType: String): Job = sendPayMessage(chatSessionId, payMessageType)

    /** Asks the server to send the transfer's one-time code (by SMS) again. */
    fun sendOtp(): Job = viewModelScope.launch {
        try {
            val result: ApiResult<Void> = api.sendOtp()
            if (result.isSuccessful) smsPermissionRequested.value = true
            else errorMessage.value = ApiErrors.message(result)
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        }
    }

    /** A destination card picked for a request: its status (holder name, message) as the server has it. */
    fun selectCard(chatSessionId: Long, requestId: String, cardId: Int): Job = inquireCardStatus(chatSessionId, requestId)

    /** A card registered in the browser: its status for the request, once the registration's code comes back. */
    fun checkCardRegistration(chatSessionId: Long, requestId: String, chatId: Int): Job = inquireCardStatus(chatSessionId, requestId)

    private fun inquireCardStatus(chatSessionId: Long, requestId: String): Job = viewModelScope.launch {
        try {
            val result: ApiResult<com.ixnevia.zigap.model.card.CardStatusResponse> = api.inquireCardStatus(requestId, chatSessionId)
            val status = result.body as com.ixnevia.zigap.model.card.CardStatusResponse?
            if (result.isSuccessful && status != null) cardStatus.value = Pair(requestId, status)
            else errorMessage.value = ApiErrors.message(result)
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        }
    }

    fun sendPayMessage(chatSessionId: Long, payMessageType: String): Job = viewModelScope.launch {
        try {
            val result: ApiResult<com.ixnevia.zigap.model.chat.FinanceChatResponse> = api.handleNextStep(payMessageType, chatSessionId)
            if (result.isSuccessful) pendingFinanceChat.value = result.body as com.ixnevia.zigap.model.chat.FinanceChatResponse?
            else errorMessage.value = ApiErrors.message(result)
        } catch (e: Exception) {
            errorMessage.value = "خطا در برقراری ارتباط با سرور"
        }
    }
}


/** The message of a refused call: the server's "message", a plain-text body itself, else its status. */
object ApiErrors {
    @JvmStatic
    fun message(result: HttpResponse): String {
        val text = result.errorBody?.string().orEmpty()
        val message = runCatching { com.google.gson.JsonParser.parseString(text).asJsonObject.get("message").asString }.getOrNull()
            ?: text.takeIf { it.isNotBlank() && result.errorBody?.contentType()?.subtype == "plain" }
        return message ?: ApiConfig.getMessageForStatusCode(result.code())
    }
}
