/*
 * Bundles many two-argument routines into one Function2 whose branch is fixed by the kind given at
 * construction, so each instance always runs the same case. Most cases take a SaverScope as p1 and
 * a text-styling value as p2, and flatten the value into lists, primitives or strings. Nested
 * values go through Savers.save with a named saver, so a saved span or paragraph becomes a tree of
 * lists. Other cases apply a matrix, count, collect registry states or merge two lists. The
 * companion holds one shared instance per kind.
 */
package app.core

import android.graphics.Matrix
import kotlin.jvm.internal.Lambda

/**
 * Two-argument functions for merging semantics values and saving text values, selected by [kind].
 */
class TextSemanticsMerger(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 or p2 to the type its kind expects, so passing the wrong type throws
     * ClassCastException rather than returning a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            (p1 as Transformable).transform(p2 as Matrix)
            Unit
        }
        // Kind 1 ignores p2 and returns p1 plus one, so 4 becomes 5.
        1 -> (p1 as Int) + 1
        2 -> {
            val holder = p2 as StateHolder
            // Kind 2 ignores p1 and starts from a new mutable copy of savedStates, so removals
            // below leave the holder's own map untouched; entries whose shouldSave is false keep
            // whatever state the copy already had for their key.
            val map = holder.savedStates.toMutableMap()
            for (entry in holder.registries.values) {
                if (entry.shouldSave) {
                    val saved = entry.registry.performSave()
                    // An empty save deletes the key instead of storing an empty result, so state
                    // saved earlier under that key does not survive.
                    if (saved.isEmpty()) {
                        map.remove(entry.key)
                        continue
                    }
                    map[entry.key] = saved
                }
            }
            // Null when no entry is left, so an empty map is never returned.
            if (map.isEmpty()) null else map
        }
        // Kind 3 keeps p2 and drops p1; kind 28 below does the reverse.
        3 -> p2
        4 -> {
            val scope = p1 as SaverScope
            val text = p2 as AnnotatedText
            // Positions are text, span styles, paragraph styles, annotations; a null
            // paragraphStyles is saved as an empty list, so all four positions are always filled.
            arrayListOf(
                text.text,
                Savers.save(text.spanStyles(), Savers.rangeListSaver, scope),
                Savers.save(text.paragraphStyles ?: emptyList(), Savers.rangeListSaver, scope),
                Savers.save(text.annotations, Savers.rangeListSaver, scope)
            )
        }
        5 -> {
            val scope = p1 as SaverScope
            val list = p2 as List<*>
            // Kind 5 saves each range in list order through the same range saver, presized to the
            // input length.
            val result = ArrayList<Any?>(list.size)
            for (index in 0 until list.size) {
                result.add(Savers.save(list[index] as AnnotationRange, Savers.rangeSaver, scope))
            }
            result
        }
        6 -> {
            val scope = p1 as SaverScope
            val range = p2 as AnnotationRange
            // The first matching is-check wins, so this order decides the type of an item that
            // matches more than one; any other item falls to String.
            val type = when (range.item) {
                is ParagraphStyle -> AnnotationType.Paragraph
                is SpanStyle -> AnnotationType.Span
                is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
                is UrlAnnotation -> AnnotationType.Url
                is LinkUrl -> AnnotationType.Link
                is LinkClickable -> AnnotationType.Clickable
                else -> AnnotationType.String
            }
            val value = when (type) {
                AnnotationType.Paragraph ->
                    Savers.save(range.item as ParagraphStyle, Savers.paragraphStyleSaver, scope)
                AnnotationType.Span ->
                    Savers.save(range.item as SpanStyle, Savers.spanStyleSaver, scope)
                AnnotationType.VerbatimTts ->
                    Savers.save(range.item as VerbatimTtsAnnotation, Savers.verbatimTtsSaver, scope)
                AnnotationType.Url ->
                    Savers.save(range.item as UrlAnnotation, Savers.urlAnnotationSaver, scope)
                AnnotationType.Link ->
                    Savers.save(range.item as LinkUrl, Savers.linkUrlSaver, scope)
                AnnotationType.Clickable ->
                    Savers.save(range.item as LinkClickable, Savers.clickableSaver, scope)
                // String-typed items are stored as they are, without a saver.
                AnnotationType.String -> range.item
            }
            // A restorer must read positions in this order: type, value, start, end, tag.
            arrayListOf(type, value, range.start, range.end, range.tag)
        }
        7 -> (p2 as TextDecoration).mask
        8 -> {
            val scope = p1 as SaverScope
            val clickable = p2 as LinkClickable
            // Kind 8 puts the tag first and the saved styles second; kind 11 does the same with
            // the url.
            arrayListOf(clickable.tag, Savers.save(clickable.styles, Savers.linkStylesSaver, scope))
        }
        9 -> {
            val value = (p2 as Color).value
            // 16 marks an unset color
            if (value == 16L) false else ColorConversions.toArgb(value)
        }
        10 -> (p2 as FontWeight).weight
        11 -> {
            val scope = p1 as SaverScope
            val link = p2 as LinkUrl
            arrayListOf(link.url, Savers.save(link.styles, Savers.linkStylesSaver, scope))
        }
        12 -> {
            val scope = p1 as SaverScope
            val locales = (p2 as LocaleList).locales
            val result = ArrayList<Any?>(locales.size)
            // One saved entry per locale, kept in the list's order.
            for (index in 0 until locales.size) {
                result.add(Savers.save(locales[index] as TextLocale, Savers.localeSaver, scope))
            }
            result
        }
        13 -> (p2 as TextLocale).platformLocale.toLanguageTag()
        14 -> {
            val packed = (p2 as Offset).packed
            // 9205357640488583168 is the packed form of an unset offset
            if (Offset.isEqual(packed, 9205357640488583168L)) {
                false
            } else {
                // A set offset saves as a two-element list, x then y.
                arrayListOf(Offset.x(packed), Offset.y(packed))
            }
        }
        15 -> {
            val scope = p1 as SaverScope
            val paragraph = p2 as ParagraphStyle
            // Positions are align, direction, line height, indent; align and direction are
            // wrapped, not passed through a saver.
            arrayListOf(
                TextAlign(paragraph.textAlign),
                TextDirection(paragraph.textDirection),
                Savers.save(TextUnit(paragraph.lineHeight), Savers.textUnitSaver, scope),
                Savers.save(paragraph.textIndent, Savers.textIndentSaver, scope)
            )
        }
        16 -> {
            val scope = p1 as SaverScope
            val shadow = p2 as Shadow
            // Color and offset go through their savers, while blurRadius is stored raw as the
            // third entry.
            arrayListOf(
                Savers.save(Color(shadow.color), Savers.colorSaver, scope),
                Savers.save(Offset(shadow.offset), Savers.offsetSaver, scope),
                shadow.blurRadius
            )
        }
        17 -> {
            val scope = p1 as SaverScope
            val style = p2 as SpanStyle
            // Every sub-value is saved first, then listed; each field keeps a fixed position in
            // the list below.
            val color = Savers.save(Color(style.textForeground.color()), Savers.colorSaver, scope)
            val fontSize = Savers.save(TextUnit(style.fontSize), Savers.textUnitSaver, scope)
            val fontWeight = Savers.save(style.fontWeight, Savers.fontWeightSaver, scope)
            val letterSpacing = Savers.save(TextUnit(style.letterSpacing), Savers.textUnitSaver, scope)
            val baselineShift = Savers.save(style.baselineShift, Savers.baselineShiftSaver, scope)
            val geometricTransform =
                Savers.save(style.geometricTransform, Savers.geometricTransformSaver, scope)
            val localeList = Savers.save(style.localeList, Savers.localeListSaver, scope)
            val background = Savers.save(Color(style.background), Savers.colorSaver, scope)
            val decoration = Savers.save(style.decoration, Savers.decorationSaver, scope)
            val shadow = Savers.save(style.shadow, Savers.shadowSaver, scope)
            arrayListOf(
                color,
                fontSize,
                fontWeight,
                style.fontStyle,
                style.fontSynthesis,
                -1,
                style.fontFeatureSettings,
                letterSpacing,
                baselineShift,
                geometricTransform,
                localeList,
                background,
                decoration,
                shadow
            )
        }
        18 -> (p2 as BaselineShift).multiplier
        19 -> {
            val transform = p2 as GeometricTransform
            // Only scaleX and skewX are kept, in that order.
            arrayListOf(transform.scaleX, transform.skewX)
        }
        20 -> {
            val scope = p1 as SaverScope
            val indent = p2 as TextIndent
            // First-line indent, then rest-line indent, each through the text unit saver.
            arrayListOf(
                Savers.save(TextUnit(indent.firstLine), Savers.textUnitSaver, scope),
                Savers.save(TextUnit(indent.restLine), Savers.textUnitSaver, scope)
            )
        }
        21 -> {
            val scope = p1 as SaverScope
            val styles = p2 as LinkStyles
            // The four link styles are saved in the order normal, focused, hovered, pressed.
            arrayListOf(
                Savers.save(styles.style, Savers.spanStyleSaver, scope),
                Savers.save(styles.focusedStyle, Savers.spanStyleSaver, scope),
                Savers.save(styles.hoveredStyle, Savers.spanStyleSaver, scope),
                Savers.save(styles.pressedStyle, Savers.spanStyleSaver, scope)
            )
        }
        22 -> {
            val packed = (p2 as TextRange).packed
            // High 32 bits first, low 32 bits second; a packed value of (3 shl 32) or 7 saves as
            // [3, 7].
            arrayListOf((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }
        23 -> {
            val packed = (p2 as TextUnit).packed
            if (TextUnit.isEqual(packed, TextUnit.UNSPECIFIED)) {
                // An unspecified unit saves as false; any other becomes its number and its wrapped
                // type.
                false
            } else {
                arrayListOf(TextUnit.value(packed), TextUnitType(TextUnit.type(packed)))
            }
        }
        24 -> (p2 as UrlAnnotation).url
        25 -> (p2 as VerbatimTtsAnnotation).verbatim
        26 -> (p2 as ValueHolder).currentValue()
        27 -> {
            // Kind 27 returns the child list unchanged when the parent is null; otherwise it
            // builds a new list of the parent's items followed by the child's, so [a] and [b, c]
            // give [a, b, c].
            val parentValue = p1 as List<Any?>?
            var childValue = p2 as List<Any?>?
            if (parentValue != null) {
                val merged = parentValue.toMutableList()
                merged.addAll(childValue as Collection<Any?>)
                childValue = merged
            }
            childValue
        }
        28 -> p1
        else -> throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
    }

    /**
     * All instances have arity 2; MERGER_29, like any kind above 28, throws IllegalStateException
     * on every call.
     */
    companion object {
        @JvmField val MERGER_0 = TextSemanticsMerger(2, 0)
        @JvmField val MERGER_1 = TextSemanticsMerger(2, 1)
        @JvmField val MERGER_2 = TextSemanticsMerger(2, 2)
        @JvmField val MERGER_3 = TextSemanticsMerger(2, 3)
        @JvmField val MERGER_4 = TextSemanticsMerger(2, 4)
        @JvmField val MERGER_5 = TextSemanticsMerger(2, 5)
        @JvmField val MERGER_6 = TextSemanticsMerger(2, 6)
        @JvmField val MERGER_7 = TextSemanticsMerger(2, 7)
        @JvmField val MERGER_8 = TextSemanticsMerger(2, 8)
        @JvmField val MERGER_9 = TextSemanticsMerger(2, 9)
        @JvmField val MERGER_10 = TextSemanticsMerger(2, 10)
        @JvmField val MERGER_11 = TextSemanticsMerger(2, 11)
        @JvmField val MERGER_12 = TextSemanticsMerger(2, 12)
        @JvmField val MERGER_13 = TextSemanticsMerger(2, 13)
        @JvmField val MERGER_14 = TextSemanticsMerger(2, 14)
        @JvmField val MERGER_15 = TextSemanticsMerger(2, 15)
        @JvmField val MERGER_16 = TextSemanticsMerger(2, 16)
        @JvmField val MERGER_17 = TextSemanticsMerger(2, 17)
        @JvmField val MERGER_18 = TextSemanticsMerger(2, 18)
        @JvmField val MERGER_19 = TextSemanticsMerger(2, 19)
        @JvmField val MERGER_20 = TextSemanticsMerger(2, 20)
        @JvmField val MERGER_21 = TextSemanticsMerger(2, 21)
        @JvmField val MERGER_22 = TextSemanticsMerger(2, 22)
        @JvmField val MERGER_23 = TextSemanticsMerger(2, 23)
        @JvmField val MERGER_24 = TextSemanticsMerger(2, 24)
        @JvmField val MERGER_25 = TextSemanticsMerger(2, 25)
        @JvmField val MERGER_26 = TextSemanticsMerger(2, 26)
        @JvmField val MERGER_27 = TextSemanticsMerger(2, 27)
        @JvmField val MERGER_28 = TextSemanticsMerger(2, 28)
        @JvmField val MERGER_29 = TextSemanticsMerger(2, 29)
    }
}
