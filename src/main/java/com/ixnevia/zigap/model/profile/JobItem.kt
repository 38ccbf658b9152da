/*
 * Job entry: id and title are required, while the timestamps and deleted flag may be null.
 */
package com.ixnevia.zigap.model.profile

import androidx.annotation.Keep

@Keep
data class JobItem(
    val id: Int,
    val title: String,
    val createdOn: String?,
    val updatedOn: String?,
    val deleted: Boolean?
)
