package app.core

import androidx.paging.PagingData

/** What a paged list's flow sends (CaseContinuation's case 7): the paging library's page data. */
typealias LoadEvent = PagingData<Any>
