/*
 * Collects values from a flow in one of two modes, picked by which constructor was used. Mode 0
 * reacts to a focus flag: on true it reapplies saved text and starts a pulse animation, and on
 * false it saves an EditText's text, submits it and stops the animation. Mode 1 waits for an id
 * equal to its trackId and then copies that track list's cached state into the UI state holders.
 */
package app.core;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.music.TrackListCacheState;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.io.Serializable;
import java.util.List;

public final class TrackLoadAction implements FlowCollector2 {
    // 0: search field focus handling, 1: restoring cached track list
    public final int stage;
    /**
     * The fields are typed Object because each mode stores different things in them; the names fit
     * mode 1 only, and mode 0 casts them back to its own types.
     */
    public final Serializable trackId;
    public final Object tracksData;
    public final Object totalItemsData;
    public final Object viewModel;
    public final Object currentPageData;
    public final Object totalPagesData;
    public final Object loadingView;

    public TrackLoadAction(String trackId, MainViewModel viewModel,
                           StateHolder tracksData,
                           StateHolder totalItemsData,
                           StateHolder totalPagesData,
                           StateHolder currentPageData,
                           StateHolder loadingView) {
        // Mode 1, which restores a cached track list; every argument is stored unchanged.
        this.stage = 1;
        this.trackId = trackId;
        this.viewModel = viewModel;
        this.tracksData = tracksData;
        this.totalItemsData = totalItemsData;
        this.totalPagesData = totalPagesData;
        this.currentPageData = currentPageData;
        this.loadingView = loadingView;
    }

    public TrackLoadAction(BoolRef trackId, TranscriptDiffer tracksData,
                           GenderHolder totalItemsData, BoolRef viewModel,
                           EditText currentPageData, GenderHolder totalPagesData,
                           FrameLayout loadingView) {
        // Mode 0: trackId and viewModel hold two BoolRef flags, tracksData the TranscriptDiffer,
        // totalItemsData the saved-text holder, totalPagesData the animation holder, and
        // currentPageData the EditText.
        this.stage = 0;
        this.trackId = trackId;
        this.tracksData = tracksData;
        this.totalItemsData = totalItemsData;
        this.viewModel = viewModel;
        this.currentPageData = currentPageData;
        this.totalPagesData = totalPagesData;
        this.loadingView = loadingView;
    }

    @Override
    public final Object invokeSuspend(Object o, Continuation2 continuation2) {
        switch (this.stage) {
            case 0:
                BoolRef boolRef = (BoolRef) this.trackId;
                boolean booleanValue = (Boolean) o;
                BoolRef boolRef2 = (BoolRef) this.viewModel;
                TranscriptDiffer insightDiffer = (TranscriptDiffer) this.tracksData;
                FrameLayout loadingView = (FrameLayout) this.loadingView;
                GenderHolder holder = (GenderHolder) this.totalItemsData;
                GenderHolder genderHolder = (GenderHolder) this.totalPagesData;
                // On true the first flag is set and the saved text is reapplied before the pulse
                // starts.
                if (booleanValue) {
                    boolRef.value = true;
                    insightDiffer.applyText((String) holder.value);
                    TransactionViewHolder.startPulseAnimation(genderHolder, loadingView);
                } else {
                    // On false the first flag is reset only while the second flag is false, so the
                    // second flag can keep the first one set.
                    if (!boolRef2.value) {
                        boolRef.value = false;
                    }
                    // The current text is saved into the holder first, so the next true value
                    // reapplies it, and is then submitted with false.
                    String text = ((EditText) this.currentPageData).getText().toString();
                    holder.value = text;
                    insightDiffer.submitText(text, false);
                    TransactionViewHolder.stopPulseAnimation(genderHolder, loadingView);
                }
                return UnitValue.INSTANCE;

            default:
                String id = (String) o;
                String requestedId = (String) this.trackId;
                if (RuntimeChecks.areEqual(id, requestedId)) {
                    MainViewModel vm = (MainViewModel) this.viewModel;
                    TrackListCacheState cacheState = vm.getTrackStateCache().get(requestedId);
                    // A missing cache entry or an empty track list leaves every holder and the
                    // loading flag unchanged.
                    if (cacheState != null && !cacheState.getAllFetchedTracks().isEmpty()) {
                        List<MusicTrack> tracks = cacheState.getAllFetchedTracks();
                        ((StateHolder) this.tracksData).setValue(tracks);
                        Integer totalTracks = cacheState.getTotalServerItems();
                        ((StateHolder) this.totalItemsData).setValue(totalTracks);
                        Integer totalPages = cacheState.getTotalServerPages();
                        ((StateHolder) this.totalPagesData).setValue(totalPages);
                        Integer currentPage = cacheState.getCurrentServerPage();
                        ((StateHolder) this.currentPageData).setValue(currentPage);
                        // Loading is turned off only after the tracks, totals and page numbers are
                        // in place.
                        ChatMusicUi.setBooleanValue((StateHolder) this.loadingView, false);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
