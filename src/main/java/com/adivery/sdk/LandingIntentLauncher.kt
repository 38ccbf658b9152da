/*
 * Opens an ad's landing URL and, when a package list is configured, limits the apps offered to
 * those packages. The constructor reads the required landing_url and the optional intent_packages
 * array. launch either hands the URL straight to LinkOpener or builds a chooser that hides every
 * handler outside the list. Any failure on the chooser path also falls back to LinkOpener.
 */
package com.adivery.sdk

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList
import java.util.Locale

/**
 * A config without landing_url makes getString throw, so construction fails with JSONException.
 */
class LandingIntentLauncher @Throws(JSONException::class) constructor(config: JSONObject) {
    val landingUrl: String = config.getString("landing_url")
    /**
     * It is declared above the init block, so Kotlin creates this list before init fills it.
     */
    val intentPackages: MutableList<String> = LinkedList()

    fun launch(context: Context) {
        // EXTRA_EXCLUDE_COMPONENTS needs API 24. An empty list means there is nothing to filter,
        // so the plain opener is used.
        if (intentPackages.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LinkOpener.open(context, landingUrl)
            return
        }

        context.apply {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val allowed: MutableList<ComponentName> = LinkedList()
                val forbidden: MutableList<ComponentName> = LinkedList()

                val chooserIntent = Intent.createChooser(intent, null)
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Each handler is sorted by package. For example, with handlers a.browser and
                // b.store and the list [b.store], b.store is allowed and a.browser is excluded.
                for (resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
                    val componentName = ComponentName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name
                    )

                    val packageName = resolveInfo.activityInfo.packageName.lowercase(Locale.getDefault())
                    if (packageName in intentPackages) {
                        allowed.add(componentName)
                    } else {
                        forbidden.add(componentName)
                    }
                }

                // Throwing here sends control to the catch below, so with no listed app installed
                // the URL opens through LinkOpener instead.
                if (allowed.isEmpty()) {
                    throw ActivityNotFoundException("Whitelisted packages didn't match installed packages")
                }

                // Hide every matching app that is not whitelisted from the chooser
                chooserIntent.putExtra(
                        Intent.EXTRA_EXCLUDE_COMPONENTS,
                        forbidden.toTypedArray<Parcelable>()
                )

                context.startActivity(chooserIntent)
            } catch (e: Exception) {
                LinkOpener.open(context, landingUrl)
            }
        }
    }

    init {
        val packageArray = config.optJSONArray("intent_packages")
        // If the key is missing or not an array, the list stays empty and launch takes the plain
        // path.
        if (packageArray != null) {
            for (i in 0 until packageArray.length()) {
                intentPackages.add(packageArray.getString(i))
            }
        }
    }
}
