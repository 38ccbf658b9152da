package com.ixnevia.zigap.model.filesearch

import android.net.Uri

/**
 * A file the user picked to send with a question: id is the picked uri as a string, remoteIds the
 * ids the server gave the uploaded parts.
 */
data class AttachmentPreview(
    val id: String,
    val uri: Uri,
    val name: String,
    val extension: String,
    val isImage: Boolean,
    val state: UploadState = UploadState.LOADING,
    var remoteIds: List<Long> = emptyList()
)
