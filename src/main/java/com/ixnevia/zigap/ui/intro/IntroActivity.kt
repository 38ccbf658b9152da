/*
 * Shows the introduction layout. Its start button records that the first launch is over, opens
 * login and finishes this activity.
 */
package com.ixnevia.zigap.ui.intro

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.view.ViewCompat
import app.core.AppPreferences
import app.core.BaseActivity
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

/** The first launch's introduction; its start button leads to login and is not shown again. */
@AndroidEntryPoint
class IntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        ViewCompat.requireViewById<Button>(window.decorView, R.id.btn_start).setOnClickListener {
            AppPreferences.putBoolean("IS_FIRST_LAUNCH", false)
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing takes the intro off the back stack, so going back from login does not show
            // it again.
            finish()
        }
    }
}
