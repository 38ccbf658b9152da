package com.ixnevia.zigap.ui.giftcard

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ContactIdle
import app.core.GiftCardRepository
import app.core.publishCall
import com.ixnevia.zigap.model.giftcard.BodyGiftCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The gift card screen's state: the verifyGiftCode link it posts to and the state of the last check. */
@Keep
@HiltViewModel
class GiftCardViewModel @Inject constructor(@JvmField val giftCardRepository: GiftCardRepository) : ViewModel() {
    private var link: String = ""
    val fillGiftCardLink: String get() = link

    @JvmField
    val giftCardFlow = MutableStateFlow<Any?>(ContactIdle)

    fun setFillGiftCardLink(link: String) {
        this.link = link
    }

    /** Checks and applies the code; giftCardFlow ends in SuccessState(answer) or ErrorState(refusal). */
    fun giftCard(body: BodyGiftCard): Job = viewModelScope.launch {
        publishCall(giftCardFlow) { giftCardRepository.giftCard(fillGiftCardLink, body) }
    }
}
