/*
 * Describes one menu entry by id, titles and icon resource id, with isColoredPng defaulting to
 * false.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class ServiceMenu(
    val id: Int,
    val englishName: String,
    val title: String,
    val iconResId: Int,
    val isColoredPng: Boolean = false,
)
