/*
 * Renders an assistant chat reply in Compose: web-search preview images, the response text, a
 * sources button and a footer row with time, playback, feedback, regenerate and copy controls.
 * ChatResponseContent is the entry point; it derives the image list from the chat's chosen URLs
 * and passes it to WebSearchImages, which reports taps back so the preview dialog can open at that
 * index. The footer is drawn by ChatMessage, which keeps its own feedback state and reports each
 * change through a callback. Images are loaded by WebImage through Coil, and downloadImages queues
 * them with the system DownloadManager.
 */
@file:JvmName("ChatMessageItems")

package app.core

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.websearch.ChosenUrl
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Starting page for the preview dialog until an image is tapped.
 */
const val InitialIndex: Int = 0

/**
 * Draws the footer row, and only once the chat is finished. Feedback is held locally so the thumb
 * icons switch at once on tap; the new value is then reported through onFeedbackClick.
 */
@Composable
fun ChatMessage(
    chat: Chat,
    onFeedbackClick: (FeedbackStatus?) -> Unit,
    isPlaying: Boolean,
    showRegenerate: Boolean,
    onPlayPauseClick: () -> Unit,
    onRegenerateClick: (Chat) -> Unit,
    onCopyClick: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // Built once per composition slot and reused, so formatting a new time does not create another
    // formatter.
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    // chat.time is read as epoch milliseconds; for example 0 formats as the UTC midnight hour
    // shown in the device's zone.
    val timestampStr = remember(chat.time) { timeFormat.format(Date(chat.time)) }

    // Keyed on the chat id and its stored status string, so local state is reset whenever a
    // different chat or a new persisted status arrives.
    var feedbackStatus by remember(
        chat.id,
        chat.feedback?.status
    ) {
        // Only the exact strings "Like" and "DisLike" map to a status; any other value, or no
        // feedback, starts with nothing selected.
        mutableStateOf<FeedbackStatus?>(chat.feedback?.status?.let { statusStr ->
            when (statusStr) {
                "Like" -> FeedbackStatus.Like
                "DisLike" -> FeedbackStatus.DisLike
                else -> null
            }
        })
    }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Copy uses the search response; with no search result it places an empty string on the
    // clipboard.
    val text = chat.searchResult?.finalResponse ?: ""

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        if (chat.finished) {
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = timestampStr,
                    modifier = Modifier.padding(start = 5.dp),
                    color = Color.Black,
                    fontSize = 12.sp
                )

                // Pushes all controls to the right edge while the timestamp stays on the left.
                Spacer(modifier = Modifier.weight(1f))

                // The playback toggle appears when there is either a voice list or a single voice
                // value.
                if (!chat.voices.isNullOrEmpty() || !chat.voice.isNullOrEmpty()) {
                    val icon = if (isPlaying)
                        painterResource(R.drawable.ic_mute_pause)
                    else
                        painterResource(R.drawable.ic_volume_play)
                    val description = if (isPlaying) "Pause" else "Play"

                    Icon(
                        painter = icon,
                        contentDescription = description,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { onPlayPauseClick() },
                        tint = colorResource(R.color.gray_volume_icon)
                    )

                    Spacer(modifier = Modifier.width(5.dp))
                }

                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // Tapping Dislike again clears it; tapping it while Like is set
                            // replaces Like, so at most one thumb is ever filled.
                            feedbackStatus =
                                if (feedbackStatus == FeedbackStatus.DisLike) null else FeedbackStatus.DisLike
                            // The state write above is already visible here, so the callback gets
                            // the new value: null after a toggle-off, DisLike otherwise.
                            onFeedbackClick(feedbackStatus)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .background(Color.White, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        val icon = if (feedbackStatus == FeedbackStatus.DisLike)
                            painterResource(R.drawable.ic_thumb_down_filled)
                        else
                            painterResource(R.drawable.ic_dislike)
                        Icon(
                            painter = icon,
                            contentDescription = "Dislike",
                            modifier = Modifier.size(15.dp),
                            tint = colorResource(R.color.gray_volume_icon)
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // Same toggle rule as Dislike: a second tap clears it, and it replaces
                            // a set Dislike.
                            feedbackStatus =
                                if (feedbackStatus == FeedbackStatus.Like) null else FeedbackStatus.Like
                            onFeedbackClick(feedbackStatus)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .background(Color.White, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        val icon = if (feedbackStatus == FeedbackStatus.Like)
                            painterResource(R.drawable.ic_thumb_up_filled)
                        else
                            painterResource(R.drawable.ic_like)
                        Icon(
                            painter = icon,
                            contentDescription = "Like",
                            modifier = Modifier.size(15.dp),
                            tint = colorResource(R.color.gray_volume_icon)
                        )
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                // Regenerate is offered only for assistant messages, and only when the caller
                // allows it.
                if (chat.isAssistant && showRegenerate) {
                    Icon(
                        painter = painterResource(R.drawable.ic_reload_new),
                        contentDescription = "Reload",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { onRegenerateClick(chat) },
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }

                Icon(
                    painter = painterResource(R.drawable.ic_copy_chat_new),
                    contentDescription = "Copy",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { clipboardManager.setText(AnnotatedString(text)) },
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Draws count circular dots and highlights the one whose position equals activeIndex; if
 * activeIndex matches no position, every dot stays inactive.
 */
@Composable
fun LoadingDots(
    count: Int,
    activeIndex: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = colorResource(R.color.re_design_background),
    inactiveColor: Color = Color.LightGray,
    dotSize: Dp = 10.dp,
    dotSpacing: Dp = 8.dp
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .background(
                        color = if (index == activeIndex) activeColor else inactiveColor,
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Picks a layout by image count and reports the tapped image's index in images, which the caller
 * uses as the preview start page.
 */
@Composable
fun WebSearchImages(
    images: List<String>,
    modifier: Modifier = Modifier,
    onImageClick: (Int) -> Unit,
) {
    // The same 150 value is used as the image height and as the fixed pager page width.
    val maxImageWidth = 150f
    val spacing = 8f
    val imageModifier = Modifier
        .height(maxImageWidth.dp)
        .clip(RoundedCornerShape(12.dp))

    // A count of zero falls to the pager branch; ChatResponseContent only calls this with a
    // non-empty list.
    when (images.size) {
        // One image fills the full width at the fixed height.
        1 -> {
            WebImage(
                imageUrl = images.first(),
                description = "Web search image",
                modifier = modifier
                    .fillMaxWidth()
                    .then(imageModifier)
                    .clickable { onImageClick(0) }
            )
        }

        // Two images share the width equally with weight 1 each, separated by the 8dp gap.
        2 -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                modifier = modifier
            ) {
                WebImage(
                    imageUrl = images[0],
                    description = "Web search image",
                    modifier = Modifier
                        .weight(1f)
                        .then(imageModifier)
                        .clickable { onImageClick(0) }
                )
                WebImage(
                    imageUrl = images[1],
                    description = "Web search image",
                    modifier = Modifier
                        .weight(1f)
                        .then(imageModifier)
                        .clickable { onImageClick(1) }
                )
            }
        }

        else -> {
            // The page count lambda reads images.size, so the pager follows the current list
            // length.
            val pagerState = rememberPagerState(pageCount = { images.size })
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    pageSize = PageSize.Fixed(maxImageWidth.dp),
                    pageSpacing = spacing.dp,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    WebImage(
                        imageUrl = images[page],
                        description = "Web search image",
                        modifier = imageModifier.clickable { onImageClick(page) }
                    )
                }
                Spacer(modifier = Modifier.height(spacing.dp))
                // The dot highlight follows the pager's current page as the user swipes.
                LoadingDots(
                    count = images.size - 1,
                    activeIndex = pagerState.currentPage
                )
            }
        }
    }
}

/**
 * Full-screen swipeable preview opening at initialIndex; tapping the visible image passes its URL
 * to onDownloadClick.
 */
@Composable
fun ShowImagePreviewDialog(
    imageUrls: List<String>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    onDownloadClick: (String) -> Unit,
) {
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { imageUrls.size }
    )

    // Turning off the platform default width lets the pager span the whole screen instead of the
    // narrow standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val url = imageUrls[page]
            WebImage(
                imageUrl = url,
                description = "Preview",
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onDownloadClick(url) }
            )
        }
    }
}

/**
 * Holds the state for the preview dialog and both bottom sheets, and hands them to the child
 * composables as callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatResponseContent(
    chat: Chat,
    onFeedbackClick: (FeedbackStatus?) -> Unit,
    isPlaying: Boolean,
    showRegenerate: Boolean,
    onPlayPauseClick: () -> Unit,
    onRegenerateClick: (Chat) -> Unit,
    modifier: Modifier = Modifier,
) {
    var showPreview by remember { mutableStateOf(false) }
    var previewIndex by remember { mutableStateOf(InitialIndex) }
    // The citation sheet below is shown only while this is non-null, and closing it resets it to
    // null.
    var selectedUrl by remember { mutableStateOf<ChosenUrl?>(null) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showSources by remember { mutableStateOf(false) }
    // Each sheet has its own state, so the citation and sources sheets animate independently.
    val sourcesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    val chosenUrls = chat.searchResult?.chosenUrls.orEmpty()
    // Chosen URLs with no preview are dropped, so indices in images can differ from chosenUrls:
    // for [a(p1), b(no preview), c(p3)] images is [p1, p3], and tapping index 1 shows c's preview.
    val images = chosenUrls.mapNotNull { it.preview }

    // Guarded on images too, so the dialog is not built over an empty pager.
    if (showPreview && images.isNotEmpty()) {
        ShowImagePreviewDialog(
            imageUrls = images,
            initialIndex = previewIndex,
            onDismiss = { showPreview = false },
            onDownloadClick = { url ->
                downloadImages(context, listOf(url))
            }
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent)
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            if (images.isNotEmpty()) {
                WebSearchImages(
                    images = images,
                    modifier = Modifier.fillMaxWidth(),
                    onImageClick = { index ->
                        previewIndex = index
                        showPreview = true
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Blank or missing responses render no text block and no spacer.
            chat.searchResult?.finalResponse
                ?.takeIf { it.isNotBlank() }
                ?.let { finalResponse ->
                    SearchResponseText(
                        finalResponse,
                        chosenUrls,
                        { index: Int ->
                            selectedUrl = chosenUrls.getOrNull(index)
                            // show() is a suspend call, so it runs in the composition's coroutine
                            // scope; an out-of-range index sets selectedUrl to null, and then no
                            // sheet is composed.
                            coroutineScope.launch { sheetState.show() }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

            // The sources button appears only when there is at least one chosen URL, even if none
            // has a preview.
            if (chosenUrls.isNotEmpty()) {
                SourcesButton(
                    onClick = { showSources = true },
                    modifier = Modifier.align(Alignment.Start)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            ChatMessage(
                chat = chat,
                onFeedbackClick = onFeedbackClick,
                isPlaying = isPlaying,
                showRegenerate = showRegenerate,
                onPlayPauseClick = onPlayPauseClick,
                onRegenerateClick = onRegenerateClick,
                onCopyClick = {
                    downloadImages(context, images)
                }
            )
        }
    }

    // The sheet is in the composition only while a citation is selected.
    if (selectedUrl != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedUrl = null },
            sheetState = sheetState,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Re-checked with let because selectedUrl is a delegated var and cannot be smart-cast.
            selectedUrl?.let { chosenUrl ->
                Text(text = chosenUrl.url.orEmpty())
            }
        }
    }

    // Lists every chosen URL, including those without a preview image; a missing url shows as an
    // empty line.
    if (showSources) {
        ModalBottomSheet(
            onDismissRequest = { showSources = false },
            sheetState = sourcesSheetState,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            chosenUrls.forEach { chosenUrl ->
                Text(text = chosenUrl.url.orEmpty())
            }
        }
    }
}

/**
 * Loads one image through Coil with a crossfade, showing a spinner while it loads; the same scale
 * is applied to both the success content and the composable.
 */
@Composable
fun WebImage(
    imageUrl: String,
    description: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val context = LocalContext.current

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = description,
        modifier = modifier,
        loading = { CircularProgressIndicator() },
        success = { SubcomposeAsyncImageContent(contentScale = contentScale) },
        contentScale = contentScale
    )
}

/**
 * Queues each URL with the system DownloadManager into the public Pictures directory and shows one
 * toast with the number queued.
 */
fun downloadImages(context: Context, urls: List<String>) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // Counts only successfully queued downloads; it is used both as the file name suffix and in
    // the toast.
    var count = 0
    urls.forEach { url ->
        try {
            val uri = Uri.parse(url)
            // The millisecond time plus the counter keeps names distinct within one call, even
            // when several files are queued in the same millisecond.
            val fileName = "Acme_Image_${System.currentTimeMillis()}_$count.jpg"
            // DownloadManager.Request rejects URIs whose scheme is not http or https; the catch
            // below skips such a URL without stopping the loop.
            val request = DownloadManager.Request(uri)
                .setTitle(fileName)
                .setDescription("در حال دانلود تصویر از Acme...")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            downloadManager.enqueue(request)
            // Reached only after enqueue succeeds, so a failed URL uses no suffix: with three URLs
            // where the second fails, files end in _0 and _1, and the toast reports 2.
            count++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // No toast is shown when nothing was queued, including for an empty list.
    if (count > 0) {
        Toast.makeText(context, "دانلود $count تصویر شروع شد", Toast.LENGTH_SHORT).show()
    }
}
