package app.core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.ServiceStarter

/** R8's task continuation of many kinds; kind 14 ends a delivery to the messaging service as a success. */
class XX(private val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = ServiceStarter.SUCCESS
}
