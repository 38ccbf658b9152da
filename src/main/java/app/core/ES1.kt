package app.core

/** R8's name of Play services' TaskCompletionSource. */
typealias ES1 = com.google.android.gms.tasks.TaskCompletionSource<*>
