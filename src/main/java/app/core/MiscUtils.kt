/*
 * Collects unrelated helpers in one abstract class: argument-count and instruction-budget checks
 * for a script runtime, conversions and strict equality for its values, Compose pointer-gesture
 * loops, readers for metadata atoms, an HTTP Cache-Control parser, image-header probing that
 * returns Glide's ImageType, and three composables that draw a pulsing shade, a pager button and a
 * paged album list. The helpers are stateless @JvmStatic functions on the companion that take
 * every input as a parameter. AlbumListScreen keeps its paging state in MutableValue holders
 * seeded from MainViewModel's album cache and passes those same holders to loadAlbums and
 * LoadMoreAction. The composables depend on strict call order: every start group or node must be
 * closed by its matching end. The class itself extends Markwon's AsyncDrawableLoader and routes
 * load and cancel to open members that throw AbstractMethodError unless a subclass overrides them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.text.method.TransformationMethod

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.player.AlbumDetailData
import com.ixnevia.zigap.model.player.AlbumListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel

import unnamed.DelegatingLambda
import unnamed.AlbumClickLambda
import unnamed.ButtonContentLambda
import unnamed.ChatActionLambda
import unnamed.ComposeShortcuts
import unnamed.ConditionalCallback
import unnamed.FeedbackStatusLambda
import unnamed.LoadMoreAction
import unnamed.StateLambda

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

/**
 * Subclasses get the AsyncDrawableLoader contract from the instance members at the bottom. The
 * companion helpers are reached statically and never touch instance state.
 */
abstract class MiscUtils : AsyncDrawableLoader() {
    /**
     * The constants here are shared immutable values. The functions read nothing from the
     * companion and take everything they work on as parameters.
     */
    companion object {
        const val ZERO = 0

        @JvmField
        val NEGATIVE_ONE = FloatWrapper(-1.0f)

        @JvmField
        val POSITIVE_ONE = FloatWrapper(1.0f)

        @JvmField
        val FALSE_FLAG = BooleanWrapper(false)

        @JvmField
        val NULL_SYMBOL = MarkerSymbol("NULL", 2)

        @JvmField
        val UNINITIALIZED_SYMBOL = MarkerSymbol("UNINITIALIZED", 2)

        /**
         * A collapsed range at offset 0. transformText returns the same kind of collapsed range,
         * but placed at the end of the text.
         */
        @JvmField
        val EMPTY_RANGE = TextRangeValue(0, 0, 10)

        /**
         * Passes the Command's name on so the error message names the operation. The count check
         * itself is done by checkExactArgCount.
         */
        @JvmStatic
        fun validateExactArgs(operation: Command, expectedCount: Int, args: ArrayList<Any?>) {
            checkExactArgCount(operation.name, expectedCount, args)
        }

        /**
         * Passes the Command's name on to checkMinArgCount, so a shortfall is reported under the
         * operation's own name.
         */
        @JvmStatic
        fun validateMinArgs(operation: Command, minCount: Int, args: ArrayList<Any?>) {
            checkMinArgCount(operation.name, minCount, args)
        }

        /**
         * Fails on any difference, too many or too few. For a name "add", expected 2 and three
         * arguments, the message reads "add operation requires 2 parameters found 3".
         */
        @JvmStatic
        fun checkExactArgCount(operationName: String, expectedCount: Int, args: List<Any?>) {
            if (args.size != expectedCount) {
                throw IllegalArgumentException("$operationName operation requires $expectedCount parameters found ${args.size}")
            }
        }

        /**
         * Only a shortfall fails. With minCount 1, an empty list throws IllegalArgumentException
         * and any longer list passes unchanged.
         */
        @JvmStatic
        fun checkMinArgCount(operationName: String, minCount: Int, args: List<Any?>) {
            if (args.size < minCount) {
                throw IllegalArgumentException("$operationName operation requires at least $minCount parameters found ${args.size}")
            }
        }

        /**
         * Counts one executed instruction against a shared limit of 1,000,000 kept in the script
         * state itself, so all code running on the same MultiHolder draws from one budget.
         */
        @JvmStatic
        fun checkInstructionBudget(state: MultiHolder) {
            val current = state.lookupVariable("runtime.counter").toNumber()
            // The sum goes through toInt32, so a counter that reads as NaN restarts from 0 instead
            // of failing. A very large stored value wraps modulo 2^32 rather than overflowing.
            val next = toInt32(current + 1.0)
            // The check runs before the write. Once the limit trips, the stored counter stays at
            // 1,000,000 and every later call computes 1,000,001 and throws again.
            if (next > 1_000_000) throw IllegalStateException("Instructions allowed exceeded")
            state.assignVariable("runtime.counter", ScriptNumber(next.toDouble()))
        }

        /**
         * Converts a script object recursively into a HashMap. A key whose value converts to null
         * (undefined) is left out rather than stored, because the map's value type is non-null.
         */
        @JvmStatic
        fun toJavaMap(input: ScriptObject): HashMap<String, Any> {
            val result = HashMap<String, Any>()
            // The loop walks a snapshot of the key set taken before any getProperty call, so the
            // iteration is not tied to the live property map.
            val keys = ArrayList(input.properties.keys)
            keys.forEach { key ->
                toJavaValue(input.getProperty(key))?.let { result[key] = it }
            }
            return result
        }

        /**
         * Maps script values to plain Java values. Undefined becomes null, the EMPTY value becomes
         * the empty string, objects become maps and arrays become lists; all conversion is
         * recursive.
         */
        @JvmStatic
        fun toJavaValue(input: JsValue2): Any? {
            return when (input) {
                JsValue2.UNDEFINED -> null
                JsValue2.EMPTY -> ""
                is ScriptObject -> toJavaMap(input)
                is ScriptArray -> {
                    val list = ArrayList<Any>()
                    // The range is fixed from length() when the loop starts. The check below reads
                    // length() again, so an array that has become shorter stops the walk with
                    // NoSuchElementException.
                    for (index in 0 until input.length()) {
                        if (index >= input.length()) {
                            throw NoSuchElementException(AndroidUtils.concatWithInt(index, "Out of bounds index: "))
                        }
                        // Elements that convert to null are skipped, so the list can be shorter
                        // than the array and later items shift down: [1, undefined, 3] becomes
                        // [1.0, 3.0].
                        toJavaValue(input.elementAt(index))?.let { list.add(it) }
                    }
                    list
                }
                else -> {
                    // Every remaining value, strings and booleans included, is tried as a number
                    // first. Only a NaN result falls back to its text, so a value whose toNumber
                    // is 42 comes back as the Double 42.0.
                    val number = input.toNumber()
                    if (!number.isNaN()) number else input.toText()
                }
            }
        }

        /**
         * Answers whether a script value is a whole number of zero or more. Null and NaN give
         * false, so does any negative number, and so does any fraction such as 2.5.
         */
        @JvmStatic
        fun isNonNegativeInteger(value: JsValue2?): Boolean {
            if (value == null) return false
            val number = value.toNumber()
            // 3.0 passes and -1.0 fails. Positive infinity passes, since floor leaves it
            // unchanged. -0.0 also passes, because it compares equal to 0.0.
            return !number.isNaN() && number >= 0.0 && number == Math.floor(number)
        }

        /**
         * Converts a double to a 32-bit integer with wrap-around: it truncates toward zero,
         * reduces modulo 2^32 and reinterprets the low 32 bits as a signed Int.
         */
        @JvmStatic
        fun toInt32(number: Double): Int {
            // NaN, both infinities and zero of either sign all map to 0. This is why
            // checkInstructionBudget can recover from a NaN counter.
            if (number.isNaN() || number.isInfinite() || number == 0.0) return 0
            val sign = if (number > 0.0) 1.0 else -1.0
            val abs = Math.floor(Math.abs(number))
            // The remainder keeps the sign, and toLong().toInt() keeps the low 32 bits. So
            // 4294967297.0 gives 1, 2147483648.0 gives -2147483648, and -1.9 gives -1.
            val modded = sign * abs % 4.294967296E9
            return modded.toLong().toInt()
        }

        /**
         * Rounds toward zero: 2.7 gives 2.0 and -2.7 gives -2.0. NaN becomes 0.0, while infinities
         * and zeros of either sign come back unchanged.
         */
        @JvmStatic
        fun truncateDouble(number: Double): Double {
            if (number.isNaN()) return 0.0
            if (number.isInfinite() || number == 0.0 || number == -0.0) return number
            val sign = if (number > 0.0) 1.0 else -1.0
            return sign * Math.floor(Math.abs(number))
        }

        /**
         * Looks up a Command by its numeric id. A null id, an empty id, or an id with no entry in
         * Command.BY_ID ends in IllegalArgumentException naming the id.
         */
        @JvmStatic
        fun commandFromId(id: String?): Command {
            val command: Command? = if (id != null && id.isNotEmpty()) {
                // A non-numeric id fails here first, with NumberFormatException from
                // Integer.parseInt instead of the IllegalArgumentException below.
                val parsed = Integer.parseInt(id)
                Command.BY_ID.get(parsed) as Command?
            } else {
                null
            }
            if (command == null) {
                throw IllegalArgumentException("Unsupported commandId $id")
            }
            return command
        }

        @JvmStatic
        fun intEquals(a: Int, b: Int): Boolean = a == b

        /**
         * The holder must contain a Number, or the cast throws ClassCastException. A Double inside
         * is truncated toward zero by toInt, so 2.9 reads as 2.
         */
        @JvmStatic
        fun intValueOf(value: MutableValue): Int = (value.value as Number).toInt()

        /**
         * Strict equality over script values. Values of different runtime classes are never equal,
         * so a number never equals a string with the same text.
         */
        @JvmStatic
        fun jsEquals(first: JsValue2, second: JsValue2): Boolean {
            // The class test comes first, so every branch below can assume both sides share a
            // type.
            if (first::class != second::class) return false
            return when (first) {
                is ScriptUndefined, is ScriptNull -> true
                is ScriptNumber -> {
                    val left = first.toNumber()
                    val right = second.toNumber()
                    // NaN is unequal to everything, itself included. Other numbers compare by
                    // value, so 0.0 and -0.0 are equal.
                    if (left.isNaN() || right.isNaN()) false else left == right
                }
                is ScriptString -> first.toText() == second.toText()
                is ScriptBoolean -> first.toBool() == second.toBool()
                else -> first === second
            }
        }

        /**
         * Puts value in the high 32 bits. The low half is masked from 0L, so it is always zero: 3
         * gives 12884901888 and -1 gives -4294967296.
         */
        @JvmStatic
        fun packToLong(value: Int): Long = (value.toLong() shl 32) or (0L and 0xFFFF_FFFFL)

        // Bit 0 of mask selects the default separator, bit 5 drops the transform.
        @JvmStatic
        fun joinToString(items: List<*>, separator: String, transform: ElementTransform?, mask: Int): String {
            var actualSeparator = separator
            var actualTransform = transform
            if ((mask and 1) != 0) {
                actualSeparator = ", "
            }
            if ((mask and 0x20) != 0) {
                actualTransform = null
            }
            return buildString {
                append("")
                var count = 0
                for (element in items) {
                    if (++count > 1) append(actualSeparator)
                    if (actualTransform != null) {
                        AndroidUtils.checkElement(element)
                        throw NullPointerException()
                    }
                    if (element == null || element is CharSequence) {
                        append(element as CharSequence?)
                    } else if (element is Char) {
                        append(element)
                    } else {
                        append(element.toString())
                    }
                }
                append("")
            }
        }

        /**
         * Runs the offset-mapping range checks with the identity mapping, then returns the text
         * unchanged with a collapsed selection at its end. Each direction checks offsets 0 up to
         * min(length, 100) - 1 plus the end offset, so a 250-character text checks offsets 0 to 99
         * and 250.
         */
        @JvmStatic
        fun transformText(transform: VisualTransform, text: AnnotatedText): TransformedValue {
            val originalLength = text.text.length
            val transformedLength = text.text.length
            val checkSteps = minOf(originalLength, 100)
            for (i in 0 until checkSteps) checkOriginalToTransformed(i, transformedLength, i)
            checkOriginalToTransformed(originalLength, transformedLength, originalLength)
            val reverseSteps = minOf(transformedLength, 100)
            for (i in 0 until reverseSteps) checkTransformedToOriginal(i, originalLength, i)
            checkTransformedToOriginal(transformedLength, originalLength, transformedLength)
            return TransformedValue(text, TextRangeValue(text.text.length, text.text.length, 10))
        }

        /**
         * Raises IllegalStateException through error when the first argument falls outside [0,
         * second]. The upper bound is inclusive, so an offset equal to the length passes; that is
         * what lets the end-of-text check succeed.
         */
        @JvmStatic
        fun checkOriginalToTransformed(transformed: Int, originalLength: Int, original: Int) {
            if (transformed < 0 || transformed > originalLength) {
                error(
                    "OffsetMapping.originalToTransformed returned invalid mapping: $original -> $transformed is not " +
                        "in range of transformed text [0, $originalLength]"
                )
            }
        }

        /**
         * Uses the same inclusive range rule as checkOriginalToTransformed; only the message
         * wording differs.
         */
        @JvmStatic
        fun checkTransformedToOriginal(original: Int, transformedLength: Int, transformed: Int) {
            if (original < 0 || original > transformedLength) {
                error(
                    "OffsetMapping.transformedToOriginal returned invalid mapping: $transformed -> $original is not " +
                        "in range of original text [0, $transformedLength]"
                )
            }
        }

        /**
         * The arguments come in a different order from checkMinArgCount: the count comes before
         * the name. Only an excess fails; a list exactly maxCount long passes.
         */
        @JvmStatic
        fun checkMaxArgCount(maxCount: Int, operationName: String, args: ArrayList<Any?>) {
            if (args.size > maxCount) {
                throw IllegalArgumentException("$operationName operation requires at most $maxCount parameters found ${args.size}")
            }
        }

        /**
         * Returns the first entry that is a NamedEntry with a matching key. Entries of other types
         * are skipped. Matching is exact and case-sensitive, and an empty list or no match gives
         * null.
         */
        @JvmStatic
        fun findSpanByName(text: EntryContainer, name: String): NamedEntry? {
            return text.entries.indices.firstOrNull {
                val value = text.entries[it] as? NamedEntry
                value != null && value.key == name
            }?.let { text.entries[it] as? NamedEntry }
        }

        /**
         * Maps a single-bit flag to its bit position, so 16 gives 4 and 256 gives 8. Zero,
         * combined flags such as 3, and anything above 256 throw IllegalArgumentException.
         */
        @JvmStatic
        fun typeToIndex(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException(AndroidUtils.concatWithInt(type, "type needs to be >= FIRST and <= LAST, type="))
        }

        // Waits until every change of an event on the main pass is released.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitMainDispatcher(): PointerEventData {
            var event = awaitPointerEvent(ThWaitMode.Main)
            while (true) {
                val changes = event.changes
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return event
                    }
                    // An event with no changes counts as fully released and is returned at once.
                    // Otherwise, the first change that fails isReleased sends the loop on to wait
                    // for the next Main-pass event, which it then checks from the start.
                    if (!EffectHelpers.isReleased(changes[index])) {
                        event = awaitPointerEvent(ThWaitMode.Main)
                        break
                    }
                    index++
                }
            }
        }

        /**
         * Runs a long-press-then-drag for the first pointer of writers. The collector receives
         * start, then each drag delta, then either complete on lift or onCancel on any other
         * outcome after start.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.collectWithCancel(
            collector: TaskSource,
            writers: PointerEventData
        ) {
            try {
                // first() throws NoSuchElementException when the event carries no changes, so
                // callers must pass an event with at least one pointer.
                val initial = writers.changes.first()
                // A null result means the pointer was lifted or cancelled before the long-press
                // timeout. The function then leaves without calling any collector method.
                val sample = awaitLongPressOrCancellation(initial.id) ?: return
                val value = sample.position
                val config = config()
                // Pointer type 2 gets the touch slop multiplied by GestureAwaits.slopMultiplier;
                // every other type uses the plain slop.
                val maxDistance = if (ComposeSupport.typesMatch(initial.type, 2)) {
                    config.slop() * GestureAwaits.slopMultiplier
                } else {
                    config.slop()
                }
                // A pointer that drifted at least maxDistance between the first down and the long
                // press is rejected. With a slop of 8 and a drift of 10, the function returns and
                // no callbacks run.
                if (!(OffsetMath.distance(OffsetMath.subtract(initial.position, value)) < maxDistance)) {
                    return
                }
                // start receives the long-press position, not the original down position, so the
                // drag deltas that follow are relative to where the long press fired.
                collector.start(value)
                // Each step reports only the movement since the previous event and consumes the
                // change, so the deltas add up to the total drag.
                val pickedStats: (PointerInputChange) -> Unit = { change ->
                    collector.drag(change.positionChange())
                    change.consume()
                }
                // Compose's drag returns true when the pointer was lifted normally and false when
                // the motion was cancelled; that result chooses between complete and onCancel.
                val released = drag(sample.id, pickedStats)
                if (released) {
                    val changes = currentEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i]
                        // After a lift, the remaining changes in the last event that pass
                        // shouldConsume are marked consumed before complete runs, so the release
                        // counts as handled by this gesture.
                        if (EffectHelpers.shouldConsume(change)) {
                            change.consume()
                        }
                    }
                    collector.complete()
                    return
                }
                collector.onCancel()
            } catch (e: CancellationException) {
                collector.onCancel()
                throw e
            }
        }

        // Counts consecutive taps that land close in time and space, then starts the matching gesture.
        @JvmStatic
        suspend fun AwaitPointerEventScope.handleSwipeStep(
            actionProcessor: ActionProcessor,
            frameStats: TapTracker,
            writers: PointerEventData
        ) {
            // frameStats carries the previous down change and the running tap count between calls.
            // The same TapTracker must be reused for every press that one detector handles, or
            // every tap counts as single.
            val previous = frameStats.lastChange
            val current = writers.changes[0]
            if (previous != null) {
                val elapsed = current.uptimeMillis - previous.uptimeMillis
                val config = frameStats.config
                // Trace: a previous tap at uptime 1000 and this one at 1180 with a 300 ms timeout
                // gives 180 ms, inside the window. If the two also land within maxDistance, the
                // count goes from 1 to 2 and the gesture becomes TAP_DOUBLE.
                if (elapsed < config.timeoutMillis()) {
                    // Uses the same pointer-type-2 slop rule as collectWithCancel, but judged on
                    // the previous tap's type.
                    val maxDistance = if (ComposeSupport.typesMatch(previous.type, 2)) {
                        config.slop() * GestureAwaits.slopMultiplier
                    } else {
                        config.slop()
                    }
                    if (OffsetMath.distance(OffsetMath.subtract(previous.position, current.position)) < maxDistance) {
                        frameStats.count++
                    } else {
                        // A tap that is too far away or too late restarts the run at 1. So a
                        // fourth quick tap in place is still TAP_MULTI, but a distant tap falls
                        // back to TAP_SINGLE.
                        frameStats.count = 1
                    }
                } else {
                    frameStats.count = 1
                }
            } else {
                frameStats.count = 1
            }
            // The current change is stored before tryStart. Even a press the processor declines
            // becomes the reference point for timing and distance on the next tap.
            frameStats.lastChange = current
            val target = writers.changes[0]
            val gesture = when (frameStats.count) {
                1 -> TapTracker.TAP_SINGLE
                2 -> TapTracker.TAP_DOUBLE
                else -> TapTracker.TAP_MULTI
            }
            // When the processor declines, no drag is tracked and finish is not called, so
            // tryStart and finish always come in pairs.
            if (!actionProcessor.tryStart(target.position, gesture)) return
            val stats: (PointerInputChange) -> Unit = { change ->
                if (actionProcessor.extend(change.position, gesture)) change.consume()
            }
            val released = drag(target.id, stats)
            if (released) {
                val changes = currentEvent.changes
                val size = changes.size
                for (i in 0 until size) {
                    val change = changes[i]
                    if (EffectHelpers.shouldConsume(change)) {
                        change.consume()
                    }
                }
            }
            // finish runs after both a lift and a cancelled drag; only the consuming of leftover
            // changes depends on how the drag ended.
            actionProcessor.finish()
        }

        /**
         * Returns true only when every change has pointer type 2. An event with no changes also
         * returns true, because nothing fails the test.
         */
        @JvmStatic
        fun allItemsStable(event: PointerEventData): Boolean {
            val changes = event.changes
            val size = changes.size
            for (i in 0 until size) {
                if (!ComposeSupport.typesMatch(changes[i].type, 2)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun createDefaultInstance(): CompletableHandle = CompletableHandle(true).apply { initParent(null) }

        /**
         * Requests one page of albums for the chat. It launches AlbumPageLoader in scope and hands
         * it the page number, chatId, the view model and every paging holder that AlbumListScreen
         * reads.
         */
        @JvmStatic
        fun loadAlbums(
            page: Int,
            isLoading: MutableValue,
            albums: MutableValue,
            currentPage: MutableValue,
            totalPages: MutableValue,
            chat: Chat,
            scope: TaskScope,
            totalItems: MutableValue,
            viewModel: MainViewModel,
            chatId: String,
            pageIndex: MutableValue
        ) {
            val url = chat.music?.url
            // When chat.music?.url is null or blank, nothing is launched and every holder keeps
            // its current value, including the loading flag.
            if (url.isNullOrBlank()) {
                io.sentry.android.core.r.c("AlbumListScreen", "Cannot load albums, URL is missing.")
            } else {
                AppUtils.launch(
                    scope, null, null,
                    AlbumPageLoader(viewModel, url, page, chatId, isLoading, albums, currentPage, totalPages, totalItems, pageIndex, null),
                    3
                )
            }
        }

        // 1684108385 is the 'data' atom type.
        @JvmStatic
        fun parseTextAttribute(atom: Int, data: AtomReader, name: String): IndexedTag? {
            // The string length is the atom's size minus the 16 bytes read or skipped here: two
            // 4-byte ints plus 8 skipped bytes. A 29-byte atom therefore carries a 13-byte value.
            val remaining = data.readInt() - 16
            if (data.readInt() == 1684108385) {
                data.skipBytes(8)
                val value = data.readString(remaining)
                // Builds a single-value tag under the caller's name. The atom argument is used
                // only to name the attribute in the failure warning.
                return IndexedTag(name, null, ListFactory.of(value))
            }
            // Any other inner type logs a warning and returns null instead of throwing, so one bad
            // attribute does not stop the caller.
            AppUtils.logWarning("MetadataUtil", "Failed to parse text attribute: ${AtomTypes.typeName(atom)}")
            return null
        }

        /**
         * Reads the same layout as parseTextAttribute. The text is passed to CommentTag twice,
         * after the language code "und".
         */
        @JvmStatic
        fun parseComment(atom: Int, data: AtomReader): CommentTag? {
            val remaining = data.readInt() - 16
            if (data.readInt() == 1684108385) {
                data.skipBytes(8)
                val text = data.readString(remaining)
                return CommentTag("und", text, text)
            }
            AppUtils.logWarning("MetadataUtil", "Failed to parse comment attribute: ${AtomTypes.typeName(atom)}")
            return null
        }

        @JvmStatic
        fun parseUint8Attribute(
            atom: Int,
            name: String,
            data: AtomReader,
            isTextual: Boolean,
            isCompilation: Boolean
        ): MetadataTag? {
            // A -1 from parseDataAtomInt marks a failed read and leads to the warning branch
            // below.
            var value = parseDataAtomInt(data)
            if (isCompilation) {
                // Compilation values are clamped to at most 1: a stored 5 becomes 1, 0 stays 0,
                // and the failure value -1 still fails.
                value = minOf(1, value)
            }
            return if (value >= 0) {
                // Textual attributes become an indexed tag keyed by name. All others become a
                // comment tag, with name as its second field and the decimal value as its third.
                if (isTextual) {
                    IndexedTag(name, null, ListFactory.of(value.toString()))
                } else {
                    CommentTag("und", name, value.toString())
                }
            } else {
                AppUtils.logWarning("MetadataUtil", "Failed to parse uint8 attribute: ${AtomTypes.typeName(atom)}")
                null
            }
        }

        /**
         * Reads embedded cover art, but only for the two flag values recognised below. Any other
         * inner type or flag logs a warning and returns null.
         */
        @JvmStatic
        fun parseCoverArt(data: AtomReader): CoverArtTag? {
            val remaining = data.readInt() - 16
            if (data.readInt() != 1684108385) {
                AppUtils.logWarning("MetadataUtil", "Failed to parse cover art attribute")
                return null
            }
            // Only the low 24 bits of the third word are compared, with the top byte masked off,
            // so 0x0100000D still counts as 13.
            val flags = data.readInt() and 16777215
            val mimeType = when (flags) {
                13 -> "image/jpeg"
                14 -> "image/png"
                else -> null
            }
            return if (mimeType == null) {
                SharedHelpers.logWarningWithValue(flags, "Unrecognized cover art flags: ", "MetadataUtil")
                null
            } else {
                // Skipping these 4 bytes completes the 16 header bytes, leaving exactly remaining
                // image bytes to copy. A 1040-byte atom yields a 1024-byte image.
                data.skipBytes(4)
                val bytes = ByteArray(remaining)
                data.readInto(0, remaining, bytes)
                CoverArtTag(mimeType, null, 3, bytes)
            }
        }

        @JvmStatic
        fun parseIndexAndCount(atom: Int, data: AtomReader, name: String): IndexedTag? {
            val size = data.readInt()
            // 22 is the least the reads below need: 8 bytes already read, 10 skipped, then two
            // 2-byte values. A shorter atom fails before any of them is attempted.
            if (data.readInt() == 1684108385 && size >= 22) {
                data.skipBytes(10)
                val index = data.readUnsignedShort()
                // An index of 0 fails the whole attribute, even when a count is present.
                if (index > 0) {
                    var value = AndroidUtils.concatWithInt(index, "")
                    val count = data.readUnsignedShort()
                    if (count > 0) {
                        // A count of 0 leaves just the index. Index 3 with count 12 gives "3/12",
                        // and index 3 with count 0 gives "3".
                        value = "$value/$count"
                    }
                    return IndexedTag(name, null, ListFactory.of(value))
                }
            }
            AppUtils.logWarning("MetadataUtil", "Failed to parse index/count attribute: ${AtomTypes.typeName(atom)}")
            return null
        }

        /**
         * Reads the payload of a data atom as an unsigned integer of 1 to 4 bytes and returns -1
         * on any failure. The callers treat -1 as their failure signal.
         */
        @JvmStatic
        fun parseDataAtomInt(data: AtomReader): Int {
            val remaining = data.readInt() - 16
            if (data.readInt() == 1684108385) {
                data.skipBytes(8)
                when (remaining) {
                    1 -> return data.readUnsignedByte()
                    2 -> return data.readUnsignedShort()
                    3 -> return data.readUnsignedInt24()
                    4 -> {
                        // For a 4-byte payload, the top bit is checked at the current position
                        // without advancing the reader. A set bit rejects the value because it
                        // cannot fit a non-negative Int: bytes 80 00 00 01 give -1, while 7F FF FF
                        // FF give 2147483647.
                        val isLeftBitCleared = (data.data[data.position].toInt() and 0x80) == 0
                        if (isLeftBitCleared) return data.readUnsignedIntAsInt()
                    }
                }
            }
            // A wrong inner type, a payload of 0 or more than 4 bytes, and a 4-byte value above
            // Int.MAX_VALUE all end here with -1.
            AppUtils.logWarning("MetadataUtil", "Failed to parse data atom to int")
            return -1
        }

        @JvmStatic
        fun parseCacheControl(headers: HeaderList): CacheDirectives {
            val size = headers.size()
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (i in 0 until size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }
                var pos = 0
                while (pos < value.length) {
                    val length = value.length
                    // The directive name runs to the first '=', ',' or ';', or to the end of the
                    // value.
                    var tokenEnd = pos
                    while (true) {
                        if (tokenEnd >= length) {
                            tokenEnd = value.length
                            break
                        }
                        if ("=,;".contains(value[tokenEnd])) {
                            break
                        }
                        tokenEnd++
                    }
                    // Directive names are trimmed and matched case-insensitively. Unknown names
                    // are ignored, and a repeated numeric directive keeps its last value.
                    // max-stale alone passes Int.MAX_VALUE instead of -1 as the fallback to
                    // toNonNegativeInt.
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        var paramStart = tokenEnd + 1
                        val valueLength = value.length
                        while (true) {
                            if (paramStart >= valueLength) {
                                paramStart = value.length
                                break
                            }
                            val c = value[paramStart]
                            // Spaces and tabs after '=' are skipped before the parameter starts.
                            if (c != ' ' && c != '\t') {
                                break
                            }
                            paramStart++
                        }
                        // A quoted parameter ends at the next quote, or at the end of the value if
                        // no quote closes it. pos then moves past the closing quote, so
                        // max-age="60" yields 60.
                        if (paramStart < value.length && value[paramStart] == '"') {
                            val quoteStart = paramStart + 1
                            val quoteEnd = value.indexOf('"', quoteStart).let { if (it < 0) value.length else it }
                            parameter = value.substring(quoteStart, quoteEnd)
                            pos = quoteEnd + 1
                        } else {
                            val paramLength = value.length
                            // An unquoted parameter runs to the next ',' or ';' and leaves pos on
                            // that separator. The next pass reads an empty directive there and
                            // steps over it. Trace for "max-age=60, no-cache": directive max-age
                            // with parameter 60, an empty token at ',', then " no-cache" trimmed
                            // to no-cache.
                            pos = paramStart
                            while (true) {
                                if (pos >= paramLength) {
                                    pos = value.length
                                    break
                                }
                                if (",;".contains(value[pos])) {
                                    break
                                }
                                pos++
                            }
                            parameter = value.substring(paramStart, pos).trim()
                        }
                    } else {
                        // A bare directive moves pos one character past its separator, or past the
                        // end of the value, which ends the loop.
                        pos = tokenEnd + 1
                        parameter = null
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) ->
                            maxAgeSeconds = HttpParsing.toNonNegativeInt(-1, parameter)
                        "s-maxage".equals(directive, ignoreCase = true) ->
                            sMaxAgeSeconds = HttpParsing.toNonNegativeInt(-1, parameter)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) ->
                            maxStaleSeconds = HttpParsing.toNonNegativeInt(Int.MAX_VALUE, parameter)
                        "min-fresh".equals(directive, ignoreCase = true) ->
                            minFreshSeconds = HttpParsing.toNonNegativeInt(-1, parameter)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            // rawValue is null whenever canUseHeaderValue was cleared, even if a Cache-Control
            // header was seen first.
            val rawValue = if (!canUseHeaderValue) null else headerValue
            return CacheDirectives(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawValue
            )
        }

        @JvmStatic
        fun focusableWithCallback(
            enabled: Boolean,
            focusTarget: FocusTarget,
            interactionSource: InteractionSourceState,
            onFocusChange: Action1
        ): UiModifier {
            return androidx.compose.foundation.f.a(
                androidx.compose.ui.focus.a_2.b(androidx.compose.ui.focus.a_2.a(focusTarget), onFocusChange),
                enabled, interactionSource
            )
        }

        @JvmStatic
        fun intBoundsToRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

        /**
         * toInt truncates toward zero rather than rounding, so 1.9 becomes 1 and -1.9 becomes -1.
         * The Rect can be slightly smaller than the float bounds it came from.
         */
        @JvmStatic
        fun floatBoundsToRect(bounds: FloatBounds): Rect =
            Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())

        @JvmStatic
        fun floatBoundsToRectF(bounds: FloatBounds): RectF = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)

        @JvmStatic
        fun rectFToBounds(rect: RectF): FloatBounds = FloatBounds(rect.left, rect.top, rect.right, rect.bottom)

        /**
         * AppOpsManager.checkPackage throws SecurityException when packageName does not belong to
         * uid. Only that exception is caught, so a mismatch returns false, while a missing service
         * still throws NullPointerException to the caller.
         */
        @JvmStatic
        fun uidOwnsPackage(uid: Int, context: Context, packageName: String): Boolean {
            val wrapper = ContextWrappers.wrap(context)
            var owned = false
            try {
                val systemService = wrapper.context.getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                systemService.checkPackage(uid, packageName)
                owned = true
            } catch (e: SecurityException) {
                // the package does not belong to this uid
            }
            return owned
        }

        @JvmStatic
        fun pointerInputModifier(block: Action1): UiModifier {
            // The key is a fixed literal, identical on every call; only block, wrapped in the
            // PointerBlock handler, differs between calls.
            val key: Int = 8675309
            val handler = PointerBlock(block, null)
            return ModifierRef.of(ModifierCompanion.pointerInput(key, handler))
        }

        /**
         * nextSpanTransition returns the limit when no span of type begins or ends after the start
         * offset, so any other result proves a span exists. Starting at -1 means a span that
         * begins at offset 0 also counts.
         */
        @JvmStatic
        fun hasSpansOfType(spanned: Spanned, type: Class<*>): Boolean {
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        @JvmStatic
        fun createResourceLoader(context: Context): ResourceLoaderPair {
            val loader = ContextResourceLoader(context)
            // Below API 31 the weight adjustment is always 0. From API 31 on, it is read from the
            // context.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) WeightAdjustmentReader.INSTANCE.read(context) else 0
            val weight = WeightAdjustment(adjustment)
            return ResourceLoaderPair(loader, weight)
        }

        // The stream is marked with a 5 MiB read limit so every parser can start from the beginning.
        @JvmStatic
        @Throws(IOException::class)
        fun readOrientation(parsers: List<*>, stream: InputStream?, pool: ByteArrayPool): Int {
            var result = -1
            if (stream == null) {
                // Both a null stream and data that no parser recognises give -1, so callers cannot
                // tell the two cases apart.
                return -1
            }
            var input: InputStream = stream
            // A stream without mark support is wrapped so that mark and reset work. The wrapper's
            // buffers come from pool.
            if (!input.markSupported()) {
                input = MarkableStream(input, pool)
            }
            input.mark(5242880)
            val size = parsers.size
            // Parsers are tried in list order, and the first result other than -1 wins. reset in
            // finally rewinds the stream even when a parser throws, and that IOException still
            // reaches the caller.
            for (index in 0 until size) {
                // Each element is cast to HeaderParser, so a list holding anything else fails with
                // ClassCastException.
                val parser = parsers[index] as HeaderParser
                val orientation = try {
                    parser.orientation(input, pool)
                } finally {
                    input.reset()
                }
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readImageType(parsers: List<*>, stream: InputStream?, pool: ByteArrayPool): ImageType {
            if (stream == null) {
                return ImageType.UNKNOWN
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = MarkableStream(input, pool)
            }
            input.mark(5242880)
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val type = try {
                    parser.imageType(input)
                } finally {
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBufferImageType(parsers: List<*>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val type = try {
                    parser.bufferImageType(buffer)
                } finally {
                    BufferPositions.rewind(buffer)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Draws a pulsing placeholder: a rectangle in the NEUTRAL colour whose alpha animates
         * between 0.3 and 0.8 on a 700 ms tween, filling the modifier it is given.
         */
        @JvmStatic
        fun ShadeLoader(modifier: UiModifier?, composer: UiComposer, changed: Int, defaultMask: Int) {
            var shadeModifier = modifier
            val current = composer as UiComposerImpl
            current.startRestartGroup(-2007586745)
            // Bit 0 of defaultMask means the caller left modifier out. The slot is then marked
            // static (6) in dirty and the modifier is replaced by ModifierCompanion.
            val useDefault = defaultMask and 1
            val dirty = if (useDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (current.changed(shadeModifier)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when the modifier slot reads as unchanged (2), the force
            // bit is clear, and the composer allows skipping.
            if ((dirty and 0xb) == 2 && current.isSkipping()) {
                current.skipToGroupEnd()
            } else {
                if (useDefault != 0) {
                    shadeModifier = ModifierCompanion
                }
                val alpha = Transitions.animateValue(
                    Transitions.rememberTransition("ShadeLoaderTransition", current, 0), 0.3f, 0.8f,
                    UiFactories.repeatable(UiFactories.tween(700, 0, null, 6), 2, 0L, 4),
                    "ShadeAlphaAnimation", current, 29112, 0
                )
                val shadeColor = ColorValues.NEUTRAL
                BoxHelper.box(
                    androidx.compose.foundation.a_2.b(
                        shadeModifier,
                        ColorValues.withAlpha((alpha.state.value as Number).toFloat(), shadeColor),
                        ShapeDefaults.RECTANGLE
                    ),
                    current, 0
                )
            }
            val restartScope = current.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures the defaulted modifier and ORs 1 into changed, so
                // the restarted call recomposes fully instead of skipping.
                restartScope.updateScope { c, _ -> ShadeLoader(shadeModifier, c, ComposeUtils.updateChangedFlags(changed or 1), defaultMask) }
            }
        }

        @JvmStatic
        fun PaginationButton(onClick: Action0, enabled: Boolean, selected: Boolean, composer: UiComposer, changed: Int) {
            val current = composer as UiComposerImpl
            current.startRestartGroup(559728991)
            // changed holds one 3-bit slot per parameter: onClick at 0xe, enabled at 0x70,
            // selected at 0x380. An uncertain slot is filled by asking the composer, giving 4/2,
            // 32/16 or 256/128 for changed or same.
            var dirty = if ((changed and 0xe) == 0) {
                (if (current.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (current.changedBoolean(enabled)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (current.changedBoolean(selected)) 256 else 128
            }
            // 146 is the all-same pattern across the three slots, so the body is skipped only when
            // none of onClick, enabled or selected changed.
            if ((dirty and 0x2db) == 146 && current.isSkipping()) {
                current.skipToGroupEnd()
            } else {
                val arrowIcon = UiFactories.pagerIcon()
                val baseColor: Long
                val targetAlpha: Float
                // A disabled button draws in INACTIVE at 0.4 alpha; an enabled one draws in ACTIVE
                // at 0.8.
                if (enabled) {
                    baseColor = ColorValues.ACTIVE
                    targetAlpha = 0.8f
                } else {
                    baseColor = ColorValues.INACTIVE
                    targetAlpha = 0.4f
                }
                val contentColor = ColorValues.withAlpha(targetAlpha, baseColor)
                val shape = Shapes.DEFAULT_SHAPE
                val buttonModifier = androidx.compose.foundation.layout.d.i(ModifierCompanion, 32f)
                val background = ColorValues.BUTTON_BACKGROUND
                val stroke = Strokes.stroke(1f, ValueFactories.color(4292927712L))
                val elevation = 0f
                current.startReplaceGroup(-1957568850)
                // The remembered ConditionalCallback is rebuilt only when enabled or onClick was
                // marked changed; selected plays no part in it.
                val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var clickAction = current.rememberedValue()
                if (clickChanged || clickAction === ComposerDefaults.EMPTY) {
                    clickAction = ConditionalCallback(enabled, onClick, 2)
                    current.updateRememberedValue(clickAction)
                }
                val guardedClick = clickAction as Action0
                current.end(false)
                // selected reaches only the content lambda, along with the icon and colour. Size
                // 32, the 1-unit stroke and zero elevation are fixed.
                Surfaces.surfaceButton(
                    guardedClick, buttonModifier, shape, background, stroke, elevation,
                    LambdaHolders.rememberLambda(-353297211, ButtonContentLambda(selected, arrowIcon, contentColor, 2), current),
                    current
                )
            }
            val restartScope = current.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> PaginationButton(onClick, enabled, selected, c, ComposeUtils.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Renders one chat message with its album list, five albums per page, plus a pager with a
         * running count and an action row for TTS, feedback, regenerate and copy.
         */
        @JvmStatic
        fun AlbumListScreen(
            chat: Chat,
            onAlbumClick: Action2,
            modifier: UiModifier?,
            canRegenerate: Boolean,
            showActions: Boolean,
            viewModel: MainViewModel,
            onCopyClick: Action1,
            onShareClick: Action1,
            onTtsClick: Action1,
            onFeedbackClick: Action1,
            onRegenerateClick: Action1,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            defaultMask: Int
        ) {
            val current = composer as UiComposerImpl
            current.startRestartGroup(1565661970)
            val modifierRoot = ModifierCompanion
            // Bit 2 of defaultMask means modifier was left out; bit 4 means showActions was left
            // out, which defaults the action row to visible.
            val screenModifier = if ((defaultMask and 4) != 0) modifierRoot else modifier
            var actionsVisible = showActions
            if ((defaultMask and 0x10) != 0) {
                actionsVisible = true
            }
            // A remembered scope holder is reused if one exists; otherwise one is created from the
            // current scope context. Its host is the scope passed to loadAlbums and
            // LoadMoreAction.
            val cachedScope = current.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            val scope = (
                (if (cachedScope === empty) ComposeShortcuts.rememberScopeHolder(EffectHelpers.scopeContext(current), current) else cachedScope)
                    as ShowHideCallbacks
                ).host
            val chatId = chat.id
            // Without a chat id there is no cache key, so nothing is drawn. The restart group is
            // still closed before the early return, which keeps the composer's groups balanced.
            if (chatId == null) {
                io.sentry.android.core.r.c("AlbumListScreen", "Chat ID is null, cannot use cache.")
                val restartScope = current.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope { c, _ ->
                        AlbumListScreen(
                            chat, onAlbumClick, screenModifier, canRegenerate, actionsVisible, viewModel, onCopyClick,
                            onShareClick, onTtsClick, onFeedbackClick, onRegenerateClick, c,
                            ComposeUtils.updateChangedFlags(changed or 1), ComposeUtils.updateChangedFlags(changed1), defaultMask
                        )
                    }
                }
                return
            }
            // A chat missing from the view model's cache starts from a fresh AlbumListCacheState.
            val cachedState = viewModel.getAlbumStateCache().get(chatId) as AlbumListCacheState?
            val cacheState = cachedState ?: AlbumListCacheState()
            val policy = StatePolicy.INSTANCE

            // Each holder below is keyed on chatId. Switching chats recreates the holders from the
            // new chat's cache entry, while recompositions for the same chat keep their in-memory
            // values even if the cache entry changes.
            current.startReplaceGroup(561361701)
            val albumsKeyChanged = current.changed(chatId)
            var albumsValue = current.rememberedValue()
            if (albumsKeyChanged || albumsValue === empty) {
                albumsValue = ValueFactories.mutableValue(cacheState.allFetchedAlbums, policy)
                current.updateRememberedValue(albumsValue)
            }
            val albums = albumsValue as MutableValue
            current.end(false)

            current.startReplaceGroup(561364806)
            val pageKeyChanged = current.changed(chatId)
            var currentPageValue = current.rememberedValue()
            if (pageKeyChanged || currentPageValue === empty) {
                currentPageValue = ValueFactories.mutableValue(cacheState.currentServerPage, policy)
                current.updateRememberedValue(currentPageValue)
            }
            val currentPage = currentPageValue as MutableValue
            current.end(false)

            current.startReplaceGroup(561367909)
            val totalPagesKeyChanged = current.changed(chatId)
            var totalPagesValue = current.rememberedValue()
            if (totalPagesKeyChanged || totalPagesValue === empty) {
                totalPagesValue = ValueFactories.mutableValue(cacheState.totalServerPages, policy)
                current.updateRememberedValue(totalPagesValue)
            }
            val totalPages = totalPagesValue as MutableValue
            current.end(false)

            current.startReplaceGroup(561370981)
            val totalItemsKeyChanged = current.changed(chatId)
            var totalItemsValue = current.rememberedValue()
            if (totalItemsKeyChanged || totalItemsValue === empty) {
                totalItemsValue = ValueFactories.mutableValue(cacheState.totalServerItems, policy)
                current.updateRememberedValue(totalItemsValue)
            }
            val totalItems = totalItemsValue as MutableValue
            current.end(false)

            current.startReplaceGroup(561373929)
            val pageIndexKeyChanged = current.changed(chatId)
            var pageIndexValue = current.rememberedValue()
            if (pageIndexKeyChanged || pageIndexValue === empty) {
                // The local page index always restarts at 1 for a chat, unlike the server
                // counters, which come from the cache.
                pageIndexValue = ValueFactories.mutableValue(1, policy)
                current.updateRememberedValue(pageIndexValue)
            }
            val pageIndex = pageIndexValue as MutableValue
            current.end(false)

            current.startReplaceGroup(561376877)
            val loadingKeyChanged = current.changed(chatId)
            var loadingValue = current.rememberedValue()
            if (loadingKeyChanged || loadingValue === empty) {
                loadingValue = ValueFactories.mutableValue(java.lang.Boolean.FALSE, policy)
                current.updateRememberedValue(loadingValue)
            }
            val isLoading = loadingValue as MutableValue
            current.end(false)

            val feedback = chat.feedback
            val status = feedback?.status
            // Only the exact strings "Like" and "DisLike" map to a status. Anything else,
            // including missing feedback, leaves neither button filled.
            val feedbackStatus = if (status == "Like") {
                FeedbackStatus.Like
            } else if (status == "DisLike") {
                FeedbackStatus.DisLike
            } else {
                null
            }
            val feedbackChatId = chat.id
            val feedbackStatusText = chat.feedback?.status
            current.startReplaceGroup(561386530)
            val feedbackIdChanged = current.changed(feedbackChatId)
            // feedbackState is recreated when either the chat id or its status text changes, so a
            // new status on chat replaces the current holder value.
            val feedbackChanged = current.changed(feedbackStatusText) or feedbackIdChanged
            var feedbackValue = current.rememberedValue()
            if (feedbackChanged || feedbackValue === empty) {
                feedbackValue = ValueFactories.mutableValue(feedbackStatus, policy)
                current.updateRememberedValue(feedbackValue)
            }
            val feedbackState = feedbackValue as MutableValue
            current.end(false)

            // Keyed on chatId, so the load effect restarts only when the chat changes.
            // The holders start from the cache, so only a chat with nothing cached loads its first page.
            val loadEffect: suspend TaskScope.() -> Unit = {
                if (cacheState.allFetchedAlbums.isEmpty()) {
                    // Page 1 is requested only when the cache held no albums, so a cached chat
                    // resumes from its stored pages without a load.
                    loadAlbums(1, isLoading, albums, currentPage, totalPages, chat, scope, totalItems, viewModel, chatId, pageIndex)
                }
            }
            // The unchecked cast only adapts the suspend lambda's type to launchEffect's
            // parameter; chatId is passed as the effect's key.
            @Suppress("UNCHECKED_CAST")
            EffectHelpers.launchEffect(current, loadEffect as Function2<Any?, Any?, Any?>, chatId)

            // Albums are shown five per page.
            val albumCount = (albums.value as List<*>).size
            // pageCount is recomputed only when the album count changes. 12 albums give ceil(12 /
            // 5) = 3 pages, and an empty list still reports 1 page.
            current.startReplaceGroup(561451064)
            val countChanged = current.changedInt(albumCount)
            var pageCountValue = current.rememberedValue()
            if (countChanged || pageCountValue === empty) {
                pageCountValue = if ((albums.value as List<*>).isEmpty()) {
                    1
                } else {
                    Math.ceil((albums.value as List<*>).size.toDouble() / 5).toInt()
                }
                current.updateRememberedValue(pageCountValue)
            }
            val pageCount = (pageCountValue as Number).toInt()
            current.end(false)

            val albumList = albums.value as List<*>
            val page = intValueOf(pageIndex)
            current.startReplaceGroup(561457137)
            // The page slice is recomputed when the list or the page index changes. With 12
            // albums, page 2 takes indices 5 to 9, page 3 is clamped to 10 and 11, and page 4
            // starts at 15, past the end, so it is empty.
            val pageChanged = current.changed(albumList) or current.changedInt(page)
            var pageItemsValue = current.rememberedValue()
            if (pageChanged || pageItemsValue === empty) {
                val start = ((pageIndex.value as Number).toInt() - 1) * 5
                pageItemsValue = if (start < (albums.value as List<*>).size) {
                    val end = start + 5
                    val total = (albums.value as List<*>).size
                    val clampedEnd = if (end > total) total else end
                    (albums.value as List<*>).slice(start until clampedEnd)
                } else {
                    emptyList<Any?>()
                }
                current.updateRememberedValue(pageItemsValue)
            }
            val pageItems = pageItemsValue as List<*>
            current.end(false)

            val sized = androidx.compose.foundation.layout.d.l(screenModifier, 500f)
            val cardColor = ColorValues.CARD_BACKGROUND
            val corner = 16f
            val container = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(sized, cardColor, Shapes.roundedCorners(corner, 0.0f, corner, corner, 2)),
                corner
            )
            val columnTop = Arrangements.COLUMN_TOP
            val columnStart = Alignments.START
            val columnPolicy = ColumnPolicies.columnPolicy(columnTop, columnStart, current, 0)
            val columnKey = current.compoundKeyHash
            val columnLocals = current.currentLocals()
            val columnMaterialized = ComposeSupport.materializeModifier(current, container)
            val constructor = NodeSetters.CONSTRUCTOR
            val applier = current.applier
            // Every layout node follows the same order: check the applier, start a reusable node,
            // create or reuse it, then set measure policy, locals, composite key and modifier, and
            // close it later with a matching end. Adding or removing a node must keep these pairs
            // balanced.
            if (applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(constructor)
            } else {
                current.useNode()
            }
            val policySetter = NodeSetters.MEASURE_POLICY_SETTER
            ComposeSupport.setNodeValue(current, policySetter, columnPolicy)
            val localsSetter = NodeSetters.LOCALS_SETTER
            ComposeSupport.setNodeValue(current, localsSetter, columnLocals)
            val keySetter = NodeSetters.KEY_SETTER
            // The composite key is written only when inserting or when it differs from the
            // remembered one, which avoids rewriting an unchanged node.
            if (current.inserting || current.rememberedValue() != columnKey) {
                ComposeShortcuts.updateCompositeKey(columnKey, current, columnKey, keySetter)
            }
            val modifierSetter = NodeSetters.MODIFIER_SETTER
            ComposeSupport.setNodeValue(current, modifierSetter, columnMaterialized)
            val chatText = chat.text
            // A null chat text renders as an empty string instead of leaving the text element out.
            val displayText = chatText ?: ""
            val bodyStyle = ThemeValues.bodyStyle(current.consume(ThemeLocals.TYPE_SCALE) as TypeScale, current)
            val fontSize = ResourceValues.sp(14)
            val black = ColorResources.resolveColor(current, R.color.black)
            val fillWidth = androidx.compose.foundation.layout.d.a_4
            val smallPadding = 8f
            TextComponents.text(
                displayText, androidx.compose.foundation.layout.a_2.l(fillWidth, smallPadding, 0.0f, 2), black,
                fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, current, 3120, 0, 65520
            )
            SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.d(modifierRoot, corner))
            val borderWidth = 1f
            val listFrame = androidx.compose.foundation.layout.a_2.j(
                BorderHelper.border(fillWidth, borderWidth, ValueFactories.color(4292927712L), Shapes.rounded(corner)),
                corner
            )
            val frameColumnPolicy = ColumnPolicies.columnPolicy(columnTop, columnStart, current, 0)
            val frameKey = current.compoundKeyHash
            val frameLocals = current.currentLocals()
            val frameMaterialized = ComposeSupport.materializeModifier(current, listFrame)
            if (applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(constructor)
            } else {
                current.useNode()
            }
            ComposeSupport.setNodeValue(current, policySetter, frameColumnPolicy)
            ComposeSupport.setNodeValue(current, localsSetter, frameLocals)
            if (current.inserting || current.rememberedValue() != frameKey) {
                ComposeShortcuts.updateCompositeKey(frameKey, current, frameKey, keySetter)
            }
            ComposeSupport.setNodeValue(current, modifierSetter, frameMaterialized)
            val listBoxModifier = if ((albums.value as List<*>).isEmpty()) {
                androidx.compose.foundation.layout.d.f(modifierRoot, 100f, 0.0f, 2)
            } else {
                modifierRoot
            }
            val listBoxPolicy = BoxHelper.boxPolicy(Alignments.TOP_START, false)
            val listBoxKey = current.compoundKeyHash
            val listBoxLocals = current.currentLocals()
            val listBoxMaterialized = ComposeSupport.materializeModifier(current, listBoxModifier)
            if (applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(constructor)
            } else {
                current.useNode()
            }
            ComposeSupport.setNodeValue(current, policySetter, listBoxPolicy)
            ComposeSupport.setNodeValue(current, localsSetter, listBoxLocals)
            if (current.inserting || current.rememberedValue() != listBoxKey) {
                ComposeShortcuts.updateCompositeKey(listBoxKey, current, listBoxKey, keySetter)
            }
            ComposeSupport.setNodeValue(current, modifierSetter, listBoxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b.a_4
            val loading = isLoading.value as Boolean
            val center = Alignments.CENTER
            // The centred spinner replaces the list only while loading with no albums yet. Once
            // albums exist, loading shows in the pager row instead and the current page stays
            // visible.
            if (loading && (albums.value as List<*>).isEmpty()) {
                current.startReplaceGroup(-248993835)
                ProgressIndicators.spinner(0.0f, 0, 0, 30, 0L, 0L, current, boxScope.a(modifierRoot, center))
                current.end(false)
            } else {
                current.startReplaceGroup(-248865867)
                val itemsPolicy = ColumnPolicies.columnPolicy(columnTop, columnStart, current, 0)
                val itemsKey = current.compoundKeyHash
                val itemsLocals = current.currentLocals()
                val itemsMaterialized = ComposeSupport.materializeModifier(current, modifierRoot)
                if (applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.inserting) {
                    current.createNode(constructor)
                } else {
                    current.useNode()
                }
                ComposeSupport.setNodeValue(current, policySetter, itemsPolicy)
                ComposeSupport.setNodeValue(current, localsSetter, itemsLocals)
                if (current.inserting || current.rememberedValue() != itemsKey) {
                    ComposeShortcuts.updateCompositeKey(itemsKey, current, itemsKey, keySetter)
                }
                ComposeSupport.setNodeValue(current, modifierSetter, itemsMaterialized)
                current.startReplaceGroup(-622078344)
                pageItems.forEachIndexed { index, item ->
                    val album = item as AlbumDetailData
                    current.startReplaceGroup(-1209678334)
                    // The click lambda is rebuilt when onAlbumClick is reported changed in its
                    // slot (0x70), or when the album or the albums holder changes.
                    val itemChanged = (
                        ((changed and 0x70) xor 0x30) > 32 && current.changed(onAlbumClick) || (changed and 0x30) == 32
                        ) or current.changed(album) or current.changed(albums)
                    var itemClick = current.rememberedValue()
                    if (itemChanged || itemClick === empty) {
                        itemClick = AlbumClickLambda(onAlbumClick, album, albums, 1)
                        current.updateRememberedValue(itemClick)
                    }
                    val albumClick = itemClick as Action0
                    current.end(false)
                    AlbumItem(album, albumClick, current, 0)
                    current.startReplaceGroup(-622071395)
                    // Dividers go only between items; none follows the last item on the page.
                    if (index != pageItems.lastIndex) {
                        Dividers.divider(null, ValueFactories.color(4292927712L), borderWidth, 0.0f, current, 432, 9)
                    }
                    current.end(false)
                }
                current.end(false)
                // These three ends close, in order, the item loop's group, the items column node
                // and the non-loading branch's group.
                current.end(true)
                current.end(false)
            }
            current.end(true)
            SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.d(modifierRoot, corner))
            current.startReplaceGroup(-1108753510)
            val itemTotal = (totalItems.value as Number).toInt()
            val centerVertically = Alignments.CENTER_VERTICALLY
            // The pager row appears only when the server reports more than five items in total, so
            // a single page of results has no buttons.
            if (itemTotal > 5) {
                val fullWidth = androidx.compose.foundation.layout.d.a_4
                val pagerModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, 0.0f, smallPadding, 1)
                val pagerPolicy = RowPolicies.rowPolicy(Arrangements.ROW_CENTER, centerVertically, current, 54)
                val pagerKey = current.compoundKeyHash
                val pagerLocals = current.currentLocals()
                val pagerMaterialized = ComposeSupport.materializeModifier(current, pagerModifier)
                val pagerConstructor = NodeSetters.CONSTRUCTOR
                if (applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.inserting) {
                    current.createNode(pagerConstructor)
                } else {
                    current.useNode()
                }
                val pagerPolicySetter = NodeSetters.MEASURE_POLICY_SETTER
                ComposeSupport.setNodeValue(current, pagerPolicySetter, pagerPolicy)
                val pagerLocalsSetter = NodeSetters.LOCALS_SETTER
                ComposeSupport.setNodeValue(current, pagerLocalsSetter, pagerLocals)
                val pagerKeySetter = NodeSetters.KEY_SETTER
                if (current.inserting || current.rememberedValue() != pagerKey) {
                    ComposeShortcuts.updateCompositeKey(pagerKey, current, pagerKey, pagerKeySetter)
                }
                val pagerModifierSetter = NodeSetters.MODIFIER_SETTER
                ComposeSupport.setNodeValue(current, pagerModifierSetter, pagerMaterialized)
                // While a further page loads over albums already shown, a 32-unit spinner takes
                // the place of both buttons and the count.
                if (isLoading.value as Boolean && (albums.value as Collection<*>).isNotEmpty()) {
                    current.startReplaceGroup(-247859390)
                    val spinnerPolicy = BoxHelper.boxPolicy(center, false)
                    val spinnerKey = current.compoundKeyHash
                    val spinnerLocals = current.currentLocals()
                    val spinnerMaterialized = ComposeSupport.materializeModifier(current, fullWidth)
                    if (applier !is NodeApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    current.startReusableNode()
                    if (current.inserting) {
                        current.createNode(pagerConstructor)
                    } else {
                        current.useNode()
                    }
                    ComposeSupport.setNodeValue(current, pagerPolicySetter, spinnerPolicy)
                    ComposeSupport.setNodeValue(current, pagerLocalsSetter, spinnerLocals)
                    if (current.inserting || current.rememberedValue() != spinnerKey) {
                        ComposeShortcuts.updateCompositeKey(spinnerKey, current, spinnerKey, pagerKeySetter)
                    }
                    ComposeSupport.setNodeValue(current, pagerModifierSetter, spinnerMaterialized)
                    ProgressIndicators.spinner(
                        0.0f, 0, 6, 30, 0L, 0L, current, androidx.compose.foundation.layout.d.i(modifierRoot, 32f)
                    )
                    current.end(true)
                    current.end(false)
                } else {
                    current.startReplaceGroup(-247492660)
                    // Next stays enabled while a fetched local page remains or the server still
                    // has pages not yet fetched. On page 3 of 3 local pages, next is still enabled
                    // when currentPage 1 is below totalPages 4.
                    val hasNext = (pageIndex.value as Number).toInt() < pageCount ||
                        (currentPage.value as Number).toInt() < (totalPages.value as Number).toInt()
                    val hasPrevious = intValueOf(pageIndex) > 1
                    // shownUntil is the position of the last item shown: page 3 holding 2 items
                    // gives 2 + 10 = 12.
                    val offset = (intValueOf(pageIndex) - 1) * 5
                    val shownUntil = pageItems.size + offset
                    current.startReplaceGroup(269123113)
                    val indexChanged = current.changed(pageIndex)
                    var previousAction = current.rememberedValue()
                    if (indexChanged || previousAction === empty) {
                        // The previous-page lambda is rebuilt only when the pageIndex holder
                        // itself changes.
                        previousAction = StateLambda(pageIndex, 2)
                        current.updateRememberedValue(previousAction)
                    }
                    val onPrevious = previousAction as Action0
                    current.endReplaceGroup()
                    // 384 marks the selected argument as static, since it is the literal true
                    // here, as it is the literal false for the next button.
                    PaginationButton(onPrevious, hasPrevious, true, current, 384)
                    val gap = 12f
                    SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, gap))
                    current.startReplaceGroup(269131909)
                    // The count label is hidden when the total is 0. Otherwise it is built from
                    // shownUntil and the total, with fixed text around them.
                    if ((totalItems.value as Number).toInt() > 0) {
                        TextComponents.text(
                            ComposeShortcuts.startBuilder(shownUntil, "(", " \u0627\u0632 ")
                                .append((totalItems.value as Number).toInt())
                                .append(" \u0645\u0648\u0631\u062f)").toString(),
                            null, ColorResources.resolveColor(current, R.color.light_gray), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            ThemeValues.bodyStyle(current.consume(ThemeLocals.TYPE_SCALE) as TypeScale, current),
                            current, 0, 0, 65530
                        )
                    }
                    current.endReplaceGroup()
                    SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, gap))
                    // LoadMoreAction gets pageCount, every paging holder, the scope and the view
                    // model: the same inputs loadAlbums takes, plus pageCount.
                    PaginationButton(
                        LoadMoreAction(
                            pageCount, pageIndex, currentPage, totalPages, chat, scope, viewModel, chatId, isLoading,
                            albums, totalItems
                        ),
                        hasNext, false, current, 384
                    )
                    current.endReplaceGroup()
                }
                current.endNode()
            }
            current.endReplaceGroup()
            current.endNode()
            // The action row appears only once the chat is finished and actionsVisible is true.
            val showRow = chat.finished && actionsVisible
            current.startReplaceGroup(1217861920)
            if (showRow) {
                val rowGap = 12f
                SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.d(modifierRoot, rowGap))
                val rowModifier = androidx.compose.foundation.layout.d.c(modifierRoot)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_END, centerVertically, current, 54)
                val rowKey = ComposeRuntime.currentCompositeKey(current)
                val rowLocals = current.localsSnapshot()
                val rowMaterialized = ComposeSupport.materializeModifier(current, rowModifier)
                val rowConstructor = NodeSetters.getConstructor()
                if (current.currentApplier() !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.isInsertingNodes()) {
                    current.createNode(rowConstructor)
                } else {
                    current.useNode()
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getMeasurePolicySetter(), rowPolicy)
                ComposeSupport.setNodeValue(current, NodeSetters.getLocalsSetter(), rowLocals)
                val rowKeySetter = NodeSetters.getKeySetter()
                if (current.isInsertingNodes() || current.rememberedValue() != rowKey) {
                    ComposeShortcuts.updateCompositeKey(rowKey, current, rowKey, rowKeySetter)
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getModifierSetter(), rowMaterialized)
                SpacerHelper.spacer(current, SharedHelpers.fillWeight(modifierRoot, 1.0f))
                current.startReplaceGroup(-1108651387)
                val voices: Collection<ChatVoiceItem>? = chat.voices
                // The TTS icon needs either a non-empty voices list or a non-empty voice string.
                if (!voices.isNullOrEmpty() || !chat.voice.isNullOrEmpty()) {
                    val volumeIcon = ResourceValues.loadPainter(R.drawable.ic_volume_play, current, 0)
                    val iconGray = ColorResources.resolveColor(current, R.color.gray_volume_icon)
                    IconViews.icon(
                        volumeIcon, "TTS",
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d.i(modifierRoot, 18f), false, null,
                            ChatActionLambda(onTtsClick, chat, 4), 7
                        ),
                        iconGray, current, 56, 0
                    )
                    SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, 5f))
                }
                current.endReplaceGroup()
                // Like and dislike read the same feedbackState, so at most one of them is drawn
                // filled.
                val disliked = (feedbackState.value as FeedbackStatus?) == FeedbackStatus.DisLike
                val buttonSize = 30f
                val dislikeModifier = androidx.compose.foundation.layout.d.i(modifierRoot, buttonSize)
                current.startReplaceGroup(-1108625504)
                val dislikeStateChanged = current.changedBoolean(disliked) or current.changed(feedbackState)
                // onFeedbackClick sits in changed bits 28 to 30. An uncertain slot asks the
                // composer, a slot already marked changed (536870912) rebuilds directly, and a
                // same or static slot keeps the remembered lambda.
                val feedbackBits = (changed and 0x70000000) xor 0x30000000
                val dislikeChanged = (
                    feedbackBits > 536870912 && current.changed(onFeedbackClick) || (changed and 0x30000000) == 536870912
                    ) or dislikeStateChanged
                var dislikeAction = current.rememberedValue()
                if (dislikeChanged || dislikeAction === empty) {
                    // The lambda captures the current disliked flag, which is why a flip of that
                    // flag also forces a rebuild.
                    dislikeAction = FeedbackStatusLambda(disliked, onFeedbackClick, feedbackState, 4)
                    current.updateRememberedValue(dislikeAction)
                }
                val onDislike = dislikeAction as Action0
                current.endReplaceGroup()
                val dislikeClickable = androidx.compose.foundation.a_2.f(dislikeModifier, false, null, onDislike, 7)
                val dislikePolicy = BoxHelper.boxPolicy(center, false)
                val dislikeKey = ComposeRuntime.currentCompositeKey(current)
                val dislikeLocals = current.localsSnapshot()
                val dislikeMaterialized = ComposeSupport.materializeModifier(current, dislikeClickable)
                val dislikeConstructor = NodeSetters.getConstructor()
                if (current.currentApplier() !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.isInsertingNodes()) {
                    current.createNode(dislikeConstructor)
                } else {
                    current.useNode()
                }
                // applyPolicyAndLocals sets the measure policy and locals in one call and returns
                // the key setter used next.
                val dislikeKeySetter = ComposeShortcuts.applyPolicyAndLocals(current, dislikePolicy, current, dislikeLocals)
                if (current.isInsertingNodes() || current.rememberedValue() != dislikeKey) {
                    ComposeShortcuts.updateCompositeKey(dislikeKey, current, dislikeKey, dislikeKeySetter)
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getModifierSetter(), dislikeMaterialized)
                val circleSize = 15f
                val dislikeCircleSize = androidx.compose.foundation.layout.d.i(modifierRoot, circleSize)
                val dislikeCircle = androidx.compose.foundation.a_2.b(dislikeCircleSize, ThemeValues.softBackground(), Shapes.circle())
                val dislikeCirclePolicy = BoxHelper.boxPolicy(center, false)
                val dislikeCircleKey = ComposeRuntime.currentCompositeKey(current)
                val dislikeCircleLocals = current.localsSnapshot()
                val dislikeCircleMaterialized = ComposeSupport.materializeModifier(current, dislikeCircle)
                val dislikeCircleConstructor = NodeSetters.getConstructor()
                if (current.currentApplier() !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.isInsertingNodes()) {
                    current.createNode(dislikeCircleConstructor)
                } else {
                    current.useNode()
                }
                val dislikeCircleKeySetter = ComposeShortcuts.applyPolicyAndLocals(current, dislikeCirclePolicy, current, dislikeCircleLocals)
                if (current.isInsertingNodes() || current.rememberedValue() != dislikeCircleKey) {
                    ComposeShortcuts.updateCompositeKey(dislikeCircleKey, current, dislikeCircleKey, dislikeCircleKeySetter)
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getModifierSetter(), dislikeCircleMaterialized)
                val dislikeIconRes: Int
                // The filled and outline icons use different group keys, so switching between them
                // replaces the group instead of reusing it.
                if (disliked) {
                    current.startReplaceGroup(-621909554)
                    dislikeIconRes = R.drawable.ic_thumb_down_filled
                } else {
                    current.startReplaceGroup(-621907774)
                    dislikeIconRes = R.drawable.ic_dislike
                }
                val dislikeIcon = ResourceValues.loadPainter(dislikeIconRes, current, 0)
                current.endReplaceGroup()
                val iconSize = 18f
                IconViews.icon(
                    dislikeIcon, "Dislike", androidx.compose.foundation.layout.d.i(modifierRoot, iconSize),
                    ColorResources.resolveColor(current, R.color.gray_volume_icon), current, 440, 0
                )
                // The first endNode closes the circle box and the second closes the clickable box
                // around it.
                current.endNode()
                current.endNode()
                val liked = (feedbackState.value as FeedbackStatus?) == FeedbackStatus.Like
                val likeModifier = androidx.compose.foundation.layout.d.i(modifierRoot, buttonSize)
                current.startReplaceGroup(-1108579852)
                // Uses the same rebuild rule as the dislike lambda, driven by the liked flag
                // instead.
                val likeChanged = current.changedBoolean(liked) or current.changed(feedbackState) or
                    (feedbackBits > 536870912 && current.changed(onFeedbackClick) || (changed and 0x30000000) == 536870912)
                var likeAction = current.rememberedValue()
                if (likeChanged || likeAction === empty) {
                    likeAction = FeedbackStatusLambda(liked, onFeedbackClick, feedbackState, 5)
                    current.updateRememberedValue(likeAction)
                }
                val onLike = likeAction as Action0
                current.endReplaceGroup()
                val likeClickable = androidx.compose.foundation.a_2.f(likeModifier, false, null, onLike, 7)
                val likePolicy = BoxHelper.boxPolicy(center, false)
                val likeKey = ComposeRuntime.currentCompositeKey(current)
                val likeLocals = current.localsSnapshot()
                val likeMaterialized = ComposeSupport.materializeModifier(current, likeClickable)
                val likeConstructor = NodeSetters.getConstructor()
                if (current.currentApplier() !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.isInsertingNodes()) {
                    current.createNode(likeConstructor)
                } else {
                    current.useNode()
                }
                val likeKeySetter = ComposeShortcuts.applyPolicyAndLocals(current, likePolicy, current, likeLocals)
                if (current.isInsertingNodes() || current.rememberedValue() != likeKey) {
                    ComposeShortcuts.updateCompositeKey(likeKey, current, likeKey, likeKeySetter)
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getModifierSetter(), likeMaterialized)
                val likeCircle = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d.i(modifierRoot, circleSize), ThemeValues.softBackground(), Shapes.circle()
                )
                val likeCirclePolicy = BoxHelper.boxPolicy(center, false)
                val likeCircleKey = ComposeRuntime.currentCompositeKey(current)
                val likeCircleLocals = current.localsSnapshot()
                val likeCircleMaterialized = ComposeSupport.materializeModifier(current, likeCircle)
                val likeCircleConstructor = NodeSetters.getConstructor()
                if (current.currentApplier() !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                current.startReusableNode()
                if (current.isInsertingNodes()) {
                    current.createNode(likeCircleConstructor)
                } else {
                    current.useNode()
                }
                val likeCircleKeySetter = ComposeShortcuts.applyPolicyAndLocals(current, likeCirclePolicy, current, likeCircleLocals)
                if (current.isInsertingNodes() || current.rememberedValue() != likeCircleKey) {
                    ComposeShortcuts.updateCompositeKey(likeCircleKey, current, likeCircleKey, likeCircleKeySetter)
                }
                ComposeSupport.setNodeValue(current, NodeSetters.getModifierSetter(), likeCircleMaterialized)
                val likeIconRes: Int
                if (liked) {
                    current.startReplaceGroup(-621864372)
                    likeIconRes = R.drawable.ic_thumb_up_filled
                } else {
                    current.startReplaceGroup(-621862657)
                    likeIconRes = R.drawable.ic_like
                }
                val likeIcon = ResourceValues.loadPainter(likeIconRes, current, 0)
                current.endReplaceGroup()
                IconViews.icon(
                    likeIcon, "Like", androidx.compose.foundation.layout.d.i(modifierRoot, iconSize),
                    ColorResources.resolveColor(current, R.color.gray_volume_icon), current, 440, 0
                )
                current.endNode()
                current.endNode()
                val actionGap = 10f
                SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, actionGap))
                current.startReplaceGroup(-1108528422)
                // Regenerate appears only for assistant messages, and only when the caller allows
                // it.
                if (chat.isAssistant && canRegenerate) {
                    val reloadIcon = ResourceValues.loadPainter(R.drawable.ic_reload_new, current, 0)
                    val reloadTint = ThemeValues.iconTint()
                    IconViews.icon(
                        reloadIcon, "Reload",
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d.i(modifierRoot, corner), false, null,
                            ChatActionLambda(onRegenerateClick, chat, 5), 7
                        ),
                        reloadTint, current, 3128, 0
                    )
                    SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, actionGap))
                }
                current.endReplaceGroup()
                // Copy is always present whenever the row is shown.
                val copyIcon = ResourceValues.loadPainter(R.drawable.ic_copy_chat_new, current, 0)
                val copyTint = ThemeValues.iconTint()
                IconViews.icon(
                    copyIcon, "Copy",
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.d.i(modifierRoot, corner), false, null,
                        ChatActionLambda(onCopyClick, chat, 6), 7
                    ),
                    copyTint, current, 3128, 0
                )
                SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, rowGap))
                // Closes the action row. The endNode after this group closes the outer card column
                // opened at the top.
                current.endNode()
            }
            current.endReplaceGroup()
            current.endNode()
            val restartScope = current.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda passes the defaulted modifier and actionsVisible, with force
                // bit 1 set in changed.
                restartScope.updateScope { c, _ ->
                    AlbumListScreen(
                        chat, onAlbumClick, screenModifier, canRegenerate, actionsVisible, viewModel, onCopyClick,
                        onShareClick, onTtsClick, onFeedbackClick, onRegenerateClick, c,
                        ComposeUtils.updateChangedFlags(changed or 1), ComposeUtils.updateChangedFlags(changed1), defaultMask
                    )
                }
            }
        }
    }

    // R8 merged unrelated base classes here: each subclass implements only its own base's members, and the others
    // throw as the JVM does for a member a class never implemented.
    open fun attachListener(listener: ChangeListener): Unit = throw AbstractMethodError()

    /**
     * Counterpart of the attachListener above. This class only throws AbstractMethodError here, so
     * a call on a subclass without an override fails at runtime.
     */
    open fun detachListener(listener: ChangeListener): Unit = throw AbstractMethodError()

    /** The LaTeX loader's cancel and load (ExecutorScheduler), under R8's names: Markwon's loader calls them. */
    open fun attachListener(drawable: AsyncDrawable): Unit = throw AbstractMethodError()

    open fun detachListener(drawable: AsyncDrawable): Unit = throw AbstractMethodError()

    /**
     * load is routed to detachListener(drawable) and cancel to attachListener(drawable).
     * Overriding those two members decides what this loader does for each drawable.
     */
    override fun load(drawable: AsyncDrawable) = detachListener(drawable)

    override fun cancel(drawable: AsyncDrawable) = attachListener(drawable)

    /**
     * No placeholder is supplied for any drawable.
     */
    override fun placeholder(drawable: AsyncDrawable): Drawable? = null

    open fun wrapTransformation(method: TransformationMethod): TransformationMethod = throw AbstractMethodError()

    open fun logStatus(code: Int, status: String): Unit = throw AbstractMethodError()

    open fun logFormatted(code: Int, message: String, vararg args: Any?): Unit = throw AbstractMethodError()

    open fun setVisible(visible: Boolean): Unit = throw AbstractMethodError()

    open fun applyFilters(filter: Array<InputFilter>): Array<InputFilter> = throw AbstractMethodError()

    open fun isEnabled(): Boolean = throw AbstractMethodError()

    open fun setActive(active: Boolean): Unit = throw AbstractMethodError()
}
