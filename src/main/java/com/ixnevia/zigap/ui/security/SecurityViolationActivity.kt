package com.ixnevia.zigap.ui.security

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ClickHandler3

/**
 * The screen SecurityManager.navigateToViolation opens (in a task of its own): it shows the reason
 * it is handed in "REASON"; its button (or leaving it) leaves the app.
 */
class SecurityViolationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = intent.getStringExtra("REASON")
            })
            addView(Button(context).apply {
                text = "خروج"
                setOnClickListener(ClickHandler3(25, this@SecurityViolationActivity))
            })
        })
    }

    companion object {
        /** The exit button (the grab-bag ClickHandler3's case 25): the app's tasks close. */
        @JvmStatic
        fun handleClick(activity: SecurityViolationActivity, view: View?) = activity.finishAffinity()
    }
}
