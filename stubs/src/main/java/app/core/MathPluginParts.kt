// Stand-ins for the parts of Markwon's LaTeX extension that DrawablesPlugin names (the served ext-latex is built on
// commonmark 0.13's block parser API, which commonmark 0.17 changed): `$$` blocks and inline `$$...$$` become math
// nodes, drawn by JLatexMath (jlatexmath-android) through Markwon's drawable spans.
package app.core

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageSizeResolverDef
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.CustomBlock
import org.commonmark.node.Node
import org.commonmark.node.Text
import org.commonmark.parser.PostProcessor
import org.commonmark.parser.SourceLine
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/** A `$$` block's formula. */
class MathBlock : CustomBlock() {
    @JvmField
    var latex = ""
}

/** The math block parser's factory (kind 5 of R8's merged factory): a line opening with `$$` starts a block. */
class ParserFactory(@JvmField val kind: Int) : AbstractBlockParserFactory() {
    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        val line = state.line.content
        val start = state.nextNonSpaceIndex
        if (state.indent >= 4 || !line.startsWith("$$", start)) return BlockStart.none()
        val rest = line.subSequence(start + 2, line.length).toString().trim()
        return BlockStart.of(MathBlockParser(rest)).atIndex(line.length)
    }
}

/** Collects a block's lines up to the closing `$$` (on the opening line too). */
class MathBlockParser(first: String) : AbstractBlockParser() {
    private val block = MathBlock()
    private val lines = StringBuilder()
    private var closed = false

    init {
        if (first.endsWith("$$")) {
            lines.append(first.removeSuffix("$$"))
            closed = true
        } else {
            lines.append(first)
        }
    }

    override fun getBlock() = block

    override fun tryContinue(state: ParserState): BlockContinue? {
        if (closed) return BlockContinue.none()
        val line = state.line.content
        val start = state.nextNonSpaceIndex
        if (state.indent < 4 && line.subSequence(start, line.length).trim().endsWith("$$")) {
            lines.append('\n').append(line.subSequence(start, line.length).trim().removeSuffix("$$"))
            closed = true
            return BlockContinue.finished()
        }
        return BlockContinue.atIndex(state.index)
    }

    override fun addLine(line: SourceLine) {
        lines.append('\n').append(line.content)
    }

    override fun closeBlock() {
        block.latex = lines.toString().trim()
    }
}

/** Finds inline `$$...$$` in the text nodes and puts each formula in its own node between the text around it. */
class InlineMathProcessor : PostProcessor {
    override fun process(node: Node): Node {
        val texts = ArrayList<Text>()
        node.accept(object : AbstractVisitor() {
            override fun visit(text: Text) {
                texts.add(text)
            }
        })
        for (text in texts) {
            val literal = text.literal
            var last = 0
            var anchor: Node = text
            for (match in PATTERN.findAll(literal)) {
                if (match.range.first > last) anchor = insert(anchor, Text(literal.substring(last, match.range.first)))
                anchor = insert(anchor, TextElement2().also { it.text = match.groupValues[1] })
                last = match.range.last + 1
            }
            if (anchor === text) continue
            if (last < literal.length) insert(anchor, Text(literal.substring(last)))
            text.unlink()
        }
        return node
    }

    private fun insert(after: Node, node: Node): Node {
        after.insertAfter(node)
        return node
    }

    private companion object {
        val PATTERN = Regex("\\$\\$([\\s\\S]+?)\\$\\$")
    }
}

/**
 * Renders a math node (kind 0 a block, kind 1 inline): the formula's text, one line, under Markwon's drawable span,
 * whose drawable the plugin's loader (ExecutorScheduler) draws with JLatexMath; the text shows until it has.
 */
class MathNodeVisitor(@JvmField val plugin: DrawablesPlugin, @JvmField val kind: Int) : MarkwonVisitor.NodeVisitor<Node> {
    override fun visit(visitor: MarkwonVisitor, node: Node) {
        if (kind == 0) visitor.blockStart(node)
        val latex = if (kind == 0) (node as MathBlock).latex else (node as TextElement2).text
        val start = visitor.length()
        visitor.builder().append(latex.replace('\n', ' '))
        val sizes = if (kind == 0) plugin.primaryScheduler else plugin.secondaryScheduler
        val drawable = AsyncDrawable(latex, plugin.drawableCache, sizes, null)
        val align = if (kind == 0) AsyncDrawableSpan.ALIGN_BOTTOM else AsyncDrawableSpan.ALIGN_CENTER
        visitor.setSpans(start, AsyncDrawableSpan(visitor.configuration().theme(), drawable, align, false))
        if (kind == 0) visitor.blockEnd(node)
    }
}

/** The formula drawables' size resolver (1 a block's, 2 an inline one's): Markwon's, the drawn formula's own size fitted to the text's width. */
class ImageSizeResolver(@JvmField val kind: Int) : ImageSizeResolverDef()

/** The inline parser's configuration: the processors that the parser runs after the text is parsed. */
class InlineParserConfig {
    @JvmField
    val inlineProcessors = ArrayList<Any>()
}
