package com.ixnevia.zigap.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import app.core.MainNavigationAction
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.core.ActivityMainBinding
import app.core.AppGlobals
import app.core.AppUtils
import app.core.BaseActivity
import app.core.ChatHistoryAdapter
import app.core.MainActivityCallback
import app.core.MainActivityCallbacks
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment
import app.core.DeleteConfirmCallback
import app.core.DeleteConfirmDialog
import app.core.SessionActionsListener
import app.core.EnergyStateObserver
import app.core.MainOnboardingCheck
import app.core.MainSplashCollector
import app.core.SplashViewModel
import app.core.WakeWordServiceController
import app.core.checkConnectivity
import app.core.collectEnergyProfile
import app.core.mainSubscriptionCollector
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile
import com.ixnevia.zigap.model.update.Update
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.model.featureflags.FeatureFlagManager
import com.ixnevia.zigap.ui.notification.NotificationFragment
import com.ixnevia.zigap.ui.surprise.SurpriseMeFragment
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment
import com.ixnevia.zigap.ui.splash.NoInternetFragment
import com.ixnevia.zigap.ui.splash.ServerDownFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The shell of the logged-in app: a drawer with the profile, subscription and chat history, and a
 * container in which the chat and the other screens live. Its collectors (MainActivityCallback and
 * the functions beside it) keep the drawer in step with the view models.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), SessionActionsListener, DeleteConfirmCallback {

    lateinit var binding: ActivityMainBinding

    val viewModel: MainViewModel by viewModels()

    val splashViewModel: SplashViewModel by viewModels()

    val memoryViewModel: MemoryViewModel by viewModels()

    @get:JvmName("wakeWordController")
    val wakeWordManager: WakeWordServiceController by lazy { WakeWordServiceController(applicationContext) }

    lateinit var chatHistoryAdapter: ChatHistoryAdapter

    /** The drawer's search results (messages that hold the query); a tapped one opens its session. */
    lateinit var searchAdapter: app.core.SearchHistoryAdapter

    var profile: Profile? = null

    @JvmField
    var isNameUpdateDialogVisible = false

    @JvmField
    var hasCheckedOnboardingThisSession = false

    @JvmField
    var isAfterDeleteAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatHistoryAdapter = ChatHistoryAdapter(this)
        binding.resultsList.adapter = chatHistoryAdapter
        binding.resultsList.addOnScrollListener(app.core.AutoLoadScrollListener(2, this))
        binding.btnMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.drawerLayout.addDrawerListener(app.core.DrawerAdapter(this, 0))
        // A new chat: a fresh chat screen on a new session, as the chat's own "new chat" opens one.
        binding.btnNewChat.setOnClickListener {
            closeDrawer()
            openRegularChatFragment()
            viewModel.sendClearContextChat(false)
        }
        binding.profileName.setOnClickListener { openProfileFragment() }
        binding.subscriptionButton.setOnClickListener { openPaymentFragment() }
        searchAdapter = app.core.SearchHistoryAdapter(app.core.MainSessionActions(this, 2))
        binding.btnSearch.setOnClickListener { enterSearchMode() }
        binding.searchInput.addTextChangedListener(app.core.FieldTextWatcher(6, this))
        lifecycleScope.launch { app.core.CoreSearchStateCollector(this@MainActivity).invoke() }
        // The drawer's card-to-card entry: a new secure chat (MainNavigationAction's case 0).
        binding.btnZigapPay.setOnClickListener { checkC2cAuthAndNavigate { MainNavigationAction(this, 0).invoke() } }
        binding.btnNotifications.setOnClickListener { openNotificationFragment() }
        binding.btnSurpriseMe.visibility =
            if (FeatureFlagManager.featureEnabledForThisVersion(FeatureFlagManager.SURPRISE_ME, true)) View.VISIBLE else View.GONE
        binding.btnSurpriseMe.setOnClickListener { closeDrawer(); SurpriseMeFragment().show(supportFragmentManager, "SurpriseMe") }
        // The drawer's voice cloning entry: the user's made voices, whose "new voice" opens the cloning home.
        binding.btnVoiceCloning.setOnClickListener {
            closeDrawer()
            supportFragmentManager.beginTransaction().replace(R.id.container_fragment, VoiceHistoryFragment()).addToBackStack(null).commit()
        }
        if (savedInstanceState == null) openRegularChatFragment()

        lifecycleScope.launch { MainSplashCollector(this@MainActivity).collect() }
        lifecycleScope.launch { checkConnectivity() }
        lifecycleScope.launch { mainSubscriptionCollector(this@MainActivity) }
        lifecycleScope.launch { EnergyStateObserver(this@MainActivity) }
        lifecycleScope.launch { collectEnergyProfile() }
        // The drawer's sessions, as the view model lists them (MainActivityCallback's session branch).
        lifecycleScope.launch { viewModel.getChatSessionListStateFlow().collect(MainActivityCallback(this@MainActivity, 5)) }
        AppUtils.startCoroutine(lifecycleScope, null, null, MainOnboardingCheck(this, null), 3)
        memoryViewModel.getMemoryList() // what MainOnboardingCheck reads to decide on the onboarding sheet
        viewModel.getProfile()
        viewModel.loadChatHistory(false)
        openFromWakeWord(intent)
        openFromPush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openFromWakeWord(intent)
        openFromPush(intent)
    }

    /** A tapped push (a promotion, MyFirebaseMessagingService) opens the notifications list. */
    private fun openFromPush(intent: Intent?) {
        if (intent?.getBooleanExtra(OPEN_NOTIFICATIONS, false) == true) openNotificationFragment()
    }

    /** The top bar's notifications entry: the promotions list over the chat, back to it with the back button. */
    fun openNotificationFragment() {
        closeDrawer()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, NotificationFragment(), NotificationFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    /** The wake-word sheet's "open in the app": the sheet's chat session opens here, as the drawer opens one. */
    private fun openFromWakeWord(intent: Intent?) {
        if (intent?.getBooleanExtra("OPEN_FROM_WAKE_WORD", false) != true) return
        val sessionId = intent.getLongExtra("SESSION_ID", -1L)
        if (sessionId <= 0) return
        (supportFragmentManager.findFragmentById(R.id.container_fragment) as? ChatFragment)?.resetUiForHistory()
        viewModel.loadChatHistoryForSession(sessionId)
    }

    /** The screen in front, as the screens report it (setCurrentFragment: "Chat", "Profile", ...). */
    fun getCurrentFragmentTag(): String? = currentScreen

    fun openRegularChatFragment() {
        // The chat screen (the chat part's) is opened by name; a build without it leaves the
        // container empty.
        val chat = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.ixnevia.zigap.ui.main.chat.ChatFragment")
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            io.sentry.android.core.r.d("MainActivity", "The chat screen is not in this build", e)
            null
        }
        if (chat != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, chat, "Chat")
                .commitAllowingStateLoss()
        }
        updateNewChatButtonState(true)
    }

    fun refreshChatFragment() {
        openRegularChatFragment()
    }

    /**
     * The new-chat button is offered only away from a new, empty chat: the argument tells whether the
     * chat shown is one (each caller that shows a session, or a question sent, passes false).
     */
    fun updateNewChatButtonState(isNewChat: Boolean) {
        binding.btnNewChat.isEnabled = !isNewChat
        binding.btnNewChat.alpha = if (isNewChat) 0.5f else 1f
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun setDrawerEnabled(enabled: Boolean) {
        binding.drawerLayout.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    /** The drawer's search: its box, and the list shows the results (SearchResultsBinder) in place of the sessions. */
    fun enterSearchMode() {
        binding.searchContainer.visibility = View.VISIBLE
        binding.resultsList.adapter = searchAdapter
        binding.searchInput.requestFocus()
    }

    fun exitSearchMode() {
        binding.searchContainer.visibility = View.GONE
        binding.searchInput.text.clear()
        binding.statusText.visibility = View.GONE
        binding.resultsList.adapter = chatHistoryAdapter
        binding.resultsList.visibility = View.VISIBLE
        closeKeyboard()
    }

    fun closeKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun goneAodLayout() {
        binding.overlay.visibility = View.GONE
    }

    private fun sessionTitle(sessionId: Long): String =
        viewModel.chatHistoryList.firstOrNull { it.id.toLong() == sessionId }?.title ?: ""

    /** The session actions sheet's rows: pin or unpin, rename (a dialog with the title), delete (after confirming). */
    override fun onPinToggleClicked(sessionId: Long, isPinned: Boolean) {
        viewModel.updateSession(sessionId, sessionTitle(sessionId), !isPinned)
    }

    override fun onRenameClicked(sessionId: Long) {
        val input = android.widget.EditText(this)
        input.setText(sessionTitle(sessionId))
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.rename_session)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val title = input.text.toString().trim()
                val pinned = viewModel.chatHistoryList.firstOrNull { it.id.toLong() == sessionId }?.isPinned ?: false
                if (title.isNotEmpty()) viewModel.updateSession(sessionId, title, pinned)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onDeleteClicked(sessionId: Long, sessionTitle: String) {
        val dialog = DeleteConfirmDialog()
        dialog.arguments = Bundle().apply {
            putLong("session_id", sessionId)
            putString("session_title", sessionTitle)
        }
        dialog.show(supportFragmentManager, "DeleteConfirmDialog")
    }

    override fun onDeleteConfirmed(sessionId: Long) {
        viewModel.deleteSession(sessionId)
    }

    /**
     * After all history is deleted (the privacy screen's collector calls it): no session is current,
     * so the next question opens a new one, and the drawer reloads; the first list after it selects
     * the newest session left (MainActivityCallback, isAfterDeleteAll).
     */
    fun clearHistory() {
        isAfterDeleteAll = true
        viewModel.setCurrentSessionId(-1L)
        viewModel.loadChatHistory(false)
    }

    /** What card-to-card waits on while the finance PIN is asked. */
    var pendingC2cAction: Function0<*>? = null

    /**
     * Card-to-card needs the finance authorization when the profile asks for it (its
     * isFinanceAuthorizationEnabled, which MainActivityCallback keeps in AppGlobals.isLoggedIn): the PIN
     * screen comes first, and its AUTH_SUCCESS (handleFragmentResult) runs the action.
     */
    fun checkC2cAuthAndNavigate(action: Function0<*>) {
        closeDrawer()
        if (!AppGlobals.isLoggedIn) {
            action.invoke()
            return
        }
        pendingC2cAction = action
        supportFragmentManager.setFragmentResultListener("AUTH_SUCCESS", this, MainActivityCallbacks(this, 1))
        val pin = PinAuthorizationFragment().apply { arguments = Bundle().apply { putString("ARG_TARGET", "C2C") } }
        supportFragmentManager.beginTransaction().replace(R.id.container_fragment, pin).addToBackStack(null).commit()
    }

    /** Opens the app's page in the store (or its link), as the update offer and the drawer do. */
    fun callApplication() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: android.content.ActivityNotFoundException) {
            io.sentry.android.core.r.d("MainActivity", "No app can open the store page", e)
        }
    }

    fun profileSection(profile: Profile) {
        binding.profileName.text = profile.fullName ?: profile.phoneNumber ?: ""
    }

    fun setEnergy(subscriptionProfile: SubscriptionProfile) {
        binding.subscriptionTitle.text = subscriptionProfile.toString()
        binding.limitBadge.visibility = View.VISIBLE
    }

    fun setNoSubscriptionUi() {
        binding.subscriptionTitle.setText(R.string.no_subscription)
        binding.subscriptionButton.setBackgroundResource(R.drawable.bg_violet_button)
        binding.limitBadge.visibility = View.GONE
    }

    /** Pinned sessions first, the rest newest first; with no session only the empty item shows. */
    fun processSessionsForDisplay(sessions: List<SessionDataItem>, hasEmptyItem: Boolean): List<Any> {
        if (sessions.isEmpty()) return if (hasEmptyItem) listOf(app.core.EmptyDrawerItem.EMPTY) else emptyList()
        return sessions.sortedWith(compareByDescending<SessionDataItem> { it.isPinned }.thenByDescending { it.updatedOn })
            .map { app.core.ChatDrawerItem(it) }
    }

    /**
     * A deep link in the launching intent opens its chat once the profile is in; the bank's return link
     * (its OrderId and outcome) opens the payment's receipt.
     */
    fun checkDeepLink() {
        val data = intent?.data ?: app.core.DeepLinkStore.take() ?: return
        intent?.data = null
        data.getQueryParameter("sessionId")?.toLongOrNull()?.let { viewModel.loadChatHistoryForSession(it) }
        if (data.getQueryParameter("OrderId") != null) app.core.DispatchLambda(17, data).invoke()
        if (app.core.ComposeNodeHelper.paymentFound) {
            app.core.ComposeNodeHelper.paymentFound = false
            com.ixnevia.zigap.ui.charge.ChargeFactorFragment().show(supportFragmentManager, "ChargeFactor")
        }
    }

    fun showForceNameUpdateDialog() {
        if (isNameUpdateDialogVisible) return
        isNameUpdateDialogVisible = true
        // The dialog (the account part's) is opened by name until its own helpers compile into the build.
        try {
            (supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment") as androidx.fragment.app.DialogFragment)
                .show(supportFragmentManager, "ForceUpdateNameDialog")
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            isNameUpdateDialogVisible = false
            io.sentry.android.core.r.d("MainActivity", "The name dialog is not in this build", e)
        }
    }

    fun showOnboardingSheet() {
        hasCheckedOnboardingThisSession = true
        OnboardingBottomSheetFragment().show(supportFragmentManager, "OnboardingBottomSheet")
    }

    fun showUpdate(update: Update) {
        AppGlobals.isRefreshing = false
        update.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } ?: callApplication()
        if (update.force == true) finish()
    }

    fun checkMaintenanceAvailability(mode: Int?) {
        showServerDownFragment()
    }

    fun showServerDownFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, ServerDownFragment(), "ServerDown")
            .commitAllowingStateLoss()
    }

    /** Whether the device has a network at all (SplashConnectivityCheck runs it off the main thread). */
    @Suppress("DEPRECATION")
    fun checkNetworkFlag(): Boolean =
        (getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun showNoInternetFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, NoInternetFragment(), "NoInternet")
            .commitAllowingStateLoss()
    }

    /** The tag of the screen in front ("Chat", "Profile", "SurpriseMe", ...), as the screens report it. */
    var currentScreen: String = "Chat"

    fun setCurrentFragment(tag: String) {
        currentScreen = tag
    }

    /** The drawer's profile entry: the profile hub over the chat, back to it with the back button. */
    fun openProfileFragment() {
        closeDrawer()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, ProfileFragment(), ProfileFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    /** Asks the server for the profile again (its energy and subscription follow). */
    @JvmName("refreshProfile")
    fun getProfile() = viewModel.getProfile()

    /** The drawer's subscription button: the plans screen with the profile's links, as the profile hub opens it. */
    fun openPaymentFragment() {
        closeDrawer()
        val fragment = com.ixnevia.zigap.ui.payment.payment.PaymentFragment()
        fragment.arguments = Bundle().apply { profile?.links?.forEach { putString(it.rel, it.href) } }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment, fragment.javaClass.name)
            .addToBackStack(null)
            .commit()
    }

    /** The wake-word controller, under the name the settings screen and the Java collectors call. */
    fun getWakeWordManager(): WakeWordServiceController = wakeWordManager

    companion object {
        /** The action MainActivityRunnable (0) defers: the launching deep link, once the screen is up. */
        @JvmStatic
        fun runDeferredAction(activity: MainActivity) = activity.checkDeepLink()

        /** MainActivityCallbacks' kind 1: the PIN screen's AUTH_SUCCESS for card-to-card runs what waited on it. */
        @JvmStatic
        fun handleFragmentResult(activity: MainActivity, requestKey: String, result: Bundle) {
            if (requestKey == "AUTH_SUCCESS" && result.getString("TARGET") == "C2C") {
                activity.pendingC2cAction?.invoke()
                activity.pendingC2cAction = null
            }
        }

        /** MainActivityCallbacks' insets: the view is padded clear of the system bars. */
        @JvmStatic
        fun applyWindowInsets(activity: MainActivity, view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            ChatFragment.applyPreviewWindowInsets(view, insets)

        /** The extra of a push's intent that opens the notifications list. */
        const val OPEN_NOTIFICATIONS = "OPEN_NOTIFICATIONS"

        /** The assistant's voice ("woman" or "man") as the settings last gave it. */
        @JvmStatic
        var voiceSetting: String? = null
    }
}
