/*
 * Lists the account's other signed-in sessions: each item_other_device row shows the device name,
 * its IP and a phone or generic icon, and a tap passes that row's session to onDeviceClick.
 * Callers fill items directly, and this adapter never notifies a change itself, so whoever fills
 * it must.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse

/** (ClickRouter case 13's name) The account's other signed-in devices (ConnectedDevicesFragment); a tap offers to disconnect one. */
class DeviceClickHolder(@JvmField val onDeviceClick: (ActiveSessionResponse) -> Unit) :
    RecyclerView.Adapter<DeviceClickHolder.Holder>() {
    val items = ArrayList<ActiveSessionResponse>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_device_icon)
        val name: TextView = view.findViewById(R.id.tv_device_name)
        val ip: TextView = view.findViewById(R.id.tv_device_ip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_other_device, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = items[position]
        // A missing name or IP falls back to Persian placeholder text.
        holder.name.text = device.deviceName ?: "دستگاه ناشناس"
        holder.ip.text = device.ipAddress ?: "IP نامشخص"
        // Platform 1 gets the phone icon; any other value gets the generic device icon.
        holder.icon.setImageResource(if (device.platform == 1) R.drawable.outline_phone_iphone_24 else R.drawable.ic_devices)
        // Set on every bind, so a recycled row reports the session it shows now, not an earlier
        // one.
        holder.itemView.setOnClickListener { onDeviceClick(device) }
    }
}
