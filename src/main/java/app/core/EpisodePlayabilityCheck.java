/*
 * Checks whether one podcast episode's file URL answers a GET request with a success status, and
 * records the result in the view model's shared playability map. invokeSuspend does all the work
 * in one pass without suspending. It cleans the URL, sends the request through the view model's
 * HTTP client and logs rejections or failures. It then publishes a new map that sets the episode
 * id to true or false. create builds a fresh copy bound to the same episode and model, and invoke
 * runs that copy to completion.
 */
package app.core;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.MainViewModel;

import io.sentry.android.core.r;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Request;
import okhttp3.Response;

public final class EpisodePlayabilityCheck extends SuspendLambda implements SuspendFunction2 {
    public final EpisodeDetail $episode;
    public final MainViewModel $model;

    public EpisodePlayabilityCheck(EpisodeDetail episodeDetail, MainViewModel mainViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.$episode = episodeDetail;
        this.$model = mainViewModel;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new EpisodePlayabilityCheck(this.$episode, this.$model, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        EpisodePlayabilityCheck check = (EpisodePlayabilityCheck) create((Continuation2) obj2, scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        check.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel mainViewModel = this.$model;
        EpisodeDetail episodeDetail = this.$episode;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This stays false unless a response comes back with a success code, so a blank URL or any
        // exception records the episode as not playable.
        boolean z = false;
        try {
            String fileUrl = episodeDetail.getFileUrl();
            // A null or whitespace-only URL skips the request; for example "   " is blank, so it
            // is only logged as having no valid URL.
            if (fileUrl != null && !StringsKt.isBlank(fileUrl)) {
                // The URL is trimmed, then every line feed and carriage return is replaced
                // with an empty string before the request is built.
                String cleanUrl = StringsKt.replace(StringsKt.replace(StringsKt.trim((CharSequence) fileUrl).toString(), "\n", "", false), "\r", "", false);
                Request.Builder pt1 = new Request.Builder();
                pt1.url(cleanUrl);
                pt1.header("User-Agent", "Mozilla/5.0 (Android; Mobile) AppleWebKit/537.36");
                pt1.header("Referer", "https://shenoto.com/");
                pt1.get();
                Request y = pt1.build();
                // execute() blocks until a response arrives and throws on a network failure; that
                // exception lands in the catch below and leaves the result false.
                Response f = mainViewModel.getOkHttpClient().newCall(y).execute();
                boolean successful = f.isSuccessful();
                if (!successful) {
                    r.c("PlayabilityCheck", "SERVER REJECTED Episode " + episodeDetail.getId() + ". HTTP Code: " + f.code() + " for URL: " + cleanUrl);
                } else {
                    episodeDetail.getId();
                }
                // The response is closed on both the success and rejection paths, after its status
                // has been read; only the status code is used.
                f.close();
                z = successful;
            } else {
                r.c("PlayabilityCheck", "Episode " + episodeDetail.getId() + " has no valid URL.");
            }
        } catch (Exception e) {
            r.d("PlayabilityCheck", "NETWORK CRASH on Episode " + episodeDetail.getId() + ". Error: " + e.getMessage(), e);
        }
        MutableStateFlow mutableStateFlow = mainViewModel.get_podcastPlayabilityStatus();
        // Puts this episode's result into a copy of the map and publishes it; a
        // repeated id replaces its earlier entry.
        Map k = MapsKt.toMutableMap((Map) ((MutableStateFlow) mainViewModel.get_podcastPlayabilityStatus()).getValue());
        // The id is boxed as an Integer key, so any code reading this map must look it up with an
        // Integer.
        k.put(new Integer(episodeDetail.getId()), Boolean.valueOf(z));
        ((MutableStateFlow) mutableStateFlow).setValue(k);
        return UnitValue.INSTANCE;
    }
}
