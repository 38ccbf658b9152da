package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.referralcode.ReferralGetListResponse
import com.ixnevia.zigap.model.share.ResponseShare

/** The referral calls, at the createReferrerCode and getReferredPersons links of the registry. */
class ReferralCodeRepository(@JvmField val apiReferralCode: ApiReferralCodeImpl) {
    /** The service holder under the name ReferrerCodeFetcher reads it by. */
    val remote: ApiReferralCodeImpl get() = apiReferralCode

    private fun link(rel: String): String =
        (AppGlobals.settingsCache[rel] as Link?)?.href ?: throw IllegalStateException("No link $rel")

    /** The user's referral link (created on first ask) to share. */
    suspend fun createReferrerCode(): ResponseShare =
        FinanceCalls.body(apiReferralCode.service.fetch(link("createReferrerCode")))

    /** The people who joined with the user's code. */
    suspend fun referrals(): Result<ReferralGetListResponse> = runCatching {
        FinanceCalls.body(apiReferralCode.service.getReferredPersons(link("getReferredPersons")))
    }
}
