package app.core;

import app.core.AM0;
import app.core.Cd;
import app.core.MM1;
import app.core.WM;
import app.core.XN1;
import app.core.d12;
import app.core.dO;
import app.core.di0;
import app.core.du1;
import app.core.eO1;
import app.core.fO;
import app.core.mQ1;
import app.core.pt;
import app.core.q01;
import app.core.sI0;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.MainViewModel;

import io.sentry.android.core.r;

import java.util.Map;

/**
 * Sends a request to an episode's file URL and records whether it succeeded in the view model's
 * playability map, keyed by episode id.
 */
public final class EpisodePlayabilityCheck extends mQ1 implements di0 {
    public final EpisodeDetail $episode;
    public final MainViewModel $model;

    public EpisodePlayabilityCheck(EpisodeDetail episodeDetail, MainViewModel mainViewModel, WM continuation2) {
        super(2, continuation2);
        this.$episode = episodeDetail;
        this.$model = mainViewModel;
    }

    @Override
    public final WM g(WM continuation2, Object obj) {
        return new EpisodePlayabilityCheck(this.$episode, this.$model, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        dO scope = (dO) obj;
        EpisodePlayabilityCheck check = (EpisodePlayabilityCheck) g((WM) obj2, scope);
        d12 unitValue = d12.a;
        check.k(unitValue);
        return unitValue;
    }

    @Override
    public final Object k(Object obj) {
        MainViewModel mainViewModel = this.$model;
        EpisodeDetail episodeDetail = this.$episode;
        fO coroutineSingletons = fO.COROUTINE_SUSPENDED;
        sI0.u(obj);
        // Stays false for a null or blank URL, a rejected response or any exception, so those
        // episodes are recorded as not playable.
        boolean z = false;
        try {
            String fileUrl = episodeDetail.getFileUrl();
            if (fileUrl != null && !XN1.y0(fileUrl)) {
                // The URL passes through X0, then every line feed and carriage return is replaced
                // with an empty string before the request is built.
                String cleanUrl = eO1.g0(eO1.g0(XN1.X0(fileUrl).toString(), "\n", ""), "\r", "");
                pt pt1 = new pt(16);
                pt1.X(cleanUrl);
                pt1.K("User-Agent", "Mozilla/5.0 (Android; Mobile) AppleWebKit/537.36");
                pt1.K("Referer", "https://shenoto.com/");
                pt1.E();
                Cd y = pt1.y();
                du1 f = mainViewModel.okHttpClient.b(y).f();
                boolean successful = f.d();
                if (!successful) {
                    // Logs the HTTP status and cleaned URL; z takes the false result below.
                    r.c("PlayabilityCheck", "SERVER REJECTED Episode " + episodeDetail.getId() + ". HTTP Code: " + f.d + " for URL: " + cleanUrl);
                } else {
                    episodeDetail.getId();
                }
                // The response is closed on both outcomes; an exception before this line skips the
                // close and leaves z false.
                f.close();
                z = successful;
            } else {
                r.c("PlayabilityCheck", "Episode " + episodeDetail.getId() + " has no valid URL.");
            }
        } catch (Exception e) {
            r.d("PlayabilityCheck", "NETWORK CRASH on Episode " + episodeDetail.getId() + ". Error: " + e.getMessage(), e);
        }
        q01 mutableStateFlow = mainViewModel._podcastPlayabilityStatus;
        // Puts this episode's result into the map from AM0.K and publishes it through m; a
        // repeated id replaces its earlier entry.
        Map k = AM0.K((Map) ((MM1) mainViewModel._podcastPlayabilityStatus).getValue());
        k.put(new Integer(episodeDetail.getId()), Boolean.valueOf(z));
        ((MM1) mutableStateFlow).m(k);
        return d12.a;
    }
}
