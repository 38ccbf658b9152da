/*
 * Lists the user's payments page by page. The fragment inflates a back button and a RecyclerView,
 * then feeds each PagingData from SubscriptionHistoryViewModel.historyList into HistoryPayAdapter,
 * which turns every loaded item into one multi-line TextView. The adapter holds the paging state;
 * the fragment only wires it up once the view exists.
 */
package com.ixnevia.zigap.ui.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.DateUtils
import app.core.PayMessageViewHolder
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The payment history that ProfileFragment opens: the user's payments, paged by
 * SubscriptionHistoryViewModel (written from that caller).
 */
@AndroidEntryPoint
class HistoryPayFragment : BaseFragment() {

    val viewModel: SubscriptionHistoryViewModel by viewModels()

    val adapter = HistoryPayAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_history_pay, container, false)
        // A clickable root consumes touches on its blank area, so they do not fall through to
        // views laid out beneath this screen.
        root.isClickable = true
        root.findViewById<View>(R.id.btn_back).setOnClickListener { requireActivity().onBackPressed() }
        val list = root.findViewById<RecyclerView>(R.id.history_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives. The
            // scope belongs to the view's lifecycle, so collection ends with the view.
            viewModel.historyList.collectLatest { adapter.submitData(it) }
        }
    }
}

/**
 * One row a payment: its title, its price (the order's total, in rial) in toman, its date (Jalali) and its status's title, as the
 * chat's pay and transaction rows show them.
 */
class HistoryPayAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Rows are matched by payment id, and anything that is not a PaymentHistoryItem counts as
     * having a null id.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as? PaymentHistoryItem)?.id == (newItem as? PaymentHistoryItem)?.id
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {
    // The row is a bare TextView whose padding is in pixels, 16 above and 16 below.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem is null for a placeholder that has not loaded yet, and then the row is left
        // blank.
        val item = getItem(position) as? PaymentHistoryItem
        (holder.itemView as TextView).text = item?.let {
            // Missing parts are dropped rather than left as empty lines, so a null price or date,
            // or an unmatched status, just shortens the row. For example, price "250000" is
            // divided by 10 to 25000.0 before formatToman, and status "2" picks the
            // TransactionStatus whose value prints as 2.
            listOfNotNull(
                it.title,
                it.price?.toDoubleOrNull()?.let { price -> PayMessageViewHolder.formatToman(price / 10) },
                it.registrationDate?.let(DateUtils::formatRawDate),
                TransactionStatus.values().firstOrNull { status -> status.value.toString() == it.status }?.title
            ).joinToString("\n")
        } ?: ""
    }
}
