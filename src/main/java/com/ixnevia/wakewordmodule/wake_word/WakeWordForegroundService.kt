/*
 * Runs wake-word listening as a foreground service with a stop button in its notification.
 * onCreate creates the notification channel and registers the detector's detected, error, status
 * and finished callbacks. Each start command then posts the notification, enters the foreground
 * and starts recording through startRecording. A start intent with ACTION_STOP_SERVICE instead
 * stops recording, clears the notification and stops the service. stopRequested carries that
 * choice into onDestroy, which cancels serviceJob and resets the stored wake-word flag only after
 * such a stop.
 */
package com.ixnevia.wakewordmodule.wake_word

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import app.core.CallbackAdapter
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.AppUtils
import app.core.AssetLoadLambda
import app.core.BaseAppBinder
import app.core.CodeClearer
import app.core.ContextCombiner
import app.core.DispatcherProvider
import app.core.ForegroundServiceHelper
import app.core.JobFactory
import app.core.NotificationBuilder
import app.core.NotificationButton
import app.core.NotificationChannelHelper
import app.core.ScopeFactory
import app.core.SystemServices
import app.core.WakeWordDetector
import app.core.WakeWordServiceCallback
import app.core.WakeWordServiceController
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.language.Language

class WakeWordForegroundService : Service() {
    @JvmField val logTag = "WakeWordService"
    val binder = BaseAppBinder(this)
    val serviceJob = JobFactory.newJob()
    /**
     * This scope is bound to serviceJob, so cancelling that job in onDestroy ends the work started
     * on it, such as the asset loading in startRecording.
     */
    val scope = ScopeFactory.create(ContextCombiner.combine(DispatcherProvider.background, serviceJob))
    @JvmField val firstDetectionChunkCount = 6
    @JvmField val threshold = .2f
    @JvmField val secondDetectionChunkCount = 8
    @JvmField val secondDetectionCooldownMs = 30_000L
    /**
     * When set, its value is cast to WakeWordServiceController for string lookups, and its
     * presence also decides whether stopping clears the wake-word preference.
     */
    @JvmField var localizer: Lazy<*>? = null
    /**
     * This flag tells a user-requested stop apart from the system destroying the service.
     * onStartCommand sets it, and onDestroy reads it.
     */
    var stopRequested = false

    fun buildNotification(): Notification {
        val intent = Intent(this, WakeWordForegroundService::class.java).apply {
            action = "ACTION_STOP_SERVICE"
        }

        // The PendingIntent sends the stop action back to onStartCommand. FLAG_IMMUTABLE satisfies
        // Android 12's rule that PendingIntents declare mutability.
        val stopPendingIntent = PendingIntent.getService(
            this,
            0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val titleHolder = localizer
        // The text is resolved in order: a loaded translation, then the controller context's
        // string resource. Without a localizer, the service's own resource is used.
        val notificationTitle = if (titleHolder != null) {
            (AppGlobals.translations["title_notif_wakeword"] as Language?)?.value
                ?: (titleHolder.value as WakeWordServiceController).context.getString(R.string.title_notif_wakeword)
        } else {
            getString(R.string.title_notif_wakeword)
        }

        val msgHolder = localizer
        val notificationMsg = if (msgHolder != null) {
            (AppGlobals.translations["content_notif_wakeword"] as Language?)?.value
                ?: (msgHolder.value as WakeWordServiceController).context.getString(R.string.content_notif_wakeword)
        } else {
            getString(R.string.content_notif_wakeword)
        }

        return NotificationBuilder(this@WakeWordForegroundService, "WakeWordServiceChannel").run {
            contentTitle = NotificationBuilder.limitLength(notificationTitle)
            contentText = NotificationBuilder.limitLength(notificationMsg)
            notification.icon = R.drawable.zigap_logo
            priority = 1
            visibility = 1
            // The button label is fixed text, not a resource, and tapping it fires
            // stopPendingIntent.
            actions.add(
                NotificationButton(
                    IconCompat.createWithResource(null, "", R.drawable.ic_stop_service_circle),
                    "توقف",
                    stopPendingIntent
                )
            )
            build()
        }
    }

    fun createChannel() {
        // Notification channels exist only from API 26. The method runs in both onCreate and
        // onStartCommand, and creating the same channel id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepare()
            val channel = NotificationChannelHelper.create()
            val manager = SystemServices.getNotificationManager(this) as NotificationManager?
            manager?.createNotificationChannel(channel)
        }
    }

    fun isActivityRunning(activityClass: Class<*>?): Boolean {
        if (activityClass == null) return false
        return try {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Only the most recent task is fetched, and its top activity's class name is compared.
            // Any exception is logged and reported as false.
            val runningTasks = am.getRunningTasks(1)
            !runningTasks.isEmpty() && runningTasks[0].topActivity?.className == activityClass.name
        } catch (e: Exception) {
            Log.e(logTag, "isActivityRunning failed: ${e.message}")
            false
        }
    }

    fun isAppInForeground(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The result is true only if a process named after this package has foreground or visible
        // importance. A null process list gives false.
        val runningProcesses = am.runningAppProcesses ?: return false
        return runningProcesses.any {
            it.processName == packageName &&
                    (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
        }
    }

    fun startRecording() {
        try {
            val assetManager = assets
            // The recording callbacks are set before the loader coroutine starts, so the detector
            // has them from its first output.
            WakeWordDetector.recordingCallback = WakeWordServiceCallback(this, 4)
            WakeWordDetector.recordingListener = CallbackAdapter(11, this)
            AppUtils.startCoroutine(scope, null, null) { AssetLoadLambda(scope, assetManager) }
        } catch (e: Exception) {
            Log.e(logTag, "Error starting media recorder: ${e.message}")
        }
    }

    fun stopRecording() {
        try {
            // This uses a new scope that does not contain serviceJob, so cancelling serviceJob in
            // onDestroy does not cancel the clearing.
            AppUtils.startCoroutine(ScopeFactory.create(DispatcherProvider.background), null, null) { CodeClearer().clear() }
        } catch (e: Exception) {
            Log.e(logTag, "Error stopping media recorder: ${e.message}")
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        createChannel()
        WakeWordDetector.detectedCallback = WakeWordServiceCallback(this, 0)
        WakeWordDetector.errorCallback = WakeWordServiceCallback(this, 1)
        WakeWordDetector.statusCallback = WakeWordServiceCallback(this, 2)
        WakeWordDetector.finishedCallback = WakeWordServiceCallback(this, 3)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_STOP_SERVICE") {
            stopRequested = true
            stopRecording()
            // The wake-word preference is turned off only when a localizer is set.
            localizer?.let {
                AppPreferences.setWakeWordActive(false)
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // This is the same id that startForeground uses on older API levels, so it removes the
            // notification.
            manager.cancel(1569)
            stopSelf()
            // START_NOT_STICKY stops the system from recreating the service after this deliberate
            // stop.
            return START_NOT_STICKY
        }
        stopRequested = false
        createChannel()

        val notification = buildNotification()
        // From API 29, entering the foreground goes through ForegroundServiceHelper. Below that,
        // the platform call with id 1569 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundServiceHelper.startForeground(this, notification)
        } else {
            startForeground(1569, notification)
        }

        startRecording()
        // START_STICKY lets the system restart the service if it is killed while listening.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        // After a system-initiated destroy, serviceJob and the stored preference are left as they
        // are, and only recording is stopped.
        if (stopRequested) {
            serviceJob.cancel(null)
            localizer?.let {
                AppPreferences.setWakeWordActive(false)
            }
        }
        // The stop broadcast goes out on every destroy, whether or not a stop was requested.
        sendBroadcast(Intent("com.ixnevia.zigap.SERVICE_STOPPED"))
    }

    /** The kept audio after the wake word goes to the server's addWakeWord link, on the wake-word repository's scope. */
    fun searchByVoice(base64Audio: String) {
        // If either the repository or the addWakeWord link is missing, nothing is sent and no
        // error is reported.
        val repository = app.core.PlayerHolder3.repository ?: return
        val url = (AppGlobals.settingsCache["addWakeWord"] as com.ixnevia.zigap.model.link.Link?)?.href ?: return
        AppUtils.startCoroutine(repository.scope, null, null) {
            try {
                repository.apiVoice.voiceApi.postWakeWord(url, com.ixnevia.zigap.model.wakeword.WakeWordRequest(base64Audio))
            } catch (e: Exception) {
                Log.e(logTag, "Wake word audio not sent: ${e.message}")
            }
        }
    }
}
