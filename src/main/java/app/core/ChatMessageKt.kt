/*
 * Renders one chat answer with Jetpack Compose, together with its sources and its action bar.
 * renderChatMessage is the entry point: it passes the message text to renderMarkdown, which splits
 * it into blocks and hands each one to the heading, list or tagged-text renderer. All of these end
 * in renderTextBlock, which emits normal and bold runs into a FlowRow. A tag click sends its refid
 * back up to renderChatMessage, which looks up the matching ChosenUrl and opens a bottom sheet
 * holding renderSourceChip. The swatch button opens a second sheet that shows every source in
 * renderSourceCarousel. stripMarkup is a standalone string helper that nothing in this file calls.
 */
@file:JvmName("ChatMessageKt")

package app.core

import android.os.Build
import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.websearch.ChosenUrl
import kotlinx.coroutines.launch
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Draws the bar under a message with the time, an optional play/pause icon, dislike/like, an
 * optional reload icon and copy. Nothing is drawn until chat.finished is true. Playback, feedback
 * reporting and regeneration belong to the caller and are reached only through the callbacks.
 */
@Composable
fun renderMessageActions(
    chat: Chat,
    onFeedbackClick: (FeedbackStatus) -> Unit,
    isPlaying:Boolean,
    canReload: Boolean,
    onPlayPauseClick: () -> Unit,
    onRegenerateClick: (Chat) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The formatter is remembered, so one instance lasts across recompositions. The time string is
    // recomputed only when chat.time changes, and Date(Long) reads chat.time as epoch
    // milliseconds.
    val dateFormat = remember { SimpleDateFormat("", Locale.getDefault()) }
    val time = remember(chat.time) {
        dateFormat.format(Date(chat.time))
    }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Local UI state that only picks filled or outlined thumb icons. It starts as null in each new
    // composition, so a feedback value stored elsewhere is not shown here. A tap replaces it, and
    // tapping the same thumb again calls onFeedbackClick again.
    var feedback by remember { mutableStateOf<FeedbackStatus?>(null) }
    // Becomes an empty string when searchResult or its message is null, so Copy then writes empty
    // text to the clipboard.
    val copyText = chat.searchResult?.message.orEmpty()

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (chat.finished) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = time,
                        fontSize = 12.sp,
                        color = Color.Black,
                        modifier = Modifier.padding(start = 5.dp),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The icon appears when either the voices list or the voice string is
                    // non-empty. The icon and its content description switch on isPlaying, which
                    // the caller owns.
                    if (!chat.voices.isNullOrEmpty() || !chat.voice.isNullOrEmpty()) {
                    Icon(painter =  painterResource(id = if (isPlaying)R.drawable.ic_mute_pause else R.drawable.ic_volume_play),
                        contentDescription = if (isPlaying) "Pause" else "Play",
                        tint = colorResource(R.color.gray_volume_icon),
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { onPlayPauseClick() })
                    Spacer(Modifier.width(5.dp))
                    }
                    // The outer Box takes the 30dp touch target and the click. The inner Box only
                    // paints the white circle behind the 15dp icon.
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                // The local state is set before the callback runs, so the filled
                                // icon shows at once whatever the caller does with the event.
                                feedback = FeedbackStatus.DisLike
                                onFeedbackClick(FeedbackStatus.DisLike)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .background(Color.White, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(painter = painterResource(id =  if(feedback == FeedbackStatus.DisLike) R.drawable.ic_thumb_down_filled else R.drawable.ic_dislike),
                                contentDescription = "Dislike",
                                tint = colorResource(R.color.gray_volume_icon),
                                modifier = Modifier
                                    .size(15.dp)
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                feedback = FeedbackStatus.Like
                                onFeedbackClick(FeedbackStatus.Like)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .background(Color.White, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter =  painterResource(if(feedback == FeedbackStatus.Like) R.drawable.ic_thumb_up_filled else R.drawable.ic_like),
                                contentDescription = "Like",
                                tint = colorResource(R.color.gray_volume_icon),
                                modifier = Modifier
                                    .size(15.dp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Reload shows only when both conditions hold, and it passes the whole chat
                    // back for regeneration.
                    if (chat.isAssistant() && canReload) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_reload_new),
                            contentDescription = "Reload",
                            tint =  Color.Unspecified,
                            modifier = Modifier
                                .size(16.dp)
                                .clickable { onRegenerateClick(chat) }
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    Icon(painter = painterResource(id = R.drawable.ic_copy_chat_new),
                        contentDescription = "Copy",
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // Copies the plain message text as an AnnotatedString with no
                                // styling.
                                clipboardManager.setText(AnnotatedString(copyText))
                            })
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Returns "" for null or empty input. Otherwise it runs a fixed series of regex replacements: the
 * first ones keep group 1 of each match and the last one deletes its matches. It then decodes the
 * result as HTML, replaces matches of one last pattern with a newline, and trims. The regex steps
 * see the raw markup, because HTML decoding turns entities into characters only afterwards.
 */
fun stripMarkup(input: String?) : String{
    if (input.isNullOrEmpty()) return ""
    var s: String = input
    s = Pattern.compile("").matcher(s).replaceAll("$1")

    // Only this step matches case-insensitively with Unicode case folding, and DOTALL lets a
    // single match span line breaks.
    s = Pattern.compile(
        "",
        Pattern.CASE_INSENSITIVE or Pattern.DOTALL or Pattern.UNICODE_CASE
    ).matcher(s).replaceAll("$1")

    s = Pattern.compile("").matcher(s).replaceAll("$1")

    s = Pattern.compile("").matcher(s).replaceAll("$1")
    s = Pattern.compile("").matcher(s).replaceAll("$1")
    s = Pattern.compile("").matcher(s).replaceAll("$1")
    s = Pattern.compile("").matcher(s).replaceAll("$1")
    s = Pattern.compile("").matcher(s).replaceAll("")
    // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices fall back to the deprecated
    // one-argument overload.
    val decoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(s).toString()
    }
    var finalText = decoded
    finalText = Pattern.compile("").matcher(finalText).replaceAll("\n")
    // trim removes any leading or trailing whitespace or newlines left by the decode and the final
    // replacement.
    finalText = finalText.trim()
    return finalText
}
@JvmField
val peydaFontFamily = FontFamily(
    Font(R.font.peyda_regular, FontWeight.Normal),
    Font(R.font.peyda_bold, FontWeight.Bold)
)
/**
 * This is an extension on FlowRowScope, so it can only be called inside a FlowRow, and each Text
 * becomes a direct child that the row can wrap. lastIndex is a cursor over text. For each match,
 * the slice from the cursor to the match start is drawn normal, group 1 is drawn bold, and the
 * cursor moves to the match end. Whatever is left after the last match is drawn normal. Example:
 * one match over indices 4 to 10 of a 15-character text gives 0–4 normal, group 1 bold and 10–15
 * normal.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.renderTextBlock(text: String) {
    val boldPattern = Pattern.compile("")
    val matcher = boldPattern.matcher(text)
    var lastIndex = 0
    while (matcher.find()) {
        val before = text.substring(lastIndex, matcher.start())
        if (before.isNotEmpty()) {
            // Each non-empty piece becomes its own Text child, so FlowRow can break lines between
            // pieces. Empty pieces are dropped so no zero-width children are added.
            before.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .forEach { char ->
                    Text(
                        text = char,
                        fontWeight = FontWeight.Normal,
                        fontFamily = peydaFontFamily,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
        }

        // The pattern must define group 1. A null or empty group draws nothing, but the cursor
        // still moves past the match.
        val boldText = matcher.group(1)
        if (!boldText.isNullOrEmpty()) {
            boldText.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .forEach { char ->
                    Text(
                        text = char,
                        fontWeight = FontWeight.Bold,
                        fontFamily = peydaFontFamily,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
        }
        // Jumping to the end of the match keeps the delimiters that lie outside group 1 from being
        // drawn.
        lastIndex = matcher.end()
    }

    val after = text.substring(lastIndex)
    if (after.isNotEmpty()) {
        after.split(*charArrayOf())
            .filter { it.isNotEmpty() }
            .forEach { char ->
                Text(
                    text = char,
                    fontWeight = FontWeight.Normal,
                    fontFamily = peydaFontFamily,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
    }
}
/**
 * Takes each tagPattern match out of block and keeps its group 1 and group 2 as a (tag, refid)
 * pair. The rest is drawn as one text block, and the tags follow as clickable Texts in match
 * order. A tag therefore shows after the text, not where it stood in the source. A click passes
 * the refid to onTagClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderTaggedText(
    block: String,
    tagPattern: Pattern,
    chosenUrls: List<ChosenUrl>,
    onTagClick: (String) -> Unit
) {
    val cleanBlock = StringBuilder()
    var lastEnd = 0
    val matcher = tagPattern.matcher(block)
    val tags = mutableListOf<Pair<String, String>>()
    while (matcher.find()) {
        cleanBlock.append(block.substring(lastEnd, matcher.start()))
        // The !! operators need tagPattern to have groups 1 and 2 that take part in every match;
        // otherwise this throws NullPointerException.
        tags.add(matcher.group(1)!! to matcher.group(2)!!)
        lastEnd = matcher.end()
    }
    cleanBlock.append(block.substring(lastEnd))
    val trimmed = cleanBlock.toString().trim()
    // Nothing is composed when the text trims to empty and there are no tags, so no empty FlowRow
    // takes space.
    if (trimmed.isNotEmpty() || tags.isNotEmpty()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            renderTextBlock(trimmed)
            tags.forEach { (tag, refid) ->
                Text(text = tag, modifier = Modifier.clickable { onTagClick(refid) })
            }
        }
    }
}
/**
 * Draws a block heading in bold peyda with 8dp below it. level only picks the typography style
 * through the when below.
 */
@Composable
fun renderHeading(
    text: String,
    level: Int
) {
    val style = when (level) {
        3 -> MaterialTheme.typography.titleMedium
        else -> MaterialTheme.typography.titleMedium
    }
    Text(
        text = text,
        style = style,
        fontWeight = FontWeight.Bold,
        fontFamily = peydaFontFamily,
        modifier = Modifier.padding(top = 0.dp, bottom = 8.dp)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderBulletList(text: String) {
    // Each line is trimmed, the first pattern match is removed from it, and the result is trimmed
    // again. Lines that end up empty are dropped, so every remaining line becomes one item.
    val cleaned = text.lines()
        .map { line ->
            Pattern.compile("").matcher(line.trim()).replaceFirst("").trim()
        }
        .filter { it.isNotEmpty() }

    Column(
        modifier = Modifier
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        cleaned.forEach { item ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = "", style = MaterialTheme.typography.bodyLarge, fontFamily = peydaFontFamily)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    renderTextBlock(item)
                }
            }
        }
    }
}
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderNumberedList(text: String) {
    // Cleaned the same way as the bullet list, so blank lines do not make empty items.
    val cleaned = text.lines()
        .map { line ->
            Pattern.compile("").matcher(line.trim()).replaceFirst("").trim()
        }
        .filter { it.isNotEmpty() }
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        cleaned.forEachIndexed { index, item ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The number comes from the item's position in cleaned and not from the source
                // text. Numbering starts at 1 in every block, and dropped blank lines leave no
                // gaps. Example: three lines with the middle one blank give items 1. and 2.
                Text(text = "${index + 1}.", style = MaterialTheme.typography.bodyLarge, fontFamily = peydaFontFamily)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    renderTextBlock(item)
                }
            }
        }
    }
}
/**
 * Shows one source per page in a horizontal pager, with a dot row below to show the current page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderSourceCarousel(
    resources: List<ChosenUrl>
) {
    // The page count is a lambda, so the pager reads resources.size as it recomposes. An empty
    // list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { resources.size })
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            pageSpacing = 16.dp
        ) { page ->
            renderSourceChip(resources[page], inCarousel = true)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Dots appear only when there are two or more sources. Each resource gets one dot, and the
        // dot at currentPage takes the colour resource while the others are light gray.
        if (resources.size > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(resources.size) { i ->
                    val color = if (pagerState.currentPage == i) colorResource(R.color.re_design_background) else Color.LightGray
                    Box(modifier = Modifier
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp))
                }
            }
        }
    }
}

/**
 * Shows a source as its host's first letter plus the host name. In the carousel it is a padded
 * clickable Box; elsewhere it is a full-width white Card.
 */
@Composable
fun renderSourceChip(resource: ChosenUrl, modifier: Modifier = Modifier, inCarousel: Boolean = false) {
    val uriHandler = LocalUriHandler.current
    // A null url makes the click do nothing.
    val onClick: () -> Unit = { resource.url?.let { uriHandler.openUri(it) } }
    val urlStr = resource.url
    // Recomputed only when the url changes. A null or malformed url throws inside the try and goes
    // to the catch. For a host such as example.com, domain is example.com and initial is "E". An
    // empty host gives "?".
    val (domain, initial) = remember(urlStr) {
        try {
            val host = URL(urlStr).host.removePrefix("")
            host to (host.firstOrNull()?.uppercase() ?: "?")
        } catch (e: Exception) {
            val fallback = urlStr?.split("/")?.getOrNull(2)?.removePrefix("") ?: "منبع نامشخص"
            fallback to (fallback.firstOrNull()?.uppercase() ?: "?")
        }
    }
    val content: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = initial)
            Text(text = domain)
        }
    }
    if (inCarousel) {
        // The padding comes before clickable and background, so the 16dp/8dp margin stays outside
        // both the touch area and the white fill.
        Box(modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick() }
            .background(Color.White)) {
            content()
        }
    } else {
        Card(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            content()
        }
    }
}


/**
 * A pill-shaped white Card that draws five fixed colour squares, 50dp each, side by side. Its only
 * job is to forward the tap to onClick. RoundedCornerShape(50) is a percentage, which rounds the
 * ends fully.
 */
@Composable
fun renderSwatchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val swatches = listOf(Color(0xFF42A5F5), Color(0xFF66BB6A), Color(0xFFFFEE58), Color(0xFFFFA726), Color(0xFFEF5350))
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, Color.Gray.copy(alpha = 0.2f))
    ) {
        Row {
            swatches.forEach { color -> Box(modifier = Modifier.size(50.dp).background(color)) }
        }
    }
}
/**
 * Lays out the message body, the optional sources button and the action bar. It also owns two
 * independent bottom sheets: one for a single tapped source and one for the carousel of all
 * sources.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderChatMessage(
    chat: Chat,
    onFeedbackClick: (FeedbackStatus) -> Unit,
    isPlaying: Boolean,
    canReload: Boolean,
    onPlayPauseClick: () -> Unit,
    onRegenerateClick: (Chat) -> Unit,
    modifier: Modifier = Modifier
) {
    // selectedUrl controls the single-source sheet and showSources controls the carousel sheet.
    // Each sheet has its own state object, so opening one does not move the other.
    var selectedUrl by remember { mutableStateOf<ChosenUrl?>(null) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    var showSources by remember { mutableStateOf(false) }
    val sourcesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // An empty list when there is no search result, so the steps below never see null.
    val chosenUrls = chat.searchResult?.chosenUrls ?: emptyList()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent)
            .padding(16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A missing or blank message composes nothing in the Box, not even the action bar.
            val displayMessage = chat.searchResult?.message?.takeUnless { it.isBlank() }
            displayMessage?.let { text ->
                renderMarkdown(text, chosenUrls, { refid ->
                    selectedUrl = chosenUrls.find { it.refid == refid }
                    // show() is a suspend function, so it runs in the remembered composition scope
                    // rather than in the click callback directly.
                    scope.launch { sheetState.show() }
                })
                // The swatch button shows only when there is at least one source, so the carousel
                // never opens with zero pages.
                if (chosenUrls.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    renderSwatchButton(
                        onClick = { showSources = true },
                        modifier = Modifier.align(Alignment.Start)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                renderMessageActions(
                    chat = chat,
                    onFeedbackClick = onFeedbackClick,
                    canReload = canReload,
                    onRegenerateClick = onRegenerateClick, isPlaying = isPlaying,
                    onPlayPauseClick = onPlayPauseClick,
                )
            }
        }
    }
    // The sheets sit outside the message Box. Dismissing one resets its state variable, which
    // takes that sheet out of the composition.
    if (selectedUrl != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedUrl = null },
            sheetState = sheetState,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            selectedUrl?.let { renderSourceChip(it) }
        }
    }
    if (showSources) {
        ModalBottomSheet(
            onDismissRequest = { showSources = false },
            sheetState = sourcesSheetState,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            renderSourceCarousel(chosenUrls)
        }
    }
}

/**
 * Splits text into blocks and draws each one as a heading, numbered list, bullet list or tagged
 * paragraph, with 16dp between blocks.
 */
@Composable
fun renderMarkdown(text: String, chosenUrls: List<ChosenUrl>, onTagClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // The patterns are remembered once for each call site. The block list is remembered per text,
    // so it is split again only when the message changes.
    val tagPattern = remember { Pattern.compile("") }
    val headerPattern = remember { Pattern.compile("", Pattern.MULTILINE) }
    val numberedPattern = remember { Pattern.compile("", Pattern.MULTILINE or Pattern.DOTALL) }
    val bulletPattern = remember { Pattern.compile("", Pattern.MULTILINE or Pattern.DOTALL) }
    // Splits on the block separator, drops blank pieces and trims the rest.
    val textContent = remember(text) { Regex("").split(text).filter { it.isNotBlank() }.map { it.trim() } }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (block in textContent) {
            val headerMatcher = headerPattern.matcher(block)
            val numberedMatcher = numberedPattern.matcher(block)
            val bulletMatcher = bulletPattern.matcher(block)
            // The order header, numbered, bullet, paragraph decides which kind wins. Each test
            // takes only the first match and needs it to start at index 0; a block whose first
            // match comes later falls through. With &&, a matcher's find runs only when every
            // earlier test has failed.
            if (headerMatcher.find() && headerMatcher.start() == 0) {
                val header = headerMatcher.group(1)!!.trim()
                // A block that starts with "####" is passed as level 4 and any other header as
                // level 3.
                renderHeading(header, if (block.startsWith("####")) 4 else 3)
                // Any text after the header line in the same block is drawn as a tagged paragraph,
                // so its source tags stay clickable.
                val remainingContent = block.substring(headerMatcher.end()).trim()
                if (remainingContent.isNotEmpty()) {
                    renderTaggedText(remainingContent, tagPattern, chosenUrls, onTagClick)
                }
            } else if (numberedMatcher.find() && numberedMatcher.start() == 0) {
                renderNumberedList(block)
            } else if (bulletMatcher.find() && bulletMatcher.start() == 0) {
                renderBulletList(block)
            } else {
                if (block.isNotBlank()) {
                    renderTaggedText(block, tagPattern, chosenUrls, onTagClick)
                }
            }
        }
    }
}
