package app.core

/** One asked permission and whether the user granted it. */
data class PermissionResult(val permission: String, val granted: Boolean)
