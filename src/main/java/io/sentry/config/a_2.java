package io.sentry.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import app.core.CoroutineScope2;
import app.core.MusicPlayerViewModel;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import app.core.ValuePair;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.model.podcast.PodcastItem;
import com.ixnevia.zigap.model.podcast.SectionList;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ComposableRenderer;
import unnamed.EpisodeDetailContent;
import unnamed.PodcastTracksLoader;
import unnamed.PodcastContent;
import unnamed.PodcastEpisodeScreensKt;
import unnamed.SavedMusicContent;
import unnamed.SectionListAnimatedContent;
import unnamed.SectionListContent;

/**
 * The app's R8 grab-bag that its callers name io.sentry.config.a_2: unrelated static helpers merged into
 * one class. Each member is written from its callers, under the letter they call it by.
 */
public final class a_2 {
    private a_2() {
    }

    /** The int in a screen's state (a page, a count). */
    public static int n(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /** The same for a total count (LoadMoreAction). */
    public static int m(MutableState state) {
        return n(state);
    }

    /**
     * Loads a page of a podcast list answer (the chat's podcast url) into the list screen's states:
     * PodcastTracksLoader hands them to ListCacheLoader (kind 0), which takes the loading flag, the
     * page's podcasts, the page and the totals and caches them under cacheKey. Without a url nothing loads.
     */
    public static void v(int page, MutableState loading, MutableState items, MutableState currentPage,
            MutableState totalPages, Chat chat, CoroutineScope2 scope, MutableState totalCount, MainViewModel viewModel,
            String cacheKey, MutableState visibleCount) {
        String url = chat.getPodcastInfo() != null ? chat.getPodcastInfo().getUrl() : null;
        if (url == null && chat.getPodcast() != null) {
            url = chat.getPodcast().getUrl();
        }
        if (url == null || url.trim().isEmpty()) {
            io.sentry.android.core.r.c("NewPodcastListScreen", "Cannot load podcasts, URL is missing.");
            return;
        }
        PodcastTracksLoader loader = new PodcastTracksLoader(viewModel, url, page, cacheKey, loading, items, currentPage,
                totalPages, totalCount, visibleCount);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> loader.load(continuation));
    }

    /** The int in a screen's state, under the other letter its callers read it by (a counter's kind 0). */
    public static int f(MutableState state) {
        return n(state);
    }

    /** Sets a screen's int state (a count, a page, a loaded mark). */
    public static void t(MutableState state, int value) {
        state.setValue(value);
    }

    /**
     * A podcast answer's episodes (chat row of a podcast of type 1): the chat's episodes with each one's
     * detail; isExpanded opens an episode's summary with its detail. The row's other arguments are kept
     * for the restart (SavedMusicContent).
     */
    public static void c(Chat chat, MainViewModel mainViewModel, SavedMusicViewModel savedMusicViewModel,
            MusicPlayerViewModel playerViewModel, boolean showLoading, boolean showEmpty, SuspendFunction2 contentSlot,
            Function0 onBack, Function0 onRetry, Function1 headerContent, Function1 footerContent,
            SuspendFunction3 onItemClick, boolean isExpanded, Function1 actionA, Function1 actionB, Function1 actionC,
            Function1 actionD, Function1 actionE, Composer composer, int changed1, int changed2, int changed3) {
        Composer restart = composer.startRestartGroup(-1503914713);
        PodcastEpisodeScreensKt.PodcastEpisodesContent(chat, mainViewModel, savedMusicViewModel, playerViewModel,
                isExpanded, null, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SavedMusicContent(chat, mainViewModel, savedMusicViewModel, playerViewModel, showLoading,
                    showEmpty, contentSlot, onBack, onRetry, headerContent, footerContent, onItemClick, isExpanded, actionA,
                    actionB, actionC, actionD, actionE, changed1, changed2, changed3, 0));
        }
    }

    /**
     * An episode's detail: play (onPlay), the summary button (onToggle) and, while expanded, the summary
     * and its sections, the one at startTime highlighted while the episode is playing (loading and
     * active), the one of selection (episode id, start) marked; a section's tap goes to onSelect.
     */
    public static void s(EpisodeDetail episode, List sections, boolean expanded, Function0 onToggle, boolean loading,
            boolean active, Double startTime, ValuePair selection, Boolean isFavorite, Function1 onSelect,
            Function0 onPlay, Composer composer, int changed, int changed1) {
        Composer restart = composer.startRestartGroup(1326419806);
        SectionListAnimatedContent sectionRows = new SectionListAnimatedContent(sections, loading, active, startTime,
                selection, episode, isFavorite, onPlay, onSelect);
        PodcastEpisodeScreensKt.EpisodeDetailBody(episode, expanded, active, onToggle, onPlay, sectionRows, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EpisodeDetailContent(episode, sections, expanded, onToggle, loading, active, startTime,
                    selection, isFavorite, onSelect, onPlay, changed, changed1));
        }
    }

    /** A podcast's content: its title and host; its restart is ComposableRenderer kind 0. */
    public static void o(PodcastContent content, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1006430213);
        PodcastEpisodeScreensKt.PodcastContentRow(content, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRenderer(changed, 0, content));
        }
    }

    /** One podcast of a list: its title and host; a tap goes to onClick. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void q(PodcastItem podcast, Function0 onClick, Composer composer, int changed) {
        PodcastEpisodeScreensKt.PodcastRow(podcast, onClick, composer, changed);
    }

    /** One numbered section row of an episode's detail. */
    public static void r(int number, SectionList section, boolean highlighted, boolean selected, Boolean isFavorite,
            Function0 onClick, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-736514523);
        PodcastEpisodeScreensKt.SectionRowBody(number, section, highlighted, selected, onClick, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionListContent(number, section, highlighted, selected, isFavorite, onClick, changed));
        }
    }

    /** Shows the image at this url (an avatar) in the view. */
    public static void l0(android.widget.ImageView imageView, android.content.Context context, String url) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    /** Whether the fragment's app may place calls (CALL_PHONE granted). */
    public static boolean y(androidx.fragment.app.Fragment fragment) {
        return androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(),
                android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may read the precise location (ACCESS_FINE_LOCATION granted). */
    public static boolean A(android.content.Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The stream, read through Sentry's file-read tracing. */
    public static java.io.FileInputStream G(java.io.FileInputStream stream, String name) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(stream, name);
    }

    /** The stream, written through Sentry's file-write tracing. */
    public static java.io.FileOutputStream H(java.io.FileOutputStream stream, java.io.File file) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }

    /** The file's stream, read through Sentry's file-read tracing. */
    public static java.io.FileInputStream E(java.io.File file, java.io.FileInputStream stream) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(stream, file);
    }

    /** Glide: the image at url, with the row's options, into the view. */
    public static void k0(android.widget.ImageView view, android.content.Context context, String url,
            com.bumptech.glide.request.RequestOptions options) {
        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(view);
    }

    /** A product's link, opened as the chat's links are (ChatLinks' openLink). */
    public static void o0(android.content.Context context, String link) {
        app.core.ChatLinksKt.openLink(context, link);
    }

    /** Whether the fragment's app may read the phone's contacts (READ_CONTACTS granted). */
    public static boolean z(androidx.fragment.app.Fragment fragment) {
        return androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(),
                android.Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** A track's creation time as its date: the first ten characters (yyyy-MM-dd) of the server's timestamp. */
    public static String P(String createdAt) {
        return createdAt.length() > 10 ? createdAt.substring(0, 10) : createdAt;
    }

    /** A server date (yyyy-MM-dd, Gregorian) as the contact form shows it: the Persian date, yyyy/MM/dd. */
    public static String C(String date) {
        String[] parts = date.split("-");
        kotlin.Triple<Integer, Integer, Integer> jalali = app.core.DateUtils.gregorianToJalali(
                Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        return String.format(java.util.Locale.US, "%04d/%02d/%02d", jalali.getFirst(), jalali.getSecond(), jalali.getThird());
    }

    /** A picked image's bytes as Base64 (no line breaks), as the contact's avatar is sent; null when it can't be read. */
    public static String D(android.content.Context context, android.net.Uri uri) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
