/*
 * Sets up the app at start and manages the login session. onCreate initializes preferences and
 * globals, hands the injected wake-word repository to FlowName and builds the app-wide tracer. If
 * any of that throws, it wipes preferences and restarts the splash screen. refreshToken exchanges
 * the stored refresh token for new tokens. When the session cannot be kept, it calls
 * redirectToLogin, which clears the session, opens the login screen once and then kills the
 * process. logout clears the session without ending the process.
 */
package com.ixnevia.zigap.di

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import app.core.AnalyticsHolder
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.AppSetup
import app.core.AttributeBundle
import app.core.AttributeName
import app.core.DispatcherProvider
import app.core.FlowBuilder
import app.core.FlowName
import app.core.FlowOps
import app.core.FlowUtils
import app.core.HttpResponse
import app.core.PropagationDefaults
import app.core.RefreshTokenCall
import app.core.RefreshTokenRepository
import app.core.SearchRepository
import app.core.SpanForwarder
import app.core.SpanLogExporter
import app.core.SpanTracer
import app.core.TelemetryBuilder
import app.core.TraceResource
import app.core.TracerConfig
import app.core.TracerScopeSettings
import app.core.TracingProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixnevia.zigap.model.refresh_token.RefreshTokenBody
import com.ixnevia.zigap.model.refresh_token.RefreshTokenResponse
import com.ixnevia.zigap.ui.intro.IntroActivity
import com.ixnevia.zigap.ui.login.LoginActivity
import com.ixnevia.zigap.ui.splash.SplashActivity
import dagger.hilt.android.HiltAndroidApp
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import java.util.ArrayList
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.system.exitProcess

@HiltAndroidApp
class BaseApp : Hilt_BaseApp() {

    companion object {
        /**
         * This is assigned near the end of onCreate's try block, so reading it before then, or
         * after an init failure, throws UninitializedPropertyAccessException.
         */
        lateinit var tracer: SpanTracer

        @JvmField
        val activities = ArrayList<Activity>()

        /** The same list under the name BaseAppRunnable reads. */
        @JvmField
        val activityStack: ArrayList<Activity> = activities

        /** The running application, as the chat's clear-context request refreshes its token through it. */
        @JvmStatic
        fun getInstance(): BaseApp = app.core.AppGlobals.getInstance()
    }

    @Inject
    lateinit var appWakeWordListener: SearchRepository

    @Inject
    lateinit var refreshTokenRepository: RefreshTokenRepository

    @Inject
    lateinit var body: RefreshTokenBody

    @JvmField
    var loginRedirected = false


    fun redirectToLogin() {
        // The last entry in the activity list is treated as the current screen. If the list is
        // empty, the result is null and the redirect goes ahead.
        val currentActivity = activities.lastOrNull()

        if (currentActivity is IntroActivity ||
                    currentActivity is LoginActivity ||
                    currentActivity is SplashActivity
        ) return

        // This one-shot guard stops repeated token failures from starting login more than once,
        // and this class never resets it.
        if (loginRedirected) return
        loginRedirected = true

        val event = AdTraceEvent("YOUR_EVENT_TOKEN")
        AdTrace.trackEvent(event)
        AppPreferences.clear()

        FlowUtils.clearSession()

        // Go to LoginActivity and delay app kill
        startActivity(
            Intent(applicationContext, LoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )

        // The kill is posted to the main looper 2000 ms after the login activity is started.
        Handler(Looper.getMainLooper()).postDelayed({
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }, 2000)
    }


    suspend fun refreshToken(): Boolean {
        val token = AppPreferences.getString("REFRESH_TOKEN", "")
        val isLoggedIn = AppPreferences.prefs?.getBoolean("IS_LOGIN", false) == true

        // With no refresh token, the user is redirected only if the stored IS_LOGIN flag is true.
        // Either way the result is false.
        if (token.isNullOrEmpty()) {
            if (isLoggedIn) {
                // The redirect is posted to the main thread because this suspend function may be
                // running on a background dispatcher.
                Handler(Looper.getMainLooper()).post {
                    redirectToLogin()
                }
            }
            return false
        }

        body.token = token

        val result = try {
            FlowOps.awaitFirst(
                FlowOps.onDispatcher(
                    FlowBuilder(2, RefreshTokenCall(refreshTokenRepository, body, null)),
                    DispatcherProvider.background
                )
            ) as HttpResponse?
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of showing
            // the server-error toast.
            throw e
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, "Apexx access to server", Toast.LENGTH_LONG).show()
            }
            return false
        }

        return try {
            // Success requires a non-null response, a successful raw status and a non-null body.
            // Any other response sends the user to login.
            if (result != null && result.raw.isSuccessful() && result.body != null) {
                val tokens = result.body as RefreshTokenResponse
                // If either token in the body is null, !! throws, and the catch below turns that
                // into the toast and a false result.
                AppPreferences.putString("TOKEN", tokens.accessToken!!)
                AppPreferences.putString("REFRESH_TOKEN", tokens.refreshToken!!)
                true
            } else {
                Handler(Looper.getMainLooper()).post {
                    redirectToLogin()
                }
                false
            }
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, "Apexx access to server", Toast.LENGTH_LONG).show()
            }
            false
        }
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so appWakeWordListener is only
        // usable after this call.
        super.onCreate()
        try {
            AppGlobals.currentLanguage = "fa"
            // Preferences are initialized before any later step that reads or clears them,
            // including the clear in the catch below.
            AppPreferences.init(this)

            AppGlobals.application = this

            AppSetup.initialize(this)
            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

            FlowName.wakeWordListener = appWakeWordListener

            // Tracing: span exporter, a "service.name" resource and the app-wide tracer
            val exporter = SpanLogExporter(1)
            val config = TracerConfig()
            val processors = config.processors
            processors.add(SpanForwarder(exporter))
            val defaultResource = TraceResource.defaultResource
            val serviceNameKey = AttributeName(1, "service.name")
            val attributes = if ("service.name".isNotEmpty()) {
                AttributeBundle(arrayOf<Any>(serviceNameKey, "demo-android"))
            } else {
                AttributeBundle.empty
            }
            config.resource = defaultResource.merge(TraceResource.create(attributes, null))
            val provider = TracingProvider(
                config.clock,
                config.idGenerator,
                config.resource,
                config.spanLimits,
                config.sampler,
                processors,
                TracerScopeSettings(config.configurator)
            )
            val telemetryBuilder = TelemetryBuilder(17)
            telemetryBuilder.propagators = PropagationDefaults.value
            telemetryBuilder.tracerProvider = provider
            // The tracer comes from the built telemetry's provider, cast back to TracingProvider.
            tracer = (telemetryBuilder.build().providerHolder.delegate as TracingProvider).getTracer()

        } catch (e: Exception) {
            // On any init failure, the stored preferences are wiped and the splash screen is
            // restarted in a cleared task.
            AppPreferences.clear()
            startActivity(Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            Log.e("BaseApp", "Init error: ${e.message}")
        }
    }

    /**
     * Signs the user out, as the profile and privacy screens ask: the stored session is wiped and the
     * login screen starts in a fresh task.
     */
    fun logout() {
        AppPreferences.clear()
        // Unlike redirectToLogin, this neither kills the process nor checks or sets
        // loginRedirected.
        FlowUtils.clearSession()
        startActivity(Intent(applicationContext, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
