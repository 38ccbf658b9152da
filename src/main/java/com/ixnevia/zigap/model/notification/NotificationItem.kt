/*
 * Describes one notification by numeric id, title, description and image URL.
 */
package com.ixnevia.zigap.model.notification

import androidx.annotation.Keep

@Keep
data class NotificationItem(val id: Int, val title: String, val description: String, val imageUrl: String)
