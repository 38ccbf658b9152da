/*
 * Shows the signed-in account's active sessions: one session is treated as the current device and
 * the rest fill a list, and bottom sheets end either one chosen session or every session except
 * the current one. On view creation the fragment asks the activity-scoped view model for sessions,
 * then collects two streams from it. One stream redraws the screen and stores the latest list. The
 * other re-fetches sessions after each termination result. The sheet buttons reach the companion
 * functions through ClickDispatcher2 and ClickHandler, which receive the dialog, an integer case,
 * and for the device sheet the session and this fragment.
 */
package com.ixnevia.zigap.ui.login.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseFragment
import app.core.DeviceClickHolder
import app.core.ProfileSettingsViewModel
import app.core.BottomSheetDialog
import com.ixnevia.zigap.R
import com.ixnevia.zigap.databinding.BottomSheetDeactivateAllBinding
import com.ixnevia.zigap.databinding.BottomSheetDisconnectDeviceBinding
import com.ixnevia.zigap.databinding.FragmentConnectedDevicesBinding
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectedDevicesFragment : BaseFragment() {
    companion object {
        /** The "disconnect the others" sheet's confirm (ClickRouter case 14 calls it by this name). */
        @JvmStatic
        fun onSheetConfirmClick(fragment: ConnectedDevicesFragment, dialog: BottomSheetDialog, view: View?) {
            // 1. جدا کردن سشن دستگاه‌های غیر از دستگاه فعلی
            val currentDevice = fragment.currentSessionsList.firstOrNull { it.isCurrentDevice == true } ?: fragment.currentSessionsList.firstOrNull()
            val otherSessions = fragment.currentSessionsList.filter { it != currentDevice }

            // 2. استخراج IDهای امن از لیست سشن‌های دیگر
            val idsToDelete = otherSessions.mapNotNull { session ->
                session.id?.toIntOrNull()
            }

            // 3. ارسال به ویومدل برای حذف یک‌جا (فقط اگر آیدی‌ها خالی نباشند)
            if (idsToDelete.isNotEmpty()) {
                fragment.viewModel.terminateSessions(idsToDelete)
            }
            // The sheet closes even when no request was sent.
            dialog.dismiss()
        }

        /** The sheets' cancel (ClickDispatcher2 cases 0 and 1 call them by these names). */
        @JvmStatic
        fun dismissDisconnectDeviceSheet(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun dismissDeactivateAllSheet(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /** The disconnect-device sheet's confirm (ClickHandler case 4 calls it by this name). */
        @JvmStatic
        fun confirmDisconnectDevice(device: ActiveSessionResponse, fragment: ConnectedDevicesFragment, dialog: BottomSheetDialog, view: View?) {
                // A null or non-numeric id means no request is made, but the sheet still closes.
                val sessionId = device.id?.let { it.toIntOrNull() }

                if (sessionId != null) {
                    fragment.viewModel.terminateSessions(listOf(sessionId))
                }
            dialog.dismiss()
        }
    }

    private lateinit var binding: FragmentConnectedDevicesBinding
    /**
     * The view model is scoped to the activity, so its state and streams outlive this fragment's
     * view.
     */
    val viewModel: ProfileSettingsViewModel by activityViewModels()
    private lateinit var adapter: DeviceClickHolder
    /**
     * Read by onSheetConfirmClick. It is replaced only on non-empty emissions, so an empty
     * emission leaves the previous list in place.
     */
    var currentSessionsList = listOf<ActiveSessionResponse>()

    /**
     * Runs when the session stream emits null or an empty list. The current-device icon's
     * visibility is left unchanged here.
     */
    fun hideAllContent() {
        // مخفی کردن تمامی المان‌ها
        binding.tvCurrentName.visibility = View.GONE
        binding.tvCurrentIp.visibility = View.GONE
        binding.dividerCurrent.visibility = View.GONE
        binding.btnDeactivateOthers.visibility = View.GONE
        binding.tvDeactivateDesc.visibility = View.GONE
        binding.tvOtherDevicesTitle.visibility = View.GONE
        binding.rvOtherDevices.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBarActivity = requireActivity() as AppCompatActivity
        actionBarActivity.supportActionBar?.hide()

        // The fetch is requested before the collectors start, so its result arrives through
        // activeSessions.
        viewModel.fetchActiveSessions()

        // Must run before observeDevices, because updateUI fills the lateinit adapter when the
        // first non-empty list arrives.
        setupRecyclerView()

        bindBackPress()

        observeDevices()

        binding.btnDeactivateOthers.setOnClickListener {
            showDeactivateAllBottomSheet()
        }
    }

    private fun bindBackPress() {
        binding.btnBack.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun observeDevices() {
        // به‌روزرسانی صفحه با هر تغییر در لیست سشن‌ها
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeSessions.collect { sessions ->
                if (sessions.isNullOrEmpty()) {
                    hideAllContent()
                } else {
                    currentSessionsList = sessions
                    updateUI(sessions)
                }
            }
        }
        // بارگذاری دوباره سشن‌ها پس از حذف
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission triggers a fresh fetch, whatever value it carries, and the new list
            // then reaches the collector above.
            viewModel.terminateSessionsResult.collect {
                viewModel.fetchActiveSessions()
            }
        }
    }

    private fun setupRecyclerView() {
        // A tap on any row in the other-devices list opens the sheet for that session.
        adapter = DeviceClickHolder { device -> showDisconnectDeviceBottomSheet(device) }

        binding.rvOtherDevices.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ConnectedDevicesFragment.adapter
        }
    }

    private fun showDeactivateAllBottomSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheetBinding = BottomSheetDeactivateAllBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.btnCancel.setOnClickListener(app.core.ClickDispatcher2(dialog, 1))

        sheetBinding.btnConfirm.setOnClickListener { onSheetConfirmClick(this, dialog, it) }
        // The container is looked up in the dialog's window and given a transparent background. If
        // the window or the view is missing, nothing happens.
        dialog.window?.findViewById<View>(com.ixnevia.zigap.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    fun showDisconnectDeviceBottomSheet(device: ActiveSessionResponse) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheetBinding = BottomSheetDisconnectDeviceBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)
        val ivIcon = sheetBinding.ivDeviceIcon
        val tvName = sheetBinding.tvDeviceName
        val tvIp = sheetBinding.tvDeviceIp

        // A missing name or IP shows a fixed placeholder, the same text updateUI uses.
        tvName.text = device.deviceName ?: "دستگاه ناشناس"
        tvIp.text = device.ipAddress ?: "IP نامشخص"

        sheetBinding.btnCancel.setOnClickListener(app.core.ClickDispatcher2(dialog, 0))

        // ClickHandler is given the session, this fragment, the dialog and case 4;
        // confirmDisconnectDevice takes the same arguments.
        sheetBinding.btnConfirm.setOnClickListener(app.core.ClickHandler(device, this, dialog, 4))
        // مدیریت تصویر بر اساس پلتفرم
        when (device.platform) {
            // A platform value of 1 selects the phone icon. Any other value, including null, gets
            // the generic device icon.
            1 -> ivIcon.setImageResource(R.drawable.outline_phone_iphone_24)
            else -> ivIcon.setImageResource(R.drawable.ic_devices)
        }

        dialog.window?.findViewById<View>(com.ixnevia.zigap.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    fun updateUI(sessions: List<ActiveSessionResponse>) {
        // ۱. انتخاب دستگاه فعلی
        val currentDevice = sessions.firstOrNull { it.isCurrentDevice == true } ?: sessions.firstOrNull()
        // Filtering uses equals, so every entry equal to the chosen current session is left out of
        // the list.
        val otherDevices = sessions.filter { it != currentDevice }

        // ۲. نمایش و مخفی کردن کل بخش "دستگاه فعلی"
        if (currentDevice != null) {
            // اگر دستگاه فعلی وجود داشت، کل ستون و متن‌هایش را نمایش بده
            binding.tvCurrentName.visibility = View.VISIBLE
            binding.tvCurrentIp.visibility = View.VISIBLE
            binding.ivCurrentIcon.visibility = View.VISIBLE

            binding.tvCurrentName.text = currentDevice.deviceName ?: "دستگاه ناشناس"
            binding.tvCurrentIp.text = currentDevice.ipAddress ?: "IP نامشخص"

            when (currentDevice.platform) {
                1 -> binding.ivCurrentIcon.setImageResource(R.drawable.outline_phone_iphone_24)
                else -> binding.ivCurrentIcon.setImageResource(R.drawable.ic_devices)
            }
        } else {
            // در صورتی که سشن فعلی نال باشد، این بخش کاملاً مخفی می‌شود
            binding.tvCurrentName.visibility = View.GONE
            binding.tvCurrentIp.visibility = View.GONE
            binding.ivCurrentIcon.visibility = View.GONE
        }

        // ۳. نمایش بخش و دکمه "سایر دستگاه‌ها"
        if (sessions.size > 1 && otherDevices.isNotEmpty()) {
            // نمایش کل بخش سایر دستگاه‌ها فقط در صورتی که واقعاً دستگاه دیگری وجود داشته باشد
            binding.dividerCurrent.visibility = View.VISIBLE
            binding.btnDeactivateOthers.visibility = View.VISIBLE
            binding.tvDeactivateDesc.visibility = View.VISIBLE
            binding.tvOtherDevicesTitle.visibility = View.VISIBLE
            binding.rvOtherDevices.visibility = View.VISIBLE

            // The adapter's list is replaced in place, and notifyDataSetChanged then redraws every
            // row.
            adapter.items.clear()
            adapter.items.addAll(otherDevices)
            adapter.notifyDataSetChanged()
        } else {
            // اگر کاربر فقط یک دستگاه دارد، تمام بخش دستگاه‌های دیگر و دکمه بزنید بیرون مخفی شود
            binding.dividerCurrent.visibility = View.GONE
            binding.btnDeactivateOthers.visibility = View.GONE
            binding.tvDeactivateDesc.visibility = View.GONE
            binding.tvOtherDevicesTitle.visibility = View.GONE
            binding.rvOtherDevices.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding is created here and must exist before onViewCreated and the collectors use it.
        // attachToParent is false, so the fragment framework adds the root to the container.
        binding = FragmentConnectedDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }
}
