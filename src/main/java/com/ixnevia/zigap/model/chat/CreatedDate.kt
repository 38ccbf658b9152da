/*
 * Holds a creation date as raw text plus display date and time strings.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class CreatedDate(var raw : String? = null,
                       var displayDate : String? = null,
                       var time : String? = null)
