package app.core

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.ixnevia.zigap.di.BaseApp
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity

// The names WakeWordCollector (a wake-word setup screen's collector) reads on its screen and its view model.

/** A value handed out once: a second read gets null, so a screen that comes back does not act on it again. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}

/** The wake-word setup's outcomes. */
sealed class WakeWordState {
    object Loading : WakeWordState()
    object SuccessSetWakeWord : WakeWordState()
    object IsEmptyWakeWord : WakeWordState()
    object IsEmptyWakeWordLanguage : WakeWordState()
}

/** The screen's activity: the wake-word screen is its own. */
fun WakeWordActivity.requireActivity(): WakeWordActivity = this

/** The navigation of the screen's content view. */
fun WakeWordActivity.findNavController(): NavController = Navigation.findNavController(this, android.R.id.content)

/** The alarm that opens the app again every interval (AlarmManager). */
class AlarmService(private val context: Context) {
    fun setRepeatingAlarm(intervalMillis: Long) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val pending = PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis, intervalMillis, pending)
    }
}

val Activity.alarmService: AlarmService get() = AlarmService(this)

/** The running app, null when the activity runs under another application. */
val Activity.zigap: BaseApp? get() = application as? BaseApp

val BaseApp.zigapPreferences: ZigapPreferences get() = ZigapPreferences

/** The app's alarm settings, in AppPreferences' store. */
object ZigapPreferences {
    /** How often the alarm opens the app, in seconds as stored (null until set). */
    val stringValue_Alarm_Launch_App_Pre_Period: String?
        get() = AppPreferences.getString("Alarm_Launch_App_Pre_Period", null)

    fun convert_Second_Alarm_Repetition_To_Prefix_Milisecond(seconds: Long): Long = seconds * 1000
}
