/*
 * Runs one of many single-argument bodies, chosen by the kind fixed at construction, so one class
 * can stand in for many small functions. The bodies cover identity and null checks, logging of
 * store corruption, deletion spans around a text cursor, scroll positions, running callbacks, and
 * conversions between packed longs and vectors and between dp and vectors. Each body casts its
 * argument to the type it needs, so an argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.core

import io.sentry.android.core.SentryLogcatAdapter

// Several single-argument lambdas in one class; kind selects which body runs.
class MultiCaseFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind not matched below, such as 29 or a negative number, falls to the last branch, which
     * casts the argument to Vector1.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value
        1 -> value == null
        // The two corruption cases differ only in their message label and log tag, and both return
        // the snapshot that corruptionLog builds.
        2 -> corruptionLog(value as StoreCorruptionException, "sessions DataStore in ", "FirebaseSessionsRepo")
        3 -> corruptionLog(value as StoreCorruptionException, "settings DataStore in ", "SessionsSettings")
        // These kinds ignore their argument and return Unit.
        4, 5, 6, 9, 10, 19, 20, 21, 22, 23, 24 -> Unit
        7, 8 -> {
            val m = BindingDelegates.flagDelegate
            m.dispatch(value as DelegateTarget, true)
            Unit
        }
        11 -> "\u202A" + (value as MatchResult).value + "\u202C"
        12 -> {
            val state = value as CursorEditState
            // The low 32 bits of selection serve as the cursor offset, so a selection of
            // 0x0000000300000008 gives 8. With a preceding break at 5, the span deletes 3
            // characters before the cursor.
            val end = (state.selection and 0xffffffffL).toInt()
            SurroundingDeletion(end - TextBreaks.precedingBreak(end, state.content.text), 0)
        }
        13 -> {
            val state = value as CursorEditState
            val end = (state.selection and 0xffffffffL).toInt()
            // The span after the cursor is next minus end, so end 8 and a next break at 11 delete
            // 3 characters forward.
            val next = TextBreaks.followingBreak(end, state.content.text)
            // -1 means there is no following break
            if (next != -1) SurroundingDeletion(0, next - end) else null
        }
        14 -> {
            val state = value as CursorEditState
            // Kinds 14 to 17 use the state's own boundary lookups. Kinds 14 and 16 measure back
            // from the cursor, and 15 and 17 measure forward. Each returns null when its lookup
            // finds nothing.
            val boundary = state.previousBoundary()
            if (boundary != null) {
                SurroundingDeletion((state.selection and 0xffffffffL).toInt() - boundary, 0)
            } else {
                null
            }
        }
        15 -> {
            val state = value as CursorEditState
            val boundary = state.nextBoundary()
            if (boundary != null) {
                SurroundingDeletion(0, boundary - (state.selection and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        16 -> {
            val state = value as CursorEditState
            val boundary = state.startBoundary()
            if (boundary != null) {
                SurroundingDeletion((state.selection and 0xffffffffL).toInt() - boundary, 0)
            } else {
                null
            }
        }
        17 -> {
            val state = value as CursorEditState
            val boundary = state.endBoundary()
            if (boundary != null) {
                SurroundingDeletion(0, boundary - (state.selection and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        18 -> {
            val list = value as List<*>
            // The list is read by position: index 0 is the Float offset, and a true at index 1
            // selects vertical.
            val orientation = if (list[1] as Boolean) ScrollOrientation.Vertical else ScrollOrientation.Horizontal
            ScrollerPosition(orientation, list[0] as Float)
        }
        // Runs the given no-argument function for its effect and throws its result away.
        25 -> {
            (value as () -> Any?).invoke()
            Unit
        }
        26 -> {
            // The high 32 bits hold the float bits of x, and the low 32 bits hold those of y.
            val packed = (value as PackedPoint).packed
            Vector2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        27 -> {
            val vector = value as Vector2
            // The bits of y are masked after widening because toLong sign-extends. -1.0f has raw
            // bits 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would overwrite x without the
            // mask.
            PackedPoint((vector.x.toRawBits().toLong() shl 32) or (vector.y.toRawBits().toLong() and 0xffffffffL))
        }
        // Kind 28 and the last branch convert in opposite directions between DpValue and Vector1,
        // carrying the same value.
        28 -> Vector1((value as DpValue).value)
        else -> DpValue((value as Vector1).value)
    }

    /**
     * Builds the message from "CorruptionException in ", the label, the process name and a final
     * period, and logs it with the exception under tag. It then returns a snapshot built with
     * true.
     */
    private fun corruptionLog(ex: StoreCorruptionException, label: String, tag: String): PreferencesSnapshot {
        val sb = java.lang.StringBuilder().append("CorruptionException in $label")
        var processName: String? = null
        // The process name comes from the newest API the device has: Process.myProcessName from
        // API 33, or Application.getProcessName from API 28.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName()
        } else if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName()
        }
        // If those gave null, or the device is older, ProcessNames.legacyProcessName is tried. An
        // empty string comes last, so the message never contains "null".
        processName = processName ?: ProcessNames.legacyProcessName() ?: ""
        SentryLogcatAdapter.s(tag, sb.append(processName).append('.').toString(), ex)
        return PreferencesSnapshot(true)
    }
}
