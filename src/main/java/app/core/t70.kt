package app.core

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * R8's task continuation of many kinds; kind 0 follows a service start: where Android O refused the start (code
 * 402), the intent goes to the bound service instead, and the result stays 402.
 */
class t70(private val kind: Int, private val context: Context, private val intent: Intent, private val foreground: Boolean) :
    Continuation<Any?, Task<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> {
        if (!PlatformVersion.isAtLeastO() || task.result != 402) {
            return task
        }
        return (DispatchHolder.dispatchIntent(context, intent, foreground) as Task<Any?>).continueWith(hf(2)) { 402 }
    }
}
