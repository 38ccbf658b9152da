package app.core

import android.content.Context
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

/**
 * Markwon (io.noties.markwon core on commonmark) under the names the chat rows give it: renders an
 * answer's Markdown into a TextView. `builder`/`create` both start a builder, as the rows call them.
 */
open class MarkdownTextRenderer(private val markwon: Markwon) {
    constructor(context: Context) : this(Markwon.create(context))

    /** The pay message row's renderer: Markwon for the activity, in the app's colours. */
    constructor(context: Context, appContext: Context) :
        this(Markwon.builder(context).usePlugin(ContextPlugin(appContext)).build())

    fun setMarkdown(textView: TextView, markdown: String) = markwon.setMarkdown(textView, markdown)

    /** setMarkdown under the name the pay message row calls. */
    fun render(textView: TextView, markdown: String) = setMarkdown(textView, markdown)

    /** The Markdown as styled text (the notifications list puts a link after it). */
    fun render(markdown: String) = android.text.SpannableStringBuilder(markwon.toMarkdown(markdown))

    companion object {
        @JvmStatic
        fun builder(context: Context) = MarkwonBuilder(context)

        @JvmStatic
        fun create(context: Context) = MarkwonBuilder(context)
    }
}

/** The renderer a [MarkwonBuilder] builds. */
class MarkwonImpl(markwon: Markwon) : MarkdownTextRenderer(markwon)

/** Markwon.Builder: collects the plugins and builds the renderer. */
class MarkwonBuilder(context: Context) {
    private val builder = Markwon.builder(context)

    fun usePlugin(plugin: MarkwonPlugin): MarkwonBuilder {
        builder.usePlugin(plugin)
        return this
    }

    fun addPlugin(plugin: MarkwonPlugin) = usePlugin(plugin)

    fun build() = MarkwonImpl(builder.build())
}

/** Headings scaled from the row's text size: the largest is 1.3 times the text, the smallest the text itself. */
class HeadingSizePlugin(private val textSize: Float) : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.headingTextSizeMultipliers(floatArrayOf(1.3f, 1.2f, 1.1f, 1f, 1f, 1f))
        builder.codeTextSize(textSize.toInt())
        builder.headingBreakHeight(0)
    }
}

/**
 * Links and quotes drawn in the app's colours, read from the given context; made with a typeface
 * (DispatchLambda case 7), headings set in it. A code block, tapped, is copied (CopyCodeSpan).
 */
class ContextPlugin private constructor(
    private val themeContext: Context?,
    private val typeface: android.graphics.Typeface?,
) : AbstractMarkwonPlugin() {
    constructor(context: Context) : this(context, null)

    constructor(typeface: android.graphics.Typeface) : this(null, typeface)

    /** Where the code copy's clipboard and toast are taken from: the given context, else the app's. */
    val context: Context get() = themeContext ?: AppState.context()

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        if (themeContext != null) {
            builder.linkColor(androidx.core.content.ContextCompat.getColor(themeContext, com.ixnevia.zigap.R.color.violet_select_item))
        }
        if (typeface != null) {
            builder.headingTypeface(typeface)
        }
    }

    override fun beforeSetText(textView: TextView, markdown: android.text.Spanned) {
        val text = markdown as? android.text.Spannable ?: return
        for (block in text.getSpans(0, text.length, io.noties.markwon.core.spans.CodeBlockSpan::class.java)) {
            val start = text.getSpanStart(block)
            val end = text.getSpanEnd(block)
            text.setSpan(CopyCodeSpan(this, CodeSource(text.substring(start, end).trim())), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** The text of a code block that CopyCodeSpan copies. */
class CodeSource(val code: String)

/** An assistant row's renderer, built as the bot rows build theirs: sized from the row's text view. */
class AnswerRendererFactory(private val context: Context, private val textView: TextView) : () -> MarkdownTextRenderer {
    override fun invoke(): MarkdownTextRenderer {
        val latex = MarkwonConfigBuilder(TextSizeConfig(textView.textSize))
        latex.enabled = true
        return MarkdownTextRenderer.builder(context)
            .usePlugin(HeadingSizePlugin(textView.textSize))
            .usePlugin(ContextPlugin(context))
            .usePlugin(PipelineConfigurator.create())
            .usePlugin(DrawablesPlugin(Callback2(latex)))
            .usePlugin(AddEntryAction(7))
            .build()
    }
}
