/*
 * Runs checks on the device and the app's own environment, with no mutable state shared between
 * them. isDeviceUnsafe ORs nine checks into a boolean, stopping at the first true.
 * validateEnvironment tries eleven checks in a fixed order and, on the first hit, starts
 * SecurityViolationActivity with a reason string in a cleared task. Every check does its package
 * manager, file or socket work synchronously on the caller's thread.
 */
package com.ixnevia.zigap.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.util.Base64
import com.scottyab.rootbeer.RootBeer
import com.ixnevia.zigap.ui.security.SecurityViolationActivity
import io.sentry.instrumentation.file.SentryFileReader
import java.io.BufferedReader
import java.io.File
import java.net.Socket
import java.security.MessageDigest

object SecurityManager {

    private const val TAG = "SecurityManager"

    private const val CONFIG_KEY_C = "AhfcAwI1nDwR0="

    /**
     * Returns true at the first listed package the package manager can resolve.
     * NameNotFoundException means that package is absent, and the loop moves on.
     */
    private fun hasSuspiciousPackages(context: Context): Boolean {
        val packages = listOf(
            "de.robv.android.xposed.installer",
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "com.devadvance.rootcloak2",
            "com.saurik.substrate",
            "com.topjohnwu.magisk"
        )
        val pm = context.packageManager
        for (pkg in packages) {
            try {
                pm.getPackageInfo(pkg, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    private fun isAppTampered(context: Context): Boolean {
        return try {
            // API 28 and later read the APK content signers from signingInfo; older releases use
            // the deprecated signatures field. If the signers come back null, `match` stays false
            // and the app is reported as tampered.
            val signaturesRaw: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                packageInfo.signatures
            }

            var match = false
            val validSignatures = listOf("CWF0Cu7MDxxzp1czUYK0QOVbmx+GjaAhfcAwI1nDwR0=")

            // Each certificate's bytes are hashed with SHA-256 and Base64-encoded without line
            // wraps before being looked up in the allowed list. A single matching certificate is
            // enough.
            signaturesRaw?.forEach { signature ->
                val md = MessageDigest.getInstance("SHA-256")
                md.update(signature.toByteArray())
                val fingerprintBase64 = Base64.encodeToString(md.digest(), Base64.NO_WRAP)

                if (fingerprintBase64 in validSignatures) {
                    match = true
                }
            }
            // Any exception while reading package info lands in the catch, so failing to read the
            // signatures also counts as tampered.
            return !match
        } catch (e: Exception) {
            true
        }
    }

    private fun isDebuggerAttached(): Boolean {
        // Short-circuits, so the local port is probed only when neither debugger flag is set.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger() || isPortOpen(23946)
    }

    private fun isDeveloperModeEnabled(context: Context): Boolean {
        return try {
            // A missing setting reads as 0, and any nonzero value counts as enabled. An exception
            // yields false.
            val devOptions = android.provider.Settings.Secure.getInt(context.contentResolver, android.provider.Settings.Global.ADB_ENABLED, 0)
            devOptions != 0
        } catch (e: Exception) { false }
    }

    private fun isEmulator(): Boolean {
        val paths = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe")
        // True if any of the three device paths exists or any of the build-property string tests
        // matches.
        val qemuFileFound = paths.any { File(it).exists() }

        return qemuFileFound ||
                Build.BRAND.startsWith("generic") ||
                Build.MODEL.contains("Emulator") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.PRODUCT.contains("sdk")
    }

    private fun isFridaAttached(): Boolean {
        val fridaThreadNames = arrayOf("gum-js-loop", "gmain", "pool-frida", "linjector")
        // Scans the names of all live threads case-insensitively and returns at the first hit.
        // Only when none match are two local ports probed.
        Thread.getAllStackTraces().keys.forEach { thread ->
            fridaThreadNames.forEach { threadName -> if (thread.name.contains(threadName, ignoreCase = true)) return true }
        }
        return isPortOpen(27042) || isPortOpen(27043)
    }

    private fun isHookingFrameworkPresent(): Boolean {
        val suspiciousMaps = arrayOf("frida", "frida-agent", "xposed", "substrate", "libxposed", "libsubstrate", "XposedBridge.jar")
        try {
            // Reads the process's own memory map line by line and returns at the first line
            // containing a listed name. Any read failure ends with false.
            BufferedReader(SentryFileReader("/proc/self/maps")).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    suspiciousMaps.forEach { if (line.contains(it, ignoreCase = true)) return true }
                }
            }
        } catch (e: Exception) {}
        return false
    }

    private fun isXposedInStackTrace(): Boolean {
        try {
            // The exception is thrown only to capture the current call stack. Any frame from the
            // listed bridge class returns true, and so does a second ZygoteInit.main frame. The
            // counter increments only when both the class and method tests pass, because of
            // short-circuiting.
            throw Exception("DUMMY_EXCEPTION")
        } catch (e: Exception) {
            var zygoteInitCount = 0
            for (stackTraceElement in e.stackTrace) {
                val className = stackTraceElement.className
                if (className.contains("de.robv.android.xposed.XposedBridge", ignoreCase = false)) return true
                if (className.contains("com.android.internal.os.ZygoteInit", ignoreCase = false) && stackTraceElement.methodName.contains("main", ignoreCase = false) && ++zygoteInitCount > 1) return true
            }
        }
        return false
    }

    private fun isPortOpen(port: Int): Boolean {
        // A successful connection means something is listening on that local port. `use` closes
        // the socket, and any exception, such as a refused connection, yields false.
        return try { Socket("localhost", port).use { true } } catch (e: Exception) { false }
    }

    private fun isUntrustedInstaller(context: Context): Boolean {
        // The installer name must equal one of these three package names exactly. A null installer
        // is not in the list, so it counts as untrusted, and so does any exception.
        val trustedStores = listOf("com.android.vending", "com.farsitel.bazaar", "ir.mservices.market")
        try {
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
            return installerPackageName !in trustedStores
        } catch (e: Exception) { return true }
    }

    private fun isRooted(context: Context): Boolean {
        // The library's root check runs first; three fixed su binary paths are a fallback.
        val rootBeer = RootBeer(context)
        if (rootBeer.isRooted) return true
        val paths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su")
        return paths.any { File(it).exists() }
    }

    fun isVpnActive(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no readable capabilities, no VPN is reported.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun navigateToViolation(context: Context, reason: String) {
        val intent = Intent(context, SecurityViolationActivity::class.java).apply {
            putExtra("REASON", reason)
            // NEW_TASK allows starting the activity from a non-Activity context. Together with
            // CLEAR_TASK, the violation screen replaces the app's existing task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    fun isDeviceUnsafe(context: Context): Boolean {
        // Leaves out the installer and VPN checks that validateEnvironment also runs.
        return isRooted(context) || isEmulator() || isDeveloperModeEnabled(context) ||
                isAppTampered(context) || isHookingFrameworkPresent() || isDebuggerAttached() ||
                isFridaAttached() || isXposedInStackTrace() || hasSuspiciousPackages(context)
    }

    fun validateEnvironment(context: Context) {
        // Only the first matching branch runs, so the order decides which reason is shown. If
        // nothing matches, no navigation happens.
        when {
            isRooted(context) -> navigateToViolation(context, "System integrity compromised (Root).")
            hasSuspiciousPackages(context) -> navigateToViolation(context, "Suspicious reverse engineering tools detected.")
            isHookingFrameworkPresent() -> navigateToViolation(context, "Hooking framework memory footprints detected.")
            isFridaAttached() -> navigateToViolation(context, "Frida / Objection instrumentation detected.")
            isXposedInStackTrace() -> navigateToViolation(context, "Xposed execution trace detected.")
            isDebuggerAttached() -> navigateToViolation(context, "Debugger attached.")
            isEmulator() -> navigateToViolation(context, "Virtual environment detected.")
            isAppTampered(context) -> navigateToViolation(context, "App signature mismatch.")
            isUntrustedInstaller(context) -> navigateToViolation(context, "Unofficial installation source.")
            isDeveloperModeEnabled(context) -> navigateToViolation(context, "Developer options/USB Debugging detected.")
            isVpnActive(context) -> navigateToViolation(context, "VPN/Proxy connection detected.")
        }
    }
}
