package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** R8's name of Play services' OnCompleteListener: g is onComplete. */
interface D61 : OnCompleteListener<Any?> {
    fun g(ds1: DS1?)

    override fun onComplete(task: Task<Any?>) = g(task)
}
