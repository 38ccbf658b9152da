package app.core

/** Checks a one-time code (the verifyOtp link of the link registry); see LoginSubmitCoroutine. */
class VerifyOtpRepository(@JvmField val remote: ApiVerifyOtpImpl)
