package app.core

/*
 * The cases of the R8-merged AndroidUtils that library copies call, under the names they call
 * (AndroidUtils.java stays left out: its other helpers need classes of every part). Remove them
 * when AndroidUtils comes in.
 */

/** AndroidUtils.requireNull: R8's cast to a class that is never created; only null gets past. */
fun requireNullObject(obj: Any?) {
    if (obj != null) {
        throw ClassCastException()
    }
}

/** The prefix followed by the number, e.g. "measurement-" and 1 give "measurement-1". */
fun indexedName(n: Int, prefix: String): String = prefix + n
