package app.core

import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference

/**
 * androidx.paging's PagingDataAdapter under the R8 names the contact list uses: it hands its pages
 * to the library's AsyncPagingDataDiffer, as PagingDataAdapter does. It stands on RecyclerAdapterBase
 * rather than on the library's class because its callers take it as one (rows made with the
 * RecyclerView as parent, a ConcatAdapter's array) and its rows call getItem, which PagingDataAdapter
 * keeps protected. Load state listeners get the states as WE, the copy the contact screens read.
 */
abstract class PagingAdapterBase(diffCallback: DiffUtil.ItemCallback<Any>) : RecyclerAdapterBase() {
    @JvmField
    val differ = PagingDiffer(AsyncPagingDataDiffer(diffCallback, AdapterListUpdateCallback(this)))

    fun getItem(position: Int): Any? = differ.differ.getItem(position)

    fun peek(index: Int): Any? = differ.differ.peek(index)

    override fun getItemCount(): Int = differ.differ.itemCount

    suspend fun submitData(pagingData: PagingData<Any>) = differ.differ.submitData(pagingData)

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<Any>) = differ.differ.submitData(lifecycle, pagingData)

    fun retry() = differ.differ.retry()

    fun addLoadStateListener(listener: (Any) -> Any?) = differ.differ.addLoadStateListener { listener(WE(it)) }

    /** notifyItemChanged, under the name the contacts' long press calls. */
    fun selectAt(position: Int) = notifyItemChanged(position)
}

/** PagingDataAdapter, under the name ContactsAdapter extends. */
abstract class AdapterInterface(diffCallback: DiffUtil.ItemCallback<Any>) : PagingAdapterBase(diffCallback) {
    companion object {
        /** As PagingDataAdapter on its first insertion: a PREVENT restoration policy turns to ALLOW. */
        @JvmStatic
        fun handleInsert(adapter: AdapterInterface) {
            if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT) {
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
            }
        }
    }
}

/**
 * The differ as ContactsAdapter counts its rows: snapshotRef is the list shown while a new one is
 * diffed, else presenter's pages. The library's differ keeps that list itself and counts it in its
 * itemCount, so snapshotRef holds none and pages are the differ's count.
 */
class PagingDiffer(@JvmField val differ: AsyncPagingDataDiffer<Any>) {
    @JvmField
    val snapshotRef = AtomicReference<PagedSnapshot?>(null)

    @JvmField
    val presenter: Any = PageHolder(PagedItems { differ.itemCount })

    @JvmField
    val pagingContext: Any = PagingContext(differ)
}

/** A count of paged rows. */
fun interface PagedItems {
    fun size(): Int
}

/** A list of paged rows as the adapter shows it. */
interface PagedSnapshot : PagedItems

/** The presenter's pages. */
class PageHolder(@JvmField val pages: PagedItems)

/** The differ's last page source, whose refresh the list's footer asks for. */
class PagingContext(differ: AsyncPagingDataDiffer<Any>) {
    @JvmField
    val snapshot: LocationSettingsPayload? = LocationSettingsPayload(differ)

    /** Where the differ presents its pages: the main thread (AsyncPagingDataDiffer's default). */
    @JvmField
    val context: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main
}

/** The receiver of the list's refresh (the differ's own). */
class LocationSettingsPayload(private val differ: AsyncPagingDataDiffer<Any>) {
    fun refresh() = differ.refresh()
}

/**
 * Paging's CombinedLoadStates as the contact screens read it, each state as the app's copy
 * (ToggleBase): a_4 the refresh, loadStates the source's states, flags the append's end, footerState
 * the append.
 */
class WE(states: CombinedLoadStates) {
    @JvmField
    val a_4: ToggleBase = copy(states.refresh)

    @JvmField
    val loadStates = LoadStatusSet(copy(states.source.refresh))

    @JvmField
    val flags = LoadFlags(states.append.endOfPaginationReached)

    @JvmField
    val footerState: ToggleBase = copy(states.append)

    companion object {
        @JvmStatic
        fun copy(state: LoadState): ToggleBase = when (state) {
            is LoadState.Loading -> LoadStateLoading()
            is LoadState.Error -> LoadStateError(state.error)
            else -> NotLoadingState(state.endOfPaginationReached)
        }
    }
}

/** A source's load states as the list screen reads them: state is the refresh. */
class LoadStatusSet(@JvmField val state: ToggleBase)

/** showEmpty: the append reached the end of the pages. */
class LoadFlags(@JvmField val showEmpty: Boolean)

/** Paging's LoadState under the name the list screen and its footer read it; ToggleBase is its copy. */
interface LoadStatus

/** R8's name of paging's LoadState.Loading. */
open class CF0 : ToggleBase(false)

/** LoadState.Loading, under the name the list's footer and load state listener test. */
class LoadStateLoading : CF0()
