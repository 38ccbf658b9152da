/*
 * Starts, binds, pauses and stops the wake-word foreground service, and exposes a running flag as
 * a state flow. Whether the service runs is read fresh from the system's running-service list on
 * every check. The service and bound fields record the binding and decide whether to resume
 * recording, bind, or start the service. The constructor registers a receiver for the
 * service-stopped broadcast. The short aliases at the end map onto the main operations.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService
import io.sentry.android.core.r
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WakeWordServiceController(@JvmField val context: Context) {

    /**
     * Starts false; serviceRunningFlow exposes this same flow read-only.
     */
    val _serviceRunning = MutableStateFlow(false)
    val serviceRunningFlow: StateFlow<Boolean> = _serviceRunning

    var service: WakeWordForegroundService? = null
    @JvmField var bound = false
    var bindAttempts = 0

    val stopReceiver = BroadcastCallback(25, this)

    /**
     * Passed to both bindService and unbindService, so the same instance must be used for both
     * calls.
     */
    @JvmField val serviceConnection = ServiceConnectionCallback(1, this)

    init {
        // Flag 4: receiver not exported
        ContextHelper.registerReceiver(
            context,
            BroadcastCallback(8, this),
            IntentFilter("com.ixnevia.zigap.SERVICE_STOPPED"),
            4
        )
    }

    /**
     * Scans the running services that ActivityManager reports, matching the wake-word service by
     * class name. On newer Android versions this deprecated call lists only the app's own
     * services.
     */
    fun isServiceRunning(): Boolean {
        val manager = context.getSystemService("activity") as ActivityManager
        @Suppress("DEPRECATION")
        for (s in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (s.service.className == WakeWordForegroundService::class.java.name) {
                return true
            }
        }
        return false
    }

    /**
     * Binds only when the service is running and not yet bound. Binding failures are logged, not
     * thrown.
     */
    fun bindIfRunning() {
        if (!isServiceRunning()) return
        if (bound) return
        try {
            val intent = Intent(context, WakeWordForegroundService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            r.d("wakeword", "Error binding service: ${e.message}", e)
        }
    }

    /**
     * Takes the first step that applies: resume recording on a held service, bind to a running
     * one, or start the service only when the stored preference is exactly true (null counts as
     * off).
     */
    fun syncService() {
        if (service != null) {
            service?.startRecording()
        } else if (isServiceRunning()) {
            bindIfRunning()
        } else if (AppPreferences.getCheckEnabled() == true) {
            startServiceIfNeeded()
        }
    }

    /**
     * Unlike syncService, this starts the service whatever the preference. The bindIfRunning call
     * right after the start binds only if the service already shows as running at that moment.
     */
    fun startServiceIfNeeded() {
        if (!isServiceRunning()) {
            try {
                val intent = Intent(context, WakeWordForegroundService::class.java)
                ContextHelper.startForegroundService(context, intent)
                bindIfRunning()
            } catch (e: Exception) {
                r.c("wakeword", "Error starting service: ${e.message}")
            }
        } else if (bound && service != null) {
            service?.startRecording()
        } else {
            bindIfRunning()
        }
    }

    fun suspendService() {
        service?.stopRecording()
    }

    /**
     * Unbinds only when bound, since unbinding a connection that is not registered throws.
     * stopService is sent in either case.
     */
    fun unbindAndStopService() {
        if (bound) {
            context.unbindService(serviceConnection)
            bound = false
        }
        context.stopService(Intent(context, WakeWordForegroundService::class.java))
    }

    // The screens call the controller's jobs by these shorter names.
    fun start() = startServiceIfNeeded()
    fun stop() = unbindAndStopService()
    fun stopServiceIfRunning() = unbindAndStopService()
    fun bind() = bindIfRunning()
    fun pause() = suspendService()
    fun resume() = syncService()
    /**
     * Stops recording, then syncService resumes it on a held service, or binds or starts the
     * service as described above.
     */
    fun restart() {
        suspendService()
        syncService()
    }
}

/** The controller, under the name the chat screen's stopper takes it by. */
typealias WakeWordJob = WakeWordServiceController
