package app.core

/** R8's name of Play services' Task as a completion listener gets it. */
typealias DS1 = com.google.android.gms.tasks.Task<*>
