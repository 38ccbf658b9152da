package app.core

/** PermissionX's ForwardScope (the scope that sends the user to the app's settings). */
typealias RedirectScope = com.permissionx.guolindev.request.ForwardScope
