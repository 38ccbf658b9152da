package com.ixnevia.zigap.util

import androidx.annotation.Keep
import com.ixnevia.zigap.model.chat.PayMessage

// مدلی برای حمل داده‌های ساختاریافته
@Keep
data class ParsedFinanceData(
    val extractedText: String?,      // متن استخراج شده
    val payMessage: PayMessage?      // دیتا ساختاریافته پرداخت
)
