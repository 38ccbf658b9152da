/*
 * Disables the device keyguard while it is locked, and otherwise closes at once. The
 * KeyguardManager and the keyguard lock are kept in KeyguardLockHolder, so they are created once
 * and shared by every instance of this activity. While the activity is started, it listens for
 * ACTION_USER_PRESENT through UserPresentReceiver. openActivity closes the activity and restarts
 * the app at SplashActivity.
 */
package com.ixnevia.zigap.ui.keyguard

import android.app.KeyguardManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.core.AppState
import app.core.BaseActivity
import app.core.KeyguardLockHolder
import app.core.UserPresentReceiver
import com.ixnevia.zigap.databinding.ActivityKeyguardBinding
import com.ixnevia.zigap.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeyguardActivity : BaseActivity() {

    private lateinit var binding: ActivityKeyguardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyguardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The manager is created lazily from the application context, so the cached value does not
        // hold this activity.
        if (KeyguardLockHolder.keyguardManager == null) {
            KeyguardLockHolder.keyguardManager =
                AppState.appContext().getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        }
        val keyguardManager = KeyguardLockHolder.keyguardManager!!
        // Disable the keyguard while it is locked; otherwise there is nothing to do here.
        if (keyguardManager.isKeyguardLocked) {
            // Reusing the stored lock means repeated launches call disableKeyguard on the same
            // lock instead of creating new ones.
            if (KeyguardLockHolder.keyguardLock == null) {
                KeyguardLockHolder.keyguardLock = keyguardManager.newKeyguardLock("KeyguardActivity")
            }
            KeyguardLockHolder.keyguardLock?.disableKeyguard()
        } else {
            finish()
        }
    }

    /**
     * The receiver is given this activity and is registered only between onStart and onStop.
     */
    private val unlockReceiver = UserPresentReceiver(this)

    fun openActivity() {
        finish()
        // NEW_TASK with CLEAR_TOP starts SplashActivity and closes any activities above an
        // existing instance of it in its task.
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(Intent.ACTION_USER_PRESENT)
        registerReceiver(unlockReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart. unregisterReceiver throws if the receiver
        // is not registered, so each stop must follow a start.
        unregisterReceiver(unlockReceiver)
    }
}
