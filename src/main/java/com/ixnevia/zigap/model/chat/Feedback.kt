/*
 * Holds a feedback status and a badge message, both nullable strings.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class Feedback(var status : String? = null,
                    var badgeMessage : String? = null)
