/*
 * Suspends while the submitter's api submits the given uri.
 */
package app.core

import android.net.Uri

suspend fun uriSubmitJob(submitter: UriSubmitter, uri: Uri){
		submitter.api.submit(uri)
	}
