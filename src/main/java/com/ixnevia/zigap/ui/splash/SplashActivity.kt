package com.ixnevia.zigap.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.core.AppPreferences
import app.core.BaseActivity
import app.core.SplashStateLoader
import app.core.SplashStateObserver
import app.core.SplashViewModel
import app.core.SplashViewModelObserver
import app.core.WakeWordServiceController
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.intro.IntroActivity
import com.ixnevia.zigap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher screen. Its view model first checks for an update or maintenance (splashState),
 * then loads the application's settings and link registry (stateFlow); once they are in, the user
 * goes on to the main screen when logged in, otherwise to the intro (first launch) or login.
 */
@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    val viewModel: SplashViewModel by viewModels()

    /** The wake-word service's controller, as MainActivity's; the splash's wake-word coroutine stops it. */
    val wakeWordManager: WakeWordServiceController by lazy { WakeWordServiceController(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lifecycleScope.launch { SplashStateObserver(this@SplashActivity) }
        lifecycleScope.launch { SplashStateLoader(this@SplashActivity).load() }
        lifecycleScope.launch(block = SplashViewModelObserver(this@SplashActivity))
        lifecycleScope.launch { checkPermissionsAndSyncState() }
    }

    /**
     * Asks for the notification permission where the platform needs it (Android 13+); the
     * settings load does not wait for the answer.
     */
    suspend fun checkPermissionsAndSyncState() {
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    /** Where the user goes once the application's settings are loaded. */
    fun openNextScreen() {
        val loggedIn = AppPreferences.prefs?.getBoolean("IS_LOGIN", false) == true
        val firstLaunch = AppPreferences.prefs?.getBoolean("IS_FIRST_LAUNCH", true) != false
        val next = when {
            loggedIn -> Intent(this, com.ixnevia.zigap.ui.main.MainActivity::class.java)
            firstLaunch -> Intent(this, IntroActivity::class.java)
            else -> Intent(this, LoginActivity::class.java)
        }
        startActivity(next)
        finish()
    }

    fun showServerDownFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.splash_container, ServerDownFragment(), ServerDownFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}
