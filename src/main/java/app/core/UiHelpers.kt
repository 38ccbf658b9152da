/*
 * Collects static helpers that work independently of each other: a UTF-8 slice decoder for
 * ByteBuffer, Bundle value helpers, reflective access to a private MethodHandles.Lookup
 * constructor and to hidden Location fields, theme and motion-easing resolution, text line and
 * punctuation checks, and thin wrappers over Compose saveable and infinite-transition calls. Two
 * composable screens sit beside them. One is a submit button whose enabled state follows a
 * remembered flag passed to a launched effect. The other is an ad screen that derives a skip
 * window and progress from remembered duration and position states. Reflective lookups cache their
 * results in mutable companion fields on first use, and instances carry a kind code that toString
 * checks plus abstract decode, encode and scan hooks.
 */
package app.core

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import unnamed.ComposableLambdaWrapper
import unnamed.LinkClickLambda
import unnamed.NodeUpdates

/**
 * Subclasses supply content and the byte and char conversion hooks; kind is fixed at construction
 * and toString reads it to choose its output.
 */
abstract class UiHelpers(
    @JvmField val kind: Int
) {
    companion object {
        /**
         * Cached Lookup(Class, int) constructor, null until the first invokeDefaultMethod call and
         * reused by every later one.
         */
        @JvmField
        var lookupConstructor: Constructor<MethodHandles.Lookup>? = null

        /**
         * Cached Location.mFieldsMask field, made accessible once by getFieldsMaskField and
         * returned directly afterwards.
         */
        @JvmField
        var fieldsMaskField: Field? = null

        /**
         * Cached value of Location.HAS_SPEED_ACCURACY_MASK; null means it has not been read yet.
         * The bearing and vertical fields below follow the same rule with their own getters.
         */
        @JvmField
        var speedAccuracyMask: Int? = null

        @JvmField
        var bearingAccuracyMask: Int? = null

        @JvmField
        var verticalAccuracyMask: Int? = null

        /**
         * Framework attribute ids for the root element of a vector drawable, in the order listed;
         * groupAttrs, pathAttrs and clipPathAttrs below do the same for group, path and clip-path
         * elements.
         */
        @JvmField
        val vectorAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )

        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )

        /**
         * Clip paths carry only a name and path data, so this is the shortest of the four
         * attribute lists.
         */
        @JvmField
        val clipPathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData
        )

        @JvmField
        val emptyPool: ServiceSupplier = ServiceSupplier(3)

        /**
         * One shared zero-length array, so callers can hand out an empty callback list without
         * allocating a new one each time.
         */
        @JvmField
        val emptyCallbacks: Array<CallbackEntry> = emptyArray()

        @JvmField
        val userConsentType: Feature2

        @JvmField
        val smsConsentTypes: Array<Feature2>

        /**
         * userConsentType is assigned before the array is built so it can appear both on its own
         * and as the last entry of smsConsentTypes; vals declared without initializers must each
         * be set exactly once here.
         */
        init {
            val smsCodeAutofill = Feature2("sms_code_autofill", 2L)
            val smsCodeBrowser = Feature2("sms_code_browser", 2L)
            val smsRetrieve = Feature2("sms_retrieve", 1L)
            userConsentType = Feature2("user_consent", 3L)
            smsConsentTypes = arrayOf(smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsentType)
        }

        /**
         * Decodes length bytes of buffer from absolute index start into a String, reading with
         * get(index) so the buffer's position is not moved. The char array is sized to length
         * because each byte yields at most one char: one byte gives one char, two or three bytes
         * give one, four bytes give two. Throws InvalidBufferException when a multi-byte lead byte
         * has too few bytes left before end.
         */
        @JvmStatic
        @Throws(InvalidBufferException::class)
        fun decodeUtf8Slice(buffer: ByteBuffer, start: Int, length: Int): String {
            // OR-ing the three values is negative if any one of them is negative, so one test
            // covers a negative start, a negative length and a slice running past the limit.
            // Example: limit 10, start 4, length 7 gives 10 - 4 - 7 = -1, and the exception is
            // thrown.
            if ((start or length or (buffer.limit() - start - length)) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format(
                        "buffer limit=%d, index=%d, limit=%d",
                        buffer.limit(),
                        start,
                        length
                    )
                )
            }
            val end = start + length
            val chars = CharArray(length)
            var outIndex = 0
            var index = start

            // Fast path: copies leading single-byte characters straight across and stops at the
            // first byte isOneByte rejects, leaving index on that byte for the general loop.
            while (index < end) {
                val first = buffer[index]
                if (!Utf8Decoding.isOneByte(first)) {
                    break
                }
                index++
                chars[outIndex++] = first.toInt().toChar()
            }

            // General loop: index has already moved past the lead byte, so the bounds checks below
            // count only the continuation bytes still needed.
            while (index < end) {
                val first = buffer[index++]

                // After a single-byte char, this inner loop drains any further single-byte run
                // without going back through the lead-byte tests.
                if (Utf8Decoding.isOneByte(first)) {
                    chars[outIndex++] = first.toInt().toChar()

                    while (index < end) {
                        val next = buffer[index]
                        if (!Utf8Decoding.isOneByte(next)) {
                            break
                        }
                        index++
                        chars[outIndex++] = next.toInt().toChar()
                    }
                } else if (first < -32) {
                    // Reached for a signed lead byte below -32 that isOneByte rejects; it needs
                    // one continuation byte, so index must still be inside the slice.
                    if (index >= end) {
                        throw InvalidBufferException.invalidUtf8()
                    }

                    // outIndex++ passes the current slot to the handler and then advances by one
                    // char.
                    Utf8Decoding.handleTwoBytes(first, buffer[index++], chars, outIndex++)
                } else if (first < -16) {
                    // Lead bytes from -32 to -17 need two continuation bytes, so index and index +
                    // 1 must both be below end. Example: end 10 and index 9 leaves one byte, and
                    // this throws.
                    if (index >= end - 1) {
                        throw InvalidBufferException.invalidUtf8()
                    }

                    val second = buffer[index++]
                    val third = buffer[index++]

                    Utf8Decoding.handleThreeBytes(first, second, third, chars, outIndex++)
                } else {
                    // The remaining lead bytes, -16 and above among those isOneByte rejects, need
                    // three continuation bytes, so index + 2 must be below end.
                    if (index >= end - 2) {
                        throw InvalidBufferException.invalidUtf8()
                    }

                    val second = buffer[index++]
                    val third = buffer[index++]
                    val fourth = buffer[index++]

                    // outIndex is passed without an increment and then moved by 2, because a
                    // four-byte sequence fills two char slots, a UTF-16 surrogate pair.
                    Utf8Decoding.handleFourBytes(first, second, third, fourth, chars, outIndex)
                    outIndex += 2
                }
            }

            // Only the first outIndex chars were filled; the rest of the array, left over when
            // multi-byte sequences shrank the text, is dropped.
            return String(chars, 0, outIndex)
        }

        @JvmStatic
        fun intsEqual(left: Int, right: Int): Boolean = left == right

        /**
         * Builds a fresh CanvasHolder whose canvas draws into the Android bitmap that
         * BitmapConversions produces from image.
         */
        @JvmStatic
        fun newCanvasWrapper(image: BitmapImage): CanvasHolder {
            val placeholder: Canvas = CanvasUtils.emptyCanvas
            val holder = CanvasHolder()
            holder.canvas = Canvas(BitmapConversions.toAndroidBitmap(image))
            return holder
        }

        /**
         * Stores value under the fixed key "value": Double and Long keep their types, and anything
         * else, including Int, Float and Boolean, is stored as its toString text.
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Returns default when key is absent or maps to null. A present value must be an instance
         * of expectedType or a subclass, otherwise this throws with the key and both class names.
         * expectedType has to be a boxed class: a primitive Class such as Long.TYPE is not
         * assignable from java.lang.Long, so it would throw for a stored long.
         */
        @JvmStatic
        fun getBundleValueOrDefault(bundle: Bundle, key: String, expectedType: Class<*>, default: Any?): Any? {
            val value = bundle.get(key) ?: return default
            if (expectedType.isAssignableFrom(value.javaClass)) {
                return value
            }

            throw IllegalStateException(
                "Invalid conditional user property field type. '" +
                    key +
                    "' expected [" +
                    expectedType.canonicalName +
                    "] but was [" +
                    value.javaClass.canonicalName +
                    "]"
            )
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Calls method on receiver using the implementation declared in declaringClass rather than
         * any override, through unreflectSpecial on a Lookup that has full access to
         * declaringClass. That Lookup constructor is private, so it is fetched reflectively and
         * cached. Reflection and access failures surface as the declared checked exceptions, and
         * invokeWithArguments rethrows whatever method itself throws.
         */
        fun invokeDefaultMethod(
            method: Method,
            declaringClass: Class<*>,
            receiver: Any?,
            args: Array<Any?>
        ): Any? {
            // Elvis on the cached field: the first call looks up Lookup(Class, int), makes it
            // accessible and stores it in lookupConstructor; later calls skip that reflection.
            val constructor = lookupConstructor ?: MethodHandles.Lookup::class.java
                .getDeclaredConstructor(Class::class.java, Int::class.javaPrimitiveType)
                .apply { isAccessible = true }
                .also { lookupConstructor = it }

            // -1 sets every bit of the access-mode mask, giving the Lookup the private access that
            // unreflectSpecial needs with declaringClass as the special caller. bindTo fixes
            // receiver as the first argument, so args holds only the method's own parameters.
            return constructor
                .newInstance(declaringClass, -1)
                .unreflectSpecial(method, declaringClass)
                .bindTo(receiver)
                .invokeWithArguments(*args)
        }

        @JvmStatic
        fun rethrowIfFatal(throwable: Throwable) {
            when (throwable) {
                is VirtualMachineError,
                is ThreadDeath,
                is LinkageError -> throw throwable
            }
        }

        @JvmStatic
        fun createDensity(context: Context): ScreenDensity {
            val fontScale = context.resources.configuration.fontScale
            return ScreenDensity(
                context.resources.displayMetrics.density,
                fontScale,
                ScaleConverters.forScale(fontScale) ?: LinearScaleConverter(fontScale)
            )
        }

        @JvmStatic
        fun findLineEnd(offset: Int, text: String): Int {
            for (index in offset until text.length) {
                if (text[index] == '\n') {
                    return index
                }
            }
            return text.length
        }

        @JvmStatic
        fun findLineStart(offset: Int, text: String): Int {
            for (index in offset - 1 downTo 0) {
                if (text[index] == '\n') {
                    return index + 1
                }
            }
            return 0
        }

        @JvmStatic
        fun fromBlock(block: Action2): BlockSequenceIterator {
            // The stdlib keeps its sequence builder's iterator private: this is the public iterator(block)
            // that it was copied from.
            @Suppress("UNCHECKED_CAST")
            return iterator(block as suspend SequenceScope<Any?>.() -> Unit)
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attrResId: Int, fallback: Int): Int {
            val value = ThemeAttrs.resolve(context, attrResId)
            return if (value == null || value.type != 16) {
                fallback
            } else {
                value.data
            }
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            easingAttr: Int,
            fallback: Interpolator?
        ): TimeInterpolator? {
            val value = TypedValue()
            // resolveRefs is true, so references are followed to their final value before the type
            // test below.
            if (!context.theme.resolveAttribute(easingAttr, value, true)) {
                return fallback
            }

            // Type 3 is TypedValue.TYPE_STRING, so any non-string value throws here. A reference
            // to an XML resource such as an interpolator resolves to a string holding its file
            // path, with resourceId set, which the resource branch below relies on.
            if (value.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }

            val easingString = (value.string as CharSequence?).toString()
            // Any string that is neither cubic-bezier(...) nor path(...) is treated as a resource
            // and handed to AnimationUtils by resourceId.
            if (!isFunctionCall(easingString, "cubic-bezier") && !isFunctionCall(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            return if (isFunctionCall(easingString, "cubic-bezier")) {
                // Takes the text between the parentheses. Example: "cubic-bezier(0.2, 0, 0, 1)"
                // gives "0.2, 0, 0, 1", which splits into four parts. dropLastWhile removes
                // trailing empty parts, so a trailing comma does not count as a fifth point.
                val parts = easingString.substring(
                    "cubic-bezier".length + 1,
                    easingString.length - 1
                ).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${parts.size}"
                    )
                }
                // Control points are passed in the order written, each checked to lie in 0..1.
                InterpolatorFactory.cubic(
                    parseControlPoint(parts, 0),
                    parseControlPoint(parts, 1),
                    parseControlPoint(parts, 2),
                    parseControlPoint(parts, 3)
                )
            } else {
                if (!isFunctionCall(easingString, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: $easingString")
                }
                // Strips "path(" and the closing ")", leaving only the path data for
                // CoreFunctions.parsePathData.
                val pathData = easingString.substring(
                    "path".length + 1,
                    easingString.length - 1
                )
                InterpolatorFactory.fromPath(CoreFunctions.parsePathData(pathData))
            }
        }

        @JvmStatic
        fun isFunctionCall(easingString: String, function: String): Boolean {
            return easingString.startsWith("$function(") && easingString.endsWith(")")
        }

        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            val value = values[index].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }
            return value
        }

        @JvmStatic
        fun debugInspectorModifier(target: InspectorTarget): UiModifier {
            val emptyModifier = EmptyModifier.instance
            if (!InspectorFlags.enabled()) {
                return emptyModifier
            }
            return LayoutSupport.inspect(emptyModifier, InspectorLambda(10, target))
        }

        @JvmStatic
        fun getBoundedLine(layout: Layout, offset: Int, above: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            return if (offset >= layout.text.length) {
                layout.lineCount - 1
            } else {
                val line = layout.getLineForOffset(offset)
                val lineStart = layout.getLineStart(line)
                val lineEnd = layout.getLineEnd(line)
                when {
                    lineStart == offset -> if (above) line - 1 else line
                    lineEnd == offset -> if (above) line else line + 1
                    else -> line
                }
            }
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            return when (Character.getType(codePoint)) {
                20,
                21,
                22,
                23,
                24,
                29,
                30 -> true
                else -> false
            }
        }

        @JvmStatic
        fun getFieldsMaskField(): Field {
            return fieldsMaskField ?: Location::class.java
                .getDeclaredField("mFieldsMask")
                .apply { isAccessible = true }
                .also { fieldsMaskField = it }
        }

        @JvmStatic
        fun getBearingAccuracyMask(): Int {
            return bearingAccuracyMask ?: Location::class.java
                .getDeclaredField("HAS_BEARING_ACCURACY_MASK")
                .apply { isAccessible = true }
                .getInt(null)
                .also { bearingAccuracyMask = it }
        }

        @JvmStatic
        fun getSpeedAccuracyMask(): Int {
            return speedAccuracyMask ?: Location::class.java
                .getDeclaredField("HAS_SPEED_ACCURACY_MASK")
                .apply { isAccessible = true }
                .getInt(null)
                .also { speedAccuracyMask = it }
        }

        @JvmStatic
        fun getVerticalAccuracyMask(): Int {
            return verticalAccuracyMask ?: Location::class.java
                .getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
                .apply { isAccessible = true }
                .getInt(null)
                .also { verticalAccuracyMask = it }
        }

        @JvmStatic
        fun isHighBitSet(value: Int): Boolean {
            return (value and 32768) != 0
        }

        @JvmStatic
        fun getUnsaveableMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun isFlagSupported(flags: Int): Boolean {
            return when (flags) {
                32768 -> Build.VERSION.SDK_INT >= 30
                32783 -> Build.VERSION.SDK_INT !in 28..29
                33023 -> true
                15,
                255 -> true
                0 -> true
                else -> false
            }
        }

        @JvmStatic
        fun rememberSaveableInputs(
            inputs: Array<Any?>,
            saver: StateSaver?,
            init: Action0,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int
        ): Any? {
            // runtime-saveable keeps the holder that saves the value in the registry private: this is
            // the public rememberSaveable(inputs, saver, init) that it was copied from. Bit 2 of
            // defaultMask means no saver was passed, so the automatic one is used.
            return SaveableStates.rememberSaveable(inputs, saver, init, composer, changed, defaultMask)
        }

        @JvmStatic
        fun rememberAnimationState(
            owner: String,
            composer: UiComposer,
            changed: Int
        ): RepeatingTransition {
            // compose-animation keeps the transition's constructor and run private: this is the public
            // rememberInfiniteTransition(label) that it was copied from.
            return Transitions.rememberTransition(owner, composer, changed)
        }

        @JvmStatic
        fun animateFloatValue(
            transition: RepeatingTransition,
            initialValue: Float,
            targetValue: Float,
            spec: RepeatableSpec,
            label: String?,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int
        ): TransitionAnimation {
            val resolvedLabel = if ((defaultMask and 8) != 0) "FloatAnimation" else label
            // (changed shl 3) and 0x70000 moves the caller's change bits 13 to 15 into bits 16 to
            // 18 of the forwarded mask, which is then joined with the fixed 0x81b8.
            return animateNumberValue(
                transition,
                initialValue,
                targetValue,
                Converters.FLOAT,
                spec,
                resolvedLabel,
                composer,
                0x81b8 or ((changed shl 3) and 0x70000),
                0
            )
        }

        @JvmStatic
        fun animateNumberValue(
            transition: RepeatingTransition,
            initialValue: Number,
            targetValue: Number,
            converter: TwoWayConverter<*, *>,
            spec: RepeatableSpec,
            label: String?,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int
        ): TransitionAnimation {
            // compose-animation keeps the transition's animation state private: this is the public
            // InfiniteTransition.animateValue that it was copied from.
            return Transitions.animateValue(transition, initialValue, targetValue, converter, spec, label, composer, changed, defaultMask)
        }

        @JvmStatic
        fun OrderSubmitButton(
            viewModel: OrderViewModel,
            onClick: Action0,
            composer: UiComposer,
            changed: Int
        ) {
            val composeMonitor = composer as UiComposerImpl
            // Paired with endRestartGroup at the end; every group opened in between must be closed
            // in reverse order before that call.
            composeMonitor.startRestartGroup(-2146820593)

            composeMonitor.startReplaceGroup(-472640859)
            // On first composition the slot holds the EMPTY marker, so a new state is created and
            // stored; later compositions read the same state object back from this slot.
            var rememberedHandle = composeMonitor.rememberedValue()
            if (rememberedHandle === ComposerMarkers.EMPTY) {
                rememberedHandle = ComposeBuilders.mutableState(false, EqualityPolicies.STRUCTURAL)
                composeMonitor.updateRememberedValue(rememberedHandle)
            }

            val jobCompleted = rememberedHandle as MutableValue
            composeMonitor.endGroup(false)
            val unit = UnitValue.INSTANCE
            // Keyed on Unit, so the effect starts once when the button enters composition and is
            // not restarted by recomposition.
            Assert.launchedEffect(composeMonitor, OrderEffect(viewModel, jobCompleted, null), unit)
            val styleDefaults = ButtonStyles.instance
            val btnColors = ButtonStyles.colors(Palette.accent, composeMonitor, 6, 14)
            val ms = ButtonStyles.elevation(0, 0.0f, 0.0f, composeMonitor, 6, 30)
            val btnModifier = androidx.compose.foundation.layout.d.n(
                androidx.compose.foundation.layout.d.f(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d.a_4,
                        0.0f, 50f, 0.0f, 0.0f, 13
                    ),
                    42f, 0.0f, 2
                )
            )
            val btnShape = CornerShapes.rounded(14f)
            // Enabled is the inverse of jobCompleted, and ButtonContentLambda also receives
            // jobCompleted, so both the enabled state and the content follow the flag. (changed
            // shr 3) and 0xe moves onClick's change bits down into the button's first slot.
            ComposeBuilders.button(
                onClick,
                btnModifier,
                !(jobCompleted.value as Boolean),
                null,
                ms,
                btnShape,
                null,
                btnColors,
                null,
                LambdaSupport.rememberLambda(-1398225409, ButtonContentLambda(jobCompleted, 5), composeMonitor),
                composeMonitor,
                ((changed shr 3) and 0xe) or 0x30000030,
                328
            )

            // A non-null scope means this call can recompose on its own; ComposableLambdaWrapper
            // holds viewModel, onClick and changed so the composer can call the function again
            // with them.
            val scopeUpdateBlock = composeMonitor.endRestartGroup()
            if (scopeUpdateBlock != null) {
                scopeUpdateBlock.block = ComposableLambdaWrapper(viewModel, onClick, changed, 16)
            }
        }

        @JvmStatic
        fun AdScreen(
            mediaUrl: String,
            adType: String,
            coverUrl: String?,
            skipPercent: Int,
            adTitle: String,
            displayDuration: Int,
            description: String,
            linkUrl: String?,
            onSkip: Action0?,
            onPositionChange: Action0?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-300642314)
            // Compose change-tracking bits, one group per parameter
            var dirty: Int
            // Each parameter owns a three-bit group, from mediaUrl at 0xe and adType at 0x70 up to
            // onPositionChange at 0x70000000. A defaulted parameter sets the group to 6; a group
            // the caller left at 0 is filled by asking the composer, 4 when the value differs from
            // last time and 2 when it matches; a caller-filled group is kept.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = changed or (if (composerImpl.changed(mediaUrl)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(adType)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(coverUrl)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(skipPercent)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(adTitle)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(displayDuration)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changed(description)) 1048576 else 524288)
            }
            if ((0x80 and defaults) != 0) {
                dirty = dirty or 12582912
            } else if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(linkUrl)) 8388608 else 4194304)
            }
            val skipDefault = 0x100 and defaults
            if (skipDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                // changedInstance compares the lambda by identity, so a new lambda object with the
                // same behavior still counts as changed.
                dirty = dirty or (if (composerImpl.changedInstance(onSkip)) 67108864 else 33554432)
            }
            // positionAction starts as the passed value in both branches; it is swapped for the
            // default lambda only in the non-skipping branch below.
            val positionDefault = defaults and 0x200
            var positionAction: Action0?
            if (positionDefault != 0) {
                dirty = dirty or 0x30000000
                positionAction = onPositionChange
            } else {
                positionAction = onPositionChange
                if ((changed and 0x70000000) == 0) {
                    dirty = dirty or (if (composerImpl.changedInstance(onPositionChange)) 536870912 else 268435456)
                }
            }
            val skipAction: Action0?
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                skipAction = onSkip
            } else {
                // Defaults are resolved only when the body runs; in the skipping branch onSkip is
                // kept as passed, so the restart scope receives the same value either way.
                skipAction = if (skipDefault != 0) StaticLambda.DEFAULT_ON_SKIP else onSkip
                if (positionDefault != 0) {
                    positionAction = StaticLambda.DEFAULT_ON_POSITION
                }
                // Five states sit in consecutive slots of this group: duration and position start
                // null, ready and toggle start false, and loading starts true only for video or
                // audio, with adType read at first composition only.
                composerImpl.startReplaceGroup(379541797)
                var durationHolder = composerImpl.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                val policy = EqualityPolicies.STRUCTURAL
                if (durationHolder === empty) {
                    durationHolder = ComposeBuilders.mutableState(null, policy)
                    composerImpl.updateRememberedValue(durationHolder)
                }
                val durationState = durationHolder as MutableValue
                var positionHolder = GroupHelpers.nextRemembered(composerImpl, false, 379543749)
                if (positionHolder === empty) {
                    positionHolder = ComposeBuilders.mutableState(null, policy)
                    composerImpl.updateRememberedValue(positionHolder)
                }
                val positionState = positionHolder as MutableValue
                var readyHolder = GroupHelpers.nextRemembered(composerImpl, false, 379545824)
                if (readyHolder === empty) {
                    readyHolder = ComposeBuilders.mutableState(false, policy)
                    composerImpl.updateRememberedValue(readyHolder)
                }
                val readyState = readyHolder as MutableValue
                var loadingHolder = GroupHelpers.nextRemembered(composerImpl, false, 379547649)
                if (loadingHolder === empty) {
                    loadingHolder = ComposeBuilders.mutableState(adType == "video" || adType == "audio", policy)
                    composerImpl.updateRememberedValue(loadingHolder)
                }
                val loadingState: ValueState = loadingHolder as MutableValue
                var toggleHolderState = GroupHelpers.nextRemembered(composerImpl, false, 379550400)
                if (toggleHolderState === empty) {
                    toggleHolderState = ComposeBuilders.mutableState(false, policy)
                    composerImpl.updateRememberedValue(toggleHolderState)
                }
                val toggleState = toggleHolderState as MutableValue
                composerImpl.endGroup(false)
                val context = composerImpl.consume(LocalContext) as Context
                val unit = UnitValue.INSTANCE
                // Keyed on Unit, so it starts once on entry and is not restarted when adType or
                // mediaUrl change.
                Assert.launchedEffect(composerImpl, AdSetupEffect(2, null), unit)
                // Until a duration is known it counts as 1, so the skip window and threshold below
                // get small finite values instead of depending on null.
                val durationValue = durationState.value as Int?
                val duration = durationValue ?: 1
                composerImpl.startReplaceGroup(379558288)
                // Recomputed when duration changes or skipPercent's group reads 2048, its changed
                // bit. Example: skipPercent 30 and duration 20000 give 0.3 * 20000 = 6000;
                // skipPercent 150 is clamped to 100 and gives the full duration; the product is
                // truncated toward zero.
                val skipWindowChanged = composerImpl.changedInt(duration) or ((dirty and 0x1c00) == 2048)
                var skipWindowHolder = composerImpl.rememberedValue()
                if (skipWindowChanged || skipWindowHolder === empty) {
                    skipWindowHolder = (ValueUtils.clampInt(skipPercent, 0, 100) / 100.0f * duration).toInt()
                    composerImpl.updateRememberedValue(skipWindowHolder)
                }
                val skipWindow = (skipWindowHolder as Number).toInt()
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(379564736)
                // skipThreshold is duration minus skipWindow, 20000 - 6000 = 14000 in the example
                // above.
                val thresholdChanged = composerImpl.changedInt(duration) or composerImpl.changedInt(skipWindow)
                var thresholdHolder = composerImpl.rememberedValue()
                if (thresholdChanged || thresholdHolder === empty) {
                    thresholdHolder = duration - skipWindow
                    composerImpl.updateRememberedValue(thresholdHolder)
                }
                val skipThreshold = (thresholdHolder as Number).toInt()
                composerImpl.endGroup(false)
                val positionValue = positionState.value as Int?
                composerImpl.startReplaceGroup(379568627)
                // canSkip is true once position is known and at or below skipThreshold. With the
                // numbers above, position 17000 gives false, 14000 gives true, and a null position
                // gives false.
                val positionChanged = composerImpl.changed(positionValue)
                var canSkipHolder = composerImpl.rememberedValue()
                if (positionChanged || canSkipHolder === empty) {
                    val reached: Boolean
                    if (positionState.value as Int? != null) {
                        val current = positionState.value as Int?
                        reached = current!! <= skipThreshold
                    } else {
                        reached = false
                    }
                    canSkipHolder = reached
                    composerImpl.updateRememberedValue(canSkipHolder)
                }
                val canSkip = canSkipHolder as Boolean
                composerImpl.endGroup(false)
                val progressKey = positionState.value as Int?
                composerImpl.startReplaceGroup(379572556)
                // Progress is (duration - position) / skipWindow clamped to 0..1, with a null
                // position counted as 0. Example: (20000 - 17000) / 6000 = 0.5, and at 14000 or
                // below it is 1.0. A skipWindow of 0 or less, as with skipPercent 0, gives 1.0
                // instead of dividing by zero.
                val progressChanged = composerImpl.changed(progressKey) or
                    composerImpl.changedInt(duration) or
                    composerImpl.changedInt(skipWindow)
                var progressHolder = composerImpl.rememberedValue()
                if (progressChanged || progressHolder === empty) {
                    val current = positionState.value as Int?
                    val elapsed = current?.toFloat() ?: 0.0f
                    val windowLength = skipWindow.toFloat()
                    progressHolder = if (!(windowLength <= 0.0f)) {
                        ValueUtils.clampFloat((duration - elapsed) / windowLength, 0.0f, 1.0f)
                    } else {
                        1.0f
                    }
                    composerImpl.updateRememberedValue(progressHolder)
                }
                val skipProgress = (progressHolder as Number).toFloat()
                composerImpl.endGroup(false)
                // Animates toward skipProgress over 1000 ms only while ready is true; before that
                // the target is 0, so the animated value starts from 0.
                val smoothProgress = FloatAnimations.animateTo(
                    if (readyState.value as Boolean) skipProgress else 0.0f,
                    AnimationSpecs.tween(1000, 0, Easings.progressEasing, 2),
                    "smoothProgress",
                    composerImpl,
                    3072,
                    20
                )
                val positionEffectKey = positionState.value as Int?
                composerImpl.startReplaceGroup(379594608)
                // The effect object is rebuilt only when onPositionChange arrived as a different
                // instance, 536870912 being the changed bit of its group; it is launched keyed on
                // the position value, so it restarts each time position changes.
                val positionCallbackChanged = (dirty and 0x70000000) == 536870912
                var positionEffectHolder = composerImpl.rememberedValue()
                if (positionCallbackChanged || positionEffectHolder === empty) {
                    positionEffectHolder = PositionEffect(positionAction, positionState, null)
                    composerImpl.updateRememberedValue(positionEffectHolder)
                }
                val positionBlock = positionEffectHolder as Action2
                composerImpl.endGroup(false)
                Assert.launchedEffect(composerImpl, positionBlock, positionEffectKey)
                val emptyModifier = EmptyModifier.instance
                val fillSize: Modifier = androidx.compose.foundation.layout.d.c
                val backdrop = ColorValue.BACKDROP
                val rectangle = BasicShapes.RECTANGLE
                val rootModifier = androidx.compose.foundation.a_2.b(fillSize, backdrop, rectangle)
                val topStart = Alignments.TOP_START
                val rootPolicy = BoxPolicies.of(topStart, false)
                val rootHash = composerImpl.compoundKeyHash
                val rootLocals = composerImpl.currentLocalMap()
                val rootMaterialized = LayoutSupport.materialize(composerImpl, rootModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                val applier = composerImpl.applier
                // Each layout node below repeats this check; with an applier of another type,
                // composition stops here instead of emitting a node.
                if (applier !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                // Emits or reuses the root node: on insert a node comes from nodeFactory,
                // otherwise the existing node is used. Then policy, locals, compound key hash and
                // modifier are applied in that order, the hash only on insert or when the stored
                // value differs. The same steps repeat for each box, column and row below, each
                // closed by endNode or endGroup(true).
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = NodeSetters.SET_POLICY
                LayoutSupport.applyUpdate(composerImpl, setPolicy, rootPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                LayoutSupport.applyUpdate(composerImpl, setLocals, rootLocals)
                val setHash = NodeSetters.SET_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != rootHash) {
                    NodeUpdates.applyHash(rootHash, composerImpl, rootHash, setHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                LayoutSupport.applyUpdate(composerImpl, setModifier, rootMaterialized)
                val boxScope = androidx.compose.foundation.layout.b.a_4
                val player: ExoPlayer?
                if (adType != "video" && adType != "audio") {
                    composerImpl.startReplaceGroup(778445497)
                    composerImpl.startReplaceGroup(25112575)
                    val timerChanged = ((dirty and 0x70000) == 131072) or ((dirty and 0x70) == 32)
                    var timerHolder = composerImpl.rememberedValue()
                    if (timerChanged || timerHolder === empty) {
                        val timer = DisplayTimerEffect(adType, displayDuration, durationState, positionState, readyState, null)
                        composerImpl.updateRememberedValue(timer)
                        timerHolder = timer
                    }
                    val timerBlock = timerHolder as Action2
                    composerImpl.endGroup(false)
                    Assert.launchedEffectPair(adType, displayDuration, timerBlock, composerImpl)
                    composerImpl.endGroup(false)
                    player = null
                } else {
                    composerImpl.startReplaceGroup(778180323)
                    composerImpl.startReplaceGroup(25103015)
                    // Video and audio share one ExoPlayer, rebuilt when context changes or
                    // mediaUrl's group reads 4. It is loaded with a single media item parsed from
                    // mediaUrl and set to play when ready; otherwise the remembered instance
                    // carries over across recompositions.
                    val playerChanged = composerImpl.changed(context) or ((dirty and 0xe) == 4)
                    var playerHolder = composerImpl.rememberedValue()
                    if (playerChanged || playerHolder === empty) {
                        val created = PlayerBuilder(context).build()
                        playerHolder = created
                        created.setMediaItems(ImmutableLists.single(MediaItems.fromUri(Uri.parse(mediaUrl))))
                        created.setPlayWhenReady(true)
                        composerImpl.updateRememberedValue(playerHolder)
                    }
                    player = playerHolder as ExoPlayer
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                }
                // Disposable effect keyed on the lifecycle owner and player; player is null for
                // image and other types and is passed through as is, along with the four states.
                val lifecycleOwner = composerImpl.consume(LifecycleLocals.OWNER) as LifecycleHolder
                Assert.disposableEffectPair(
                    lifecycleOwner,
                    player,
                    PlayerLifecycleEffect(player, lifecycleOwner, positionState, loadingState, durationState, readyState, 4),
                    composerImpl
                )
                // PauseEffect relaunches whenever the toggle flips or the player instance changes,
                // and is not started at all without a player.
                composerImpl.startReplaceGroup(25191114)
                if (player != null) {
                    val toggled = toggleState.value as Boolean
                    Assert.launchedEffectPair(toggled, player, PauseEffect(player, toggleState, null), composerImpl)
                }
                composerImpl.endGroup(false)
                // The hash comparisons only narrow the choice; each branch still checks adType
                // with equals before drawing. Video gets a player view, image an async image from
                // mediaUrl, audio a cover image, and any other type an empty group. Distinct group
                // keys keep each type's slots apart.
                val typeHash = adType.hashCode()
                val crop = ContentScales.CROP
                if (typeHash != 93166550) {
                    if (typeHash != 100313435) {
                        if (typeHash == 112202875 && adType == "video") {
                            composerImpl.startReplaceGroup(781129880)
                            androidx.compose.ui.viewinterop.a_2.a(
                                PlayerViewLambda(player, 0),
                                fillSize,
                                PlayerViewLambda(player, 1),
                                composerImpl,
                                48,
                                0
                            )
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startReplaceGroup(783022213)
                            composerImpl.endGroup(false)
                        }
                    } else if (adType == "image") {
                        composerImpl.startReplaceGroup(782539481)
                        // The same logo painter serves as both the placeholder and the error
                        // image; (dirty and 0xe) forwards mediaUrl's change bits as the image
                        // model's.
                        val errorPainter = ResourceLoaders.painter(R.drawable.zigap_logo, composerImpl, 0)
                        ComposeElements.image(
                            AsyncPainters.remember(
                                mediaUrl,
                                ResourceLoaders.painter(R.drawable.zigap_logo, composerImpl, 0),
                                errorPainter,
                                composerImpl,
                                (dirty and 0xe) or 0x240
                            ),
                            null,
                            fillSize,
                            null,
                            crop,
                            0.0f,
                            null,
                            composerImpl,
                            25008,
                            104
                        )
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(783022213)
                        composerImpl.endGroup(false)
                    }
                } else if (adType == "audio") {
                    composerImpl.startReplaceGroup(781833487)
                    // A null or blank coverUrl falls back to the background_chat drawable, so the
                    // audio branch passes a non-null model in every case.
                    val coverModel: Any = if (coverUrl != null && !StringChecks.isBlank(coverUrl)) {
                        coverUrl
                    } else {
                        R.drawable.background_chat
                    }
                    val errorPainter = ResourceLoaders.painter(R.drawable.zigap_logo, composerImpl, 0)
                    ComposeElements.image(
                        AsyncPainters.remember(
                            coverModel,
                            ResourceLoaders.painter(R.drawable.zigap_logo, composerImpl, 0),
                            errorPainter,
                            composerImpl,
                            584
                        ),
                        "Ad Cover",
                        fillSize,
                        null,
                        crop,
                        0.0f,
                        null,
                        composerImpl,
                        25008,
                        104
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(783022213)
                    composerImpl.endGroup(false)
                }
                composerImpl.startReplaceGroup(25259503)
                // While loading is true, a centered circular indicator is drawn in a tinted box
                // above the content; that box node is closed with endGroup(true).
                val loading = loadingState.value as Boolean
                val center = Alignments.CENTER
                if (loading) {
                    val overlayModifier = androidx.compose.foundation.a_2.b(
                        fillSize,
                        ColorValue.withAlpha(0.1f, ColorValue.SHADE),
                        rectangle
                    )
                    val overlayPolicy = BoxPolicies.of(center, false)
                    val overlayHash = composerImpl.compoundKeyHash
                    val overlayLocals = composerImpl.currentLocalMap()
                    val overlayMaterialized = LayoutSupport.materialize(composerImpl, overlayModifier)
                    if (applier !is UiApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutSupport.applyUpdate(composerImpl, setPolicy, overlayPolicy)
                    LayoutSupport.applyUpdate(composerImpl, setLocals, overlayLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != overlayHash) {
                        NodeUpdates.applyHash(overlayHash, composerImpl, overlayHash, setHash)
                    }
                    LayoutSupport.applyUpdate(composerImpl, setModifier, overlayMaterialized)
                    Indicators.circular(3f, 0, 432, 25, backdrop, 0L, composerImpl, null)
                    composerImpl.endGroup(true)
                }
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(25272936)
                // The toggle button appears only for video and audio, where a player exists.
                // ToggleLambda is remembered once with no keys; it holds only toggleState, whose
                // object stays the same for the life of this composition.
                if (adType == "video" || adType == "audio") {
                    val toggleAligned = boxScope.a(emptyModifier, topStart)
                    val toggleInset = 16f
                    val toggleModifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            androidx.compose.foundation.layout.a_2.n(toggleAligned, toggleInset, 24f, toggleInset, 0.0f, 8),
                            CornerShapes.CIRCLE
                        ),
                        ColorValue.withAlpha(0.1f, ColorValue.SHADE),
                        rectangle
                    )
                    composerImpl.startReplaceGroup(25283603)
                    var toggleActionHolder = composerImpl.rememberedValue()
                    if (toggleActionHolder === empty) {
                        toggleActionHolder = ToggleLambda(toggleState, 4)
                        composerImpl.updateRememberedValue(toggleActionHolder)
                    }
                    val toggleAction = toggleActionHolder as Action0
                    composerImpl.endGroup(false)
                    IconButtons.iconButton(
                        toggleAction,
                        toggleModifier,
                        false,
                        null,
                        null,
                        LambdaSupport.rememberLambda(-919316063, ToggleIconLambda(toggleState, 0), composerImpl),
                        composerImpl,
                        196614,
                        28
                    )
                }
                composerImpl.endGroup(false)
                // Skip area at the top end. The crossfade switches content when canSkip changes,
                // and SkipContentLambda receives the resolved skipAction, the threshold, the
                // animated progress, ready and position.
                val skipAligned = boxScope.a(emptyModifier, Alignments.TOP_END)
                val skipInset = 16f
                val skipModifier = androidx.compose.foundation.layout.d.i(
                    androidx.compose.foundation.layout.a_2.n(skipAligned, skipInset, 24f, skipInset, 0.0f, 8),
                    36f
                )
                val skipPolicy = BoxPolicies.of(topStart, false)
                val skipHash = composerImpl.compoundKeyHash
                val skipLocals = composerImpl.currentLocalMap()
                val skipMaterialized = LayoutSupport.materialize(composerImpl, skipModifier)
                if (applier !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutSupport.applyUpdate(composerImpl, setPolicy, skipPolicy)
                LayoutSupport.applyUpdate(composerImpl, setLocals, skipLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != skipHash) {
                    NodeUpdates.applyHash(skipHash, composerImpl, skipHash, setHash)
                }
                LayoutSupport.applyUpdate(composerImpl, setModifier, skipMaterialized)
                Transitions.crossfade(
                    canSkip,
                    null,
                    null,
                    "skippableCrossfade",
                    LambdaSupport.rememberLambda(
                        -394309493,
                        SkipContentLambda(skipAction, skipThreshold, smoothProgress, readyState, positionState),
                        composerImpl
                    ),
                    composerImpl,
                    27648,
                    6
                )
                composerImpl.endGroup(true)
                // Bottom card clipped to a rounded shape of radius 12, with a gradient from the
                // shade color at 0.8 alpha to a fixed ARGB value, holding a column centered
                // horizontally.
                val bottomAligned = boxScope.a(emptyModifier, Alignments.BOTTOM_CENTER)
                val fillWidth: Modifier = androidx.compose.foundation.layout.d.a_4
                val cardWidth = bottomAligned.then(fillWidth)
                val cardInset = 15f
                val cardPadded = androidx.compose.foundation.layout.a_2.j(cardWidth, cardInset)
                val cardRadius = 12f
                val cardClipped = Clipping.clip(cardPadded, CornerShapes.rounded(cardRadius))
                val darkOverlay = ColorValue.withAlpha(0.8f, ColorValue.SHADE)
                val gradientStart = ColorValue(darkOverlay)
                val gradientEnd = ComposeBuilders.color(4286411156L)
                val cardModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.a(
                        cardClipped,
                        LayoutValue.gradient(Lists.of(gradientStart, ColorValue(gradientEnd)))
                    ),
                    cardInset
                )
                val cardPolicy = BoxPolicies.of(topStart, false)
                val cardHash = composerImpl.compoundKeyHash
                val cardLocals = composerImpl.currentLocalMap()
                val cardMaterialized = LayoutSupport.materialize(composerImpl, cardModifier)
                if (applier !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutSupport.applyUpdate(composerImpl, setPolicy, cardPolicy)
                LayoutSupport.applyUpdate(composerImpl, setLocals, cardLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != cardHash) {
                    NodeUpdates.applyHash(cardHash, composerImpl, cardHash, setHash)
                }
                LayoutSupport.applyUpdate(composerImpl, setModifier, cardMaterialized)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnTop = Spacings.COLUMN_TOP
                val columnPolicy = ColumnPolicies.of(columnTop, centerHorizontally, composerImpl, 48)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocalMap()
                val columnMaterialized = LayoutSupport.materialize(composerImpl, fillWidth)
                if (applier !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutSupport.applyUpdate(composerImpl, setPolicy, columnPolicy)
                LayoutSupport.applyUpdate(composerImpl, setLocals, columnLocals)
                // From here on, the same node steps use accessor calls such as insertingNow,
                // hashSetter and nodeFactory instead of the locals taken above; the order of
                // policy, locals, hash and modifier stays the same.
                val columnHashSetter = NodeSetters.hashSetter()
                if (composerImpl.insertingNow() || composerImpl.rememberedValue() != columnHash) {
                    NodeUpdates.applyHash(columnHash, composerImpl, columnHash, columnHashSetter)
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.modifierSetter(), columnMaterialized)
                val rowModifier = androidx.compose.foundation.layout.d.c(emptyModifier)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.of(Spacings.ROW_START, centerVertically, composerImpl, 54)
                val rowHash = ComposeRuntime.keyHash(composerImpl)
                val rowLocals = composerImpl.localMapSnapshot()
                val rowMaterialized = LayoutSupport.materialize(composerImpl, rowModifier)
                val rowFactory = NodeSetters.nodeFactory()
                if (composerImpl.currentApplier() !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.insertingNow()) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.policySetter(), rowPolicy)
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.localsSetter(), rowLocals)
                val rowHashSetter = NodeSetters.hashSetter()
                if (composerImpl.insertingNow() || composerImpl.rememberedValue() != rowHash) {
                    NodeUpdates.applyHash(rowHash, composerImpl, rowHash, rowHashSetter)
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.modifierSetter(), rowMaterialized)
                // Logo image at the start of the row, followed by a column with the title and
                // description.
                ComposeElements.image(
                    ResourceLoaders.painter(R.drawable.zigap_logo, composerImpl, 0),
                    "Logo",
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d.i(emptyModifier, 80f),
                        0.0f, 0.0f, cardInset, 0.0f, 11
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    440,
                    120
                )
                val textColumnPolicy = ColumnPolicies.of(columnTop, Alignments.START, composerImpl, 0)
                val textHash = ComposeRuntime.keyHash(composerImpl)
                val textLocals = composerImpl.localMapSnapshot()
                val textMaterialized = LayoutSupport.materialize(composerImpl, emptyModifier)
                val textFactory = NodeSetters.nodeFactory()
                if (composerImpl.currentApplier() !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.insertingNow()) {
                    composerImpl.createNode(textFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.policySetter(), textColumnPolicy)
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.localsSetter(), textLocals)
                val textHashSetter = NodeSetters.hashSetter()
                if (composerImpl.insertingNow() || composerImpl.rememberedValue() != textHash) {
                    NodeUpdates.applyHash(textHash, composerImpl, textHash, textHashSetter)
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.modifierSetter(), textMaterialized)
                val titleSize = ResourceLoaders.textSize(16)
                val titleWeight = FontWeights.TITLE
                // ((dirty shr 12) and 0xe) moves adTitle's bits 13 to 15 down to bits 1 to 3, the
                // text call's first slot, so the title's change state reaches that call.
                Texts.text(
                    adTitle, null, Transitions.themeColor(), titleSize, null, titleWeight,
                    Assert.fontFamily(ComposeElements.font(R.font.peyda_medium, null, 14)), 0L, null,
                    TextAlignment.of(5), 0L, 0, false, 0, 0, null, null, composerImpl,
                    ((dirty shr 12) and 0xe) or 0x30d80, 0, 130450
                )
                val descriptionSize = ResourceLoaders.textSize(13)
                val descriptionFont = Assert.fontFamily(ComposeElements.font(R.font.peyda_regular, null, 14))
                val descriptionColor = ValueUtils.resourceColor(composerImpl, R.color.gray_mid)
                Texts.text(
                    description,
                    androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                    descriptionColor, descriptionSize, null, null, descriptionFont, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 3120, 0, 130992
                )
                // These two endNode calls close the text column and then the row, in reverse order
                // of opening.
                composerImpl.endNode()
                composerImpl.endNode()
                // The Boolean argument is true only when linkUrl is non-null and not blank;
                // LinkClickLambda receives player, linkUrl and context.
                val seeMoreModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.a_2.c(
                        Clipping.clip(
                            androidx.compose.foundation.layout.d.d(
                                androidx.compose.foundation.layout.d.c(
                                    androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, cardRadius, 0.0f, 0.0f, 13)
                                ),
                                42f
                            ),
                            CornerShapes.roundedPercent(50)
                        ),
                        ColorValue.withAlpha(0.15f, Transitions.themeColor())
                    ),
                    !(linkUrl == null || StringChecks.isBlank(linkUrl)),
                    null,
                    LinkClickLambda(player, linkUrl, context, 24),
                    6
                )
                val seeMorePolicy = BoxPolicies.of(center, false)
                val seeMoreHash = ComposeRuntime.keyHash(composerImpl)
                val seeMoreLocals = composerImpl.localMapSnapshot()
                val seeMoreMaterialized = LayoutSupport.materialize(composerImpl, seeMoreModifier)
                val seeMoreFactory = NodeSetters.nodeFactory()
                if (composerImpl.currentApplier() !is UiApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.insertingNow()) {
                    composerImpl.createNode(seeMoreFactory)
                } else {
                    composerImpl.useNode()
                }
                // applyPolicyAndLocals applies both steps in one call and returns the hash setter
                // used just below.
                val seeMoreHashSetter = NodeUpdates.applyPolicyAndLocals(composerImpl, seeMorePolicy, composerImpl, seeMoreLocals)
                if (composerImpl.insertingNow() || composerImpl.rememberedValue() != seeMoreHash) {
                    NodeUpdates.applyHash(seeMoreHash, composerImpl, seeMoreHash, seeMoreHashSetter)
                }
                LayoutSupport.applyUpdate(composerImpl, NodeSetters.modifierSetter(), seeMoreMaterialized)
                val buttonFont = Assert.fontFamily(ComposeElements.font(R.font.peyda_medium, null, 14))
                val buttonTextColor = ValueUtils.resourceColor(composerImpl, R.color.white)
                val buttonWeight = FontWeights.ACTION
                // Fixed label text for the link button, drawn in white with the medium font at
                // size 14.
                Texts.text(
                    "\u0645\u0634\u0627\u0647\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631", null, buttonTextColor,
                    ResourceLoaders.textSize(14), null, buttonWeight, buttonFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199686, 0, 130962
                )
                // These four endNode calls close, in order, the link button box, the card's
                // column, the card box and the root box.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endNode()
            }
            // Runs on both branches. AdScreenRestart stores the resolved skipAction and
            // positionAction along with the original changed and defaults, so a scoped
            // recomposition calls the screen again with the same inputs.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(
                    AdScreenRestart(
                        mediaUrl,
                        adType,
                        coverUrl,
                        skipPercent,
                        adTitle,
                        displayDuration,
                        description,
                        linkUrl,
                        skipAction,
                        positionAction,
                        changed,
                        defaults
                    )
                )
            }
        }
    }

    /**
     * Supplies the value that toString shows when kind is 11.
     */
    abstract fun content(): Any

    override fun toString(): String {
        // Only kind 11 goes through content(); every other kind falls back to Object.toString,
        // which gives the class name and hash.
        return when (kind) {
            11 -> content().toString()
            else -> super.toString()
        }
    }

    abstract fun decodeBytes(offset: Int, length: Int, bytes: ByteArray): String

    /**
     * Declares InvalidBufferException, the same type decodeUtf8Slice throws for a truncated
     * multi-byte sequence.
     */
    @Throws(InvalidBufferException::class)
    abstract fun decodeBuffer(buffer: ByteBuffer, offset: Int, length: Int): String

    abstract fun encodeChars(text: CharSequence, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun scanBytes(state: Int, offset: Int, bytes: ByteArray): Int
}
