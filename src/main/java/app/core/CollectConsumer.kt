package app.core

import androidx.paging.AsyncPagingDataDiffer

/** The receiver of a paged list's page data (CaseContinuation's case 7): the list's differ. */
typealias CollectConsumer = AsyncPagingDataDiffer<Any>
