package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnevia.zigap.model.veryfyotp.VerifyOtpResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The login screens' view model (shared by LoginPhoneFragment and LoginCodeFragment through the
 * activity): sends the phone number for a one-time code, submits the code, and counts wrong codes
 * up to a lockout. [state] carries Loading, then SuccessState with the server's answer or
 * ErrorState.
 */
class ErrorContext(
    @JvmField val context: Context,
    @JvmField val repository: OtpRepository,
    @JvmField val verifyRepository: VerifyOtpRepository
) : ViewModel() {

    @JvmField
    val stateFlow = MutableStateFlow<UiState<Any?>>(ContactIdle)

    val state: StateFlow<UiState<Any?>> get() = stateFlow

    val viewState: StateFlow<UiState<Any?>> get() = stateFlow

    /** Failures that escape a login coroutine end as ErrorState. */
    @JvmField
    val errorHandler = CoroutineExceptionHandler { _, e -> stateFlow.value = ErrorState(e) }

    /** The number as the user typed it; the code screen shows it. */
    @JvmField
    var phoneNumber: String? = null

    /** The number as sent to the server, e.g. +989121234567. */
    @JvmField
    var normalizedPhone: String? = null

    @JvmField
    val countryCode = "+98"

    /** The SMS retriever hash of this app, sent with the number so the code SMS reaches it. */
    @JvmField
    var hashCode: String = ""

    @JvmField
    var attemptCount = 0

    @JvmField
    val maxAttempts = 3

    @JvmField
    var lockoutEndMillis = 0L

    @JvmField
    val lockoutDurationMillis = 30_000L

    fun isLockedOut(): Boolean = lockoutEndMillis > System.currentTimeMillis()

    /** True while a call runs; the code field then leaves the button alone. */
    fun isVerifying(): Boolean = stateFlow.value is UiState.Loading

    /**
     * The number in international form: Persian and Arabic digits become ASCII, spaces and dashes
     * go, and a leading 0, 98 or 0098 becomes +98 (09121234567 -> +989121234567).
     */
    fun normalizePhone(phone: String): String {
        val digits = StringBuilder()
        for (c in phone) {
            when (c) {
                in '\u06F0'..'\u06F9' -> digits.append('0' + (c - '\u06F0'))
                in '\u0660'..'\u0669' -> digits.append('0' + (c - '\u0660'))
                in '0'..'9', '+' -> digits.append(c)
            }
        }
        val number = digits.toString()
        return when {
            number.startsWith("+") -> number
            number.startsWith("0098") -> "+" + number.substring(2)
            number.startsWith("98") -> "+$number"
            number.startsWith("0") -> countryCode + number.substring(1)
            else -> countryCode + number
        }
    }

    fun sendOtpCode(phone: String) {
        phoneNumber = phone
        AppUtils.startCoroutine(viewModelScope, null, null, SendOtpCoroutine(this, phone, null), 3)
    }

    /** Stores the session of an accepted code: tokens and the logged-in flag. */
    fun saveLogin(response: VerifyOtpResponse) {
        AppPreferences.putString("TOKEN", response.tokenResult?.accessToken ?: "")
        AppPreferences.putString("REFRESH_TOKEN", response.tokenResult?.refreshToken ?: "")
        AppPreferences.putString("PHONE", normalizedPhone ?: "")
        AppPreferences.putBoolean("IS_LOGIN", true)
        attemptCount = 0
        lockoutEndMillis = 0L
    }
}
