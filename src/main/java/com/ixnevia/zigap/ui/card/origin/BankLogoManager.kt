package com.ixnevia.zigap.ui.card.origin

import com.ixnevia.zigap.R

/** The logo of a bank by its name; the app ships no bank logos, so each bank shows the placeholder. */
object BankLogoManager {
    @JvmStatic
    fun getLogoResId(bankName: String?): Int = R.drawable.ic_place_holder
}
