package app.core

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.model.chat.ServiceMenu
import com.ixnevia.zigap.ui.main.MainViewModel

/**
 * The attachment sheet's services: each list the view model loads is shown in recyclerView, one
 * row a service (its icon and title); tapping one hands it to servicesObserver and closes the sheet.
 */
suspend fun AttachmentBottomSheetFragment.ObserveServicesCoroutine(recyclerView: RecyclerView) {
    val viewModel: MainViewModel by activityViewModels()
    viewModel.getServicesStateFlow().collect { state ->
        if (state is SuccessState<*>) {
            val services = (state.value as List<*>).filterIsInstance<ServiceMenu>()
            recyclerView.adapter = ServiceMenuAdapter(services) { menu ->
                servicesObserver?.invoke(menu)
                dismiss()
            }
        }
    }
}

/** Rows of the services list: a service's title with its icon. */
private class ServiceMenuAdapter(
    private val services: List<ServiceMenu>,
    private val onClick: (ServiceMenu) -> Unit
) : RecyclerView.Adapter<ServiceMenuAdapter.Holder>() {
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val title = TextView(parent.context)
        title.gravity = Gravity.CENTER_VERTICAL
        title.compoundDrawablePadding = (8 * parent.resources.displayMetrics.density).toInt()
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(title)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val menu = services[position]
        holder.title.text = menu.title
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(menu.iconResId, 0, 0, 0)
        holder.title.setOnClickListener { onClick(menu) }
    }

    override fun getItemCount(): Int = services.size
}
