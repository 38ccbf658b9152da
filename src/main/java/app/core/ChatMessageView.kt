/*
 * Renders one chat answer with Jetpack Compose: a coloured box holding the markdown abstract of a
 * search result, a button that opens a swipeable sheet of source cards, and a footer row with
 * time, audio, feedback, regenerate and copy controls. ChatResponseContent is the entry point. It
 * turns the result's chosen sources into ChosenUrl items, passes them to MarkdownContent for
 * inline tag clicks and to NewsSourcesPager, which draws one NewsSourceCard per page. Bottom-sheet
 * visibility and the selected source live in remembered Compose state inside ChatResponseContent.
 * formatTime turns publish timestamps into the clock text shown on each card.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.websearch.ChosenUrl
import com.ixnevia.zigap.model.websearch.NewsSource
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * کلاس View مربوط به نمایش پیام‌های چت
 */
object ChatMessageView {

    /**
     * Regular and bold Peyda resources are grouped in one family, so text using it picks the file
     * matching its FontWeight.
     */
    val peydaFontFamily = FontFamily(
        Font(com.ixnevia.zigap.R.font.peyda_regular, FontWeight.Normal),
        Font(com.ixnevia.zigap.R.font.peyda_bold, FontWeight.Bold)
    )

    /**
     * کامپوننت اصلی برای نمایش یک آیتم پیام
     */
    @Composable
    fun ChatMessageItem(
        chat: Chat,
        onFeedbackClick: (FeedbackStatus) -> Unit,
        isPlaying: Boolean,
        showReload: Boolean,
        onPlayPauseClick: () -> Unit,
        onRegenerateClick: (Chat) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // فرمت زمان (مثال: ۱۲:۳۴)
        val timeFormatter = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
        // chat.time is read as epoch milliseconds, and the string is recomputed only when that
        // value changes; the formatter itself is remembered once per composition slot and follows
        // the device locale.
        val formattedTime = remember(chat.time) { timeFormatter.format(Date(chat.time)) }

        // حالت لایک/دیس‌لایک
        var currentFeedback by remember { mutableStateOf<FeedbackStatus?>(null) }

        // حافظه کلیپ‌بورد (ClipboardManager)
        val context = LocalContext.current
        val clipboardManager = LocalClipboardManager.current

        // آماده‌سازی متن برای کپی (چکیده جستجو)
        val textToCopy: String = chat.searchResult?.abstract ?: ""

        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unfinished messages get an empty row, so the footer controls only appear once
                // the response is marked finished.
                if (chat.finished) {
                    Spacer(modifier = Modifier.height(12.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = formattedTime,
                            fontSize = 12.sp,
                            color = Color.Black,
                            modifier = Modifier.padding(start = 5.dp),
                            style = MaterialTheme.typography.bodySmall
                        )

                        // The weighted spacer takes all free width, keeping the time at the start
                        // and pushing every control to the far end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // دکمه پخش صدا
                        if (!chat.voices.isNullOrEmpty() || !chat.voice.isNullOrEmpty()) {
                            // Shown when either the voice list or the single voice value is
                            // non-empty; the caller owns isPlaying and decides what the click
                            // does, this icon only swaps between pause and play.
                            Icon(
                                painter = if (isPlaying) painterResource(R.drawable.ic_mute_pause) else painterResource(R.drawable.ic_volume_play),
                                contentDescription = if (isPlaying) "Pause" else "Play",
                                modifier = Modifier
                                    .size(18.dp)
                                    .clickable { onPlayPauseClick() },
                                tint = colorResource(R.color.gray_volume_icon)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                        // Like and dislike share one state, so choosing one replaces the other:
                        // liking after disliking sets currentFeedback to Like directly.
                        val isDislikedChecked = currentFeedback == FeedbackStatus.DisLike

                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .clickable {
                                    // Tapping an already selected dislike clears it to null;
                                    // otherwise dislike becomes the selection.
                                    val newStatus = if (isDislikedChecked) null else FeedbackStatus.DisLike
                                    currentFeedback = newStatus
                                    // Only a newly chosen status reaches the callback; clearing a
                                    // selection updates the icon locally but reports nothing.
                                    newStatus?.let(onFeedbackClick)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(Color.White, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                val iconPainter: Painter = if (isDislikedChecked) {
                                    painterResource(id = R.drawable.ic_thumb_down_filled)
                                } else {
                                    painterResource(id = R.drawable.ic_dislike)
                                }

                                Icon(
                                    painter = iconPainter,
                                    contentDescription = "Dislike",
                                    // اندازه آیکون ۱۵ پیکسل
                                    modifier = Modifier.size(15.dp),
                                    tint = colorResource(R.color.gray_volume_icon)
                                )
                            }
                        }

                        val isLikedChecked = currentFeedback == FeedbackStatus.Like

                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .clickable {
                                    // Same toggle as dislike: a second tap on like resets to null,
                                    // and that reset is not sent to onFeedbackClick.
                                    val newStatus = if (isLikedChecked) null else FeedbackStatus.Like
                                    currentFeedback = newStatus
                                    newStatus?.let(onFeedbackClick)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(Color.White, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                val iconPainter: Painter = if (isLikedChecked) {
                                    painterResource(id = R.drawable.ic_thumb_up_filled)
                                } else {
                                    painterResource(id = R.drawable.ic_like)
                                }

                                Icon(
                                    painter = iconPainter,
                                    contentDescription = "Like",
                                    // اندازه آیکون ۱۵ پیکسل
                                    modifier = Modifier.size(15.dp),
                                    tint = colorResource(R.color.gray_volume_icon)
                                )
                            }
                        }

                        Spacer(modifier = Modifier.width(10.dp))

                        // Regenerate is offered only for assistant messages and only when the
                        // caller allows it, and hands back the whole chat.
                        if (chat.isAssistant() && showReload) {
                            val reloadIcon = painterResource(R.drawable.ic_reload_new)
                            Icon(
                                painter = reloadIcon,
                                contentDescription = "Reload",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable {
                                        onRegenerateClick(chat)
                                    },
                                tint = Color.Yellow
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        val copyIcon = painterResource(R.drawable.ic_copy_chat_new)
                        // The copy click writes textToCopy to the clipboard and then shows a short
                        // toast, even when the copied text is empty.
                        Icon(
                            painter = copyIcon,
                            contentDescription = "Copy",
                            modifier = Modifier
                                .size(16.dp) // اندازه آیکون
                                .clickable {
                                    // کپی کردن چکیده جستجو در کلیپ‌بورد
                                    clipboardManager.setText(
                                        AnnotatedString(
                                            text = textToCopy
                                        )
                                    )

                                    // نمایش پیام موفقیت با Toast
                                    Toast.makeText(
                                        context,
                                        "متن کپی شد",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                            tint = Color.Yellow
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }

    /**
     * تابع برای رندر کردن محتوای مارک‌داون و تگ‌های سفارشی
     * - عناوین h3 (###) و h4 (####)
     * - تگ‌های [TEXT](URL)
     */
    @Composable
    fun MarkdownContent(
        text: String,
        chosenUrls: List<ChosenUrl>,
        onTagClick: (ChosenUrl?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Blank lines are dropped and the rest trimmed, so each remaining line becomes one block
        // in the spaced column; the list is rebuilt only when text changes.
        val lines = remember(text) {
            text.lines()
                .filter { it.isNotBlank() }
                .map { it.trim() }
        }
        // Matches a whole line starting with three or four hashes, optionally preceded by "**";
        // since the rest is ".*", lines such as "#####" also match.
        val headerRegex = remember { Pattern.compile("^(\\*\\*)?#{3,4}.*", Pattern.DOTALL) }
        // Lazy groups capture the text between square brackets and the target between parentheses,
        // so two tags on one line stay separate instead of merging into one.
        val tagRegex = remember { Pattern.compile("\\[(.*?)\\]\\((.*?)\\)") }
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            lines.forEach { line ->
                when {
                    // Every hash and asterisk in the line is removed before rendering, so "**###
                    // Title**" becomes "Title"; h3 and h4 lines both get level 3.
                    headerRegex.matcher(line).matches() ->
                        renderHeading(
                            line.replace("#", "").replace("*", "").trim(),
                            3,
                        )
                    else ->
                        renderTaggedText(
                            line,
                            tagRegex,
                            chosenUrls,
                            { url -> onTagClick(chosenUrls.find { it.url == url }) }
                        )
                }
            }
        }
    }

    /**
     * Opt-in is needed because ModalBottomSheet and its sheet state are experimental Material3
     * APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ChatResponseContent(
        chat: Chat,
        onFeedbackClick: (FeedbackStatus) -> Unit,
        isPlaying: Boolean,
        showReload: Boolean,
        onPlayPauseClick: () -> Unit,
        onRegenerateClick: (Chat) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // A missing search result yields no sources and an empty abstract, which hides the
        // markdown, the sources button and the footer below.
        val chosenSources = chat.searchResult?.chosenSources ?: emptyList()
        val abstract = chat.searchResult?.abstract ?: ""
        var selectedNewsSource by remember { mutableStateOf<NewsSource?>(null) }
        // skipPartiallyExpanded makes each sheet open straight to full height; the two sheets keep
        // separate states so they can be shown independently.
        val newsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        var showSourcesSheet by remember { mutableStateOf(false) }
        val sourcesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Each source is mapped to a ChosenUrl tagged with the "IS_NEWS_CARD" preview, which
        // NewsSourceCard checks to show the date text instead of a domain; recomputed only when
        // the source list changes.
        val chosenUrls = remember(chosenSources) {
            chosenSources.map {
                val shamsiDate = it.shamsiDate.orEmpty()
                val pubDate = formatTime(it.pubDate)
                ChosenUrl(
                    title = it.title,
                    url = it.link,
                    description = when {
                        // Description joins the two time values: with both present it reads
                        // "shamsi - HH:mm", with only one present that one is used, and with
                        // neither it is an empty string.
                        shamsiDate.isNotBlank() && pubDate.isNotBlank() -> {
                            "$shamsiDate - $pubDate"
                        }
                        shamsiDate.isNotBlank() -> shamsiDate
                        else -> pubDate
                    },
                    preview = "IS_NEWS_CARD",
                    fullContent = null, dimensions = null, platform = it.resource
                )
            }
        }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.Blue, RectangleShape)
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // MarkdownContent is skipped for a blank abstract, so inline tag clicks can only
                // come from non-empty text.
                if (abstract.isNotBlank())
                    MarkdownContent(
                        abstract,
                        chosenUrls,
                        { chosenUrl ->
                            selectedNewsSource = chosenSources.firstOrNull { it.link == chosenUrl?.url }
                            scope.launch { newsSheetState.show() }
                        }
                    )

                // The sources button exists only when there is at least one source, so the pager
                // sheet is never opened with an empty list.
                if (chosenUrls.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    GradientButton(
                        onClick = { showSourcesSheet = true },
                        modifier = Modifier.align(Alignment.Start)
                    )
                }
                // The footer is added when there is either a source or abstract text; with
                // neither, no time, feedback or copy controls appear.
                if (chosenSources.isNotEmpty() || abstract.isNotBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    ChatMessageItem(
                        chat,
                        onFeedbackClick,
                        isPlaying,
                        showReload,
                        onPlayPauseClick,
                        onRegenerateClick,
                    )
                }
            }
        }
        // The sheets sit outside the coloured box so they overlay the screen rather than being
        // clipped by the rounded card.
        if (showSourcesSheet) {
            ModalBottomSheet(
                onDismissRequest = { showSourcesSheet = false },
                sheetState = sourcesSheetState,
                containerColor = Color.White,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                NewsSourcesPager(chosenUrls)
            }
        }
        // Selection doubles as visibility: dismissing sets it back to null, which removes the
        // sheet; the sheet shows only the source title, or an empty string when it has none.
        if (selectedNewsSource != null) {
            ModalBottomSheet(
                onDismissRequest = { selectedNewsSource = null },
                sheetState = newsSheetState,
                containerColor = Color.White,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                selectedNewsSource?.let { source ->
                    Text(
                        text = source.title ?: "",
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }

    /**
     * One NewsSourceCard per page, with centred page dots under the pager.
     */
    @Composable
    fun NewsSourcesPager(resources: List<ChosenUrl>) {
        // The page count lambda reads the list size on each query, so a list of three gives pages
        // 0 to 2.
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
                NewsSourceCard(url = resources[page])
            }
            Spacer(modifier = Modifier.height(16.dp))
            // نشانگر صفحه فعلی
            if (resources.size > 1) {
                // One dot per page, drawn only when there is more than one page; the dot at
                // pagerState.currentPage takes the theme colour and the rest are light grey.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (index in 0 until resources.size) {
                        val dotColor = if (pagerState.currentPage == index) {
                            colorResource(R.color.re_design_background)
                        } else {
                            Color.LightGray
                        }
                        Box(
                            Modifier
                                .clip(CircleShape)
                                .background(dotColor)
                                .size(8.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * A pill-shaped card with no text, showing five fixed coloured dots; the whole card forwards
     * taps to onClick.
     */
    @Composable
    fun GradientButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val gradientColors = listOf(
            Color(0xFF42A5F5), Color(0xFF66BB6A), Color(0xFFFFEE58),
            Color(0xFFFFA726), Color(0xFFEF5350)
        )
        // RoundedCornerShape(50) is a percentage, so the corners are half the height and the ends
        // come out fully round.
        Card(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(50), // گوشه‌های کاملاً گرد
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            border = BorderStroke(1.dp, Color.Gray.copy(alpha = 0.2f))
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                gradientColors.forEach { color ->
                    Box(
                        Modifier
                            .size(12.dp)
                            .background(color, CircleShape)
                    )
                }
            }
        }
    }

    /**
     * Card for one source with a letter badge, title and one line of secondary text; isListItem
     * switches between a plain padded clickable box and a full-width Material card.
     */
    @Composable
    fun NewsSourceCard(
        url: ChosenUrl,
        modifier: Modifier = Modifier,
        isListItem: Boolean = false
    ) {
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        // A null link makes the click do nothing. If openUri throws, a plain ACTION_VIEW intent is
        // started instead; an exception from that call is ignored.
        val onCardClick: () -> Unit = {
            url.url?.let { link ->
                try {
                    uriHandler.openUri(link)
                } catch (e: Exception) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (_: Exception) {
                    }
                }
            }
        }
        // Keyed only on the link and description, so a change to preview or title alone does not
        // recompute the badge or secondary text.
        val (dateOrResource, logoText) = remember(url.url, url.description) {
            val desc = url.description ?: "منبع"
            // Badge letter comes from the description, not the title: a null description gives "م"
            // from the fallback word, while an empty description gives "?".
            val firstLetter = desc.firstOrNull()?.toString()?.uppercase() ?: "?"
            // استخراج دامنه از url
            val domainOrDesc = try {
                URL(url.url).host.removePrefix("www.")
            } catch (e: Exception) {
                url.url?.split("/")?.getOrNull(2)?.removePrefix("www.")
                    ?: desc
            }

            // News cards show the description, which holds the date and time text; other cards
            // show the domain.
            val bottomText = if (url.preview == "IS_NEWS_CARD") desc else domainOrDesc

            bottomText to firstLetter
        }

        val cardContent: @Composable () -> Unit = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
            ) {
                Box(
                    Modifier
                        .size(44.dp)
                        .background(Color(0xFF007576), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = logoText,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 17.sp
                    )
                }

                Spacer(Modifier.width(12.dp))

                Column(Modifier.weight(1f)) {
                    Text(
                        text = url.title ?: "بدون عنوان",
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        color = Color.Black,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )

                    Text(
                        text = dateOrResource,
                        fontSize = 12.sp,
                        color = Color(0xFF888888),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        // رندر بر اساس حالت
        if (isListItem) {
            // Padding is applied before clickable, so the outer margin is not part of the tap area
            // and the white background covers only the inner content.
            Box(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable { onCardClick() }
                    .background(Color.White, RectangleShape)
            ) {
                cardContent()
            }
        } else {
            // Card variant takes the full width and uses the Card's own onClick, so ripple and
            // semantics come from Material.
            Card(
                onClick = onCardClick,
                modifier = modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                cardContent()
            }
        }
    }

    /**
     * Returns an empty string for null, blank or unparsable input; otherwise the clock time as
     * HH:mm.
     */
    fun formatTime(pubDate: String?): String {
        if (pubDate.isNullOrBlank()) return ""

        // New formatters are built on each call because SimpleDateFormat holds mutable parsing
        // state and cannot safely be shared between threads.
        val formatterWithZ = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val formatterSimple = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.US
        )

        // No zone is set on the output, so it uses the device zone: "10:05:00Z" on a device at
        // UTC+3:30 prints "13:35", while the plain form is parsed and printed in the same zone and
        // keeps its clock time.
        val outputFormat = SimpleDateFormat(
            "HH:mm",
            Locale.US
        )

        // The UTC form is tried first; parse reads from the start of the string and tolerates
        // trailing text, and a failure falls through to the plain form.
        try {
            formatterWithZ.parse(pubDate)?.let {
                return outputFormat.format(it)
            }
        } catch (_: Exception) {
        }
        try {
            formatterSimple.parse(pubDate)?.let {
                return outputFormat.format(it)
            }
        } catch (_: Exception) {
        }
        // Reached only when neither pattern could parse the input, so callers receive an empty
        // string rather than an exception.
        return ""
    }

}
