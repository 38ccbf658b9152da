package app.core

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/*
 * The wake-word service's platform helpers, under the names its code and its controller give them.
 */

/** The service's local binder: bound clients read the service from it. */
class BaseAppBinder(@JvmField val service: WakeWordForegroundService) : Binder()

object JobFactory {
    @JvmStatic
    fun newJob(): CompletableJob = SupervisorJob()

    /** Job(): a chat media row's scope is its dispatcher and a fresh job. */
    @JvmStatic
    fun create(): CompletableJob = kotlinx.coroutines.Job()
}

object ContextCombiner {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

object SystemServices {
    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
}

object ForegroundServiceHelper {
    /** Starts the service in the foreground as a microphone service (notification 1569). */
    @JvmStatic
    fun startForeground(service: Service, notification: Notification) =
        ServiceCompat.startForeground(service, 1569, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
}

object ContextHelper {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, flags)

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)

    /** A system service by its class (the chat card row's clipboard). */
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)

    /** A colour of the app's resources (the service menu sheet's icon tint). */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** A notification action (icon, title, intent). */
typealias NotificationButton = NotificationCompat.Action

/** androidx's notification builder, with the builder's fields under the names the service uses. */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    var contentTitle: CharSequence? = null
        set(value) { field = value; setContentTitle(value) }
    var contentText: CharSequence? = null
        set(value) { field = value; setContentText(value) }
    /** The notification's template; its icon is the small icon. */
    val notification = Template()
    @get:JvmName("getNotificationPriority")
    var priority: Int = 0
        set(value) { field = value; setPriority(value) }
    @get:JvmName("getNotificationVisibility")
    var visibility: Int = 0
        set(value) { field = value; setVisibility(value) }

    inner class Template {
        var icon: Int = 0
            set(value) { field = value; setSmallIcon(value) }
    }

    val actions: ArrayList<NotificationCompat.Action> get() = mActions

    companion object {
        /** Texts longer than 5 KB are cut, as the platform's builder does. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}

/**
 * Kind 1: the controller's connection to the wake-word service. Once bound, the service holds the
 * controller as its `localizer`: its notification texts and its launcher on a detection
 * (WakeWordServiceCallback) read it.
 */
class ServiceConnectionCallback(private val kind: Int, private val controller: WakeWordServiceController) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        controller.service = (binder as? BaseAppBinder)?.service
        controller.service?.localizer = lazyOf(controller)
        controller.bound = controller.service != null
        controller._serviceRunning.value = controller.bound
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        controller.service = null
        controller.bound = false
        controller._serviceRunning.value = false
    }
}

/** Kind 8: the service has stopped (its SERVICE_STOPPED broadcast). */
class BroadcastCallback(private val kind: Int, private val controller: WakeWordServiceController) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        controller.service = null
        controller.bound = false
        controller._serviceRunning.value = false
    }
}
