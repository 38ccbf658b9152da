package com.ixnevia.zigap.ui.security

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * The screen SecurityManager.navigateToViolation opens (in a task of its own): it shows the reason
 * it is handed in "REASON"; leaving it leaves the app.
 */
class SecurityViolationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = intent.getStringExtra("REASON")
        })
    }
}
