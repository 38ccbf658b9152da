/*
 * Hosts the login flow and lets only one instance run at a time: a static flag makes any second
 * instance finish at once, and the live instance clears the flag in onDestroy. The live instance
 * builds its binding, sets a transparent status bar with light-status-bar styling through a helper
 * chosen by API level, and on a fresh start shows the phone-number fragment.
 */
package com.ixnevia.zigap.ui.login

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.commitNow
import app.core.Api23WindowHelper
import app.core.Api26WindowHelper
import app.core.Api30WindowHelper
import app.core.ActivityLoginBinding
import app.core.BaseActivity
import app.core.DecorViewHelper
import app.core.LegacyWindowHelper
import app.core.ViewModelScopes
import com.ixnevia.zigap.R
import com.ixnevia.zigap.di.BaseApp
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point for the login flow.
 * Hosts LoginPhoneFragment as the first destination.
 *
 * @AndroidEntryPoint is required so Hilt can inject ViewModels
 * and other dependencies into fragments hosted here.
 */
@AndroidEntryPoint
class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Shared by every instance for the life of the process; true from the first onCreate that
         * passes the guard until that instance is destroyed.
         */
        private var isActivityRunning: Boolean = false
    }

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A duplicate finishes before its binding is assigned, so its own onDestroy leaves the
        // flag alone.
        if (isActivityRunning) {
            finish()
            return
        } else {
            (application as BaseApp).loginRedirected = false
            isActivityRunning = true
        }

        // The root must be a FrameLayout or the cast below throws; it is passed as both root and
        // container, so the fragment goes straight into the root view.
        val rootView = layoutInflater.inflate(R.layout.activity_login, null, false)
            ?: throw NullPointerException("rootView")
        val layout = rootView as FrameLayout
        binding = ActivityLoginBinding(layout, layout)
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Light status bar appearance, through the helper matching the API level
        val decorViewHelper = DecorViewHelper(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val insetsController: ViewModelScopes
        // API 30 and up uses the window's insets controller; 26 to 29, 23 to 25 and older each get
        // their own helper, e.g. API 27 picks Api26WindowHelper.
        if (sdkInt >= 30) {
            val api30Helper = Api30WindowHelper(window.insetsController, decorViewHelper)
            insetsController = api30Helper
            api30Helper.window = window
        } else {
            insetsController = if (sdkInt >= 26) {
                Api26WindowHelper(window, decorViewHelper)
            } else if (sdkInt >= 23) {
                Api23WindowHelper(window, decorViewHelper)
            } else {
                LegacyWindowHelper(window, decorViewHelper)
            }
        }
        insetsController.setLightStatusBars(true)
        setContentView(binding.root)

        // After recreation the fragment manager restores the old fragment, so replacing only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                replace(binding.container.id, LoginPhoneFragment(), LoginPhoneFragment::class.java.name)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance that set the flag has an initialized binding.
        if (::binding.isInitialized) {
            isActivityRunning = false
        }
    }
}
