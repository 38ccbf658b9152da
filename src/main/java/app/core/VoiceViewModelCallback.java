/*
 * Collects result values from flows and writes them into VoiceViewModel state, with action
 * choosing which flow is handled. Each branch unwraps the emitted value with nu1.of(...).a_4. An
 * outcome that is not a Failure2 is treated as the payload, and a non-null throwable from nu1.a
 * becomes an ErrorState. Action 0 posts to errorState, 1 appends a history page and updates the
 * paging fields, 2 posts to typingState and pendingAction, 3 posts to micState, 4 posts to
 * listeningState, and any other value posts to speakingState.
 */
package app.core;

import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceData;
import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryDto;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VoiceViewModelCallback implements FlowCollector2 {
    public final int action;
    public final VoiceViewModel viewModel;

    public VoiceViewModelCallback(VoiceViewModel voiceViewModel, int i) {
        this.action = i;
        this.viewModel = voiceViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.action) {
            case 0: {
                // Success carries only Unit. On failure only the message is kept, wrapped in a new
                // Exception, with a fixed fallback text when the message is null.
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    UnitValue unit = UnitValue.INSTANCE;
                    this.viewModel.errorState.post(new SuccessState(unit));
                }
                Throwable e = nu1.a(outcome);
                if (e != null) {
                    String message = e.getMessage();
                    this.viewModel.errorState.post(new ErrorState(new Exception(message != null ? message
                            : "\u062e\u0637\u0627 \u062f\u0631 \u062d\u0630\u0641 \u0635\u062f\u0627")));
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    VoiceHistoryResponse response = (VoiceHistoryResponse) outcome;
                    List<VoiceHistoryDto> data = response.getData();
                    List newAudios;
                    if (data != null) {
                        Iterable<VoiceHistoryDto> dtos = data;

                        Collection items = new ArrayList(fE.e0(dtos, 10));
                        Iterator<VoiceHistoryDto> iterator2 = dtos.iterator();
                        while (iterator2.hasNext()) {
                            VoiceHistoryDto dto = iterator2.next();

                            String str = dto.getDisplayName();
                            // Null display names become empty strings, so every item holds a
                            // non-null name.
                            String displayName = str != null ? str : "";
                            String createdAt = dto.getCreatedAt();
                            // createdAt goes through StringUtils.take with 10, and a null
                            // createdAt becomes empty. A null cloning url becomes the text "null"
                            // through String.valueOf.
                            items.add(new VoiceHistoryItem(dto.getId(), displayName,
                                    createdAt != null ? StringUtils.take(10, createdAt) : "",
                                    "\u0635\u062f\u0627\u06cc \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632\u06cc \u0634\u062f\u0647",
                                    String.valueOf(dto.getVoiceCloningUrl())));
                        }
                        newAudios = (List) items;
                    } else {
                        newAudios = n30.a_4;
                    }

                    // New items are appended to history, which accumulates across pages. In both
                    // branches a SuccessState wrapping dE.P0 of the whole history is posted.
                    if (!((Collection) newAudios).isEmpty()) {
                        this.viewModel.history.addAll(newAudios);
                        List list = dE.P0(this.viewModel.history);
                        this.viewModel.loadingState.post(new SuccessState(list));
                    } else {
                        List list2 = dE.P0(this.viewModel.history);

                        this.viewModel.loadingState.post(new SuccessState(list2));
                    }
                    // A null or zero next page, or an empty page, sets isLoading; otherwise
                    // retryCount grows by one. Example: nextPage 3 with 5 new items increments
                    // retryCount, while nextPage 3 with no items sets isLoading.
                    if (response.getNextPage() == null) {
                        this.viewModel.isLoading = true;
                    } else {
                        Integer nextPage = response.getNextPage();
                        if (nextPage != null && nextPage.intValue() == 0 || newAudios.isEmpty()) {
                            this.viewModel.isLoading = true;
                        } else {
                            this.viewModel.retryCount++;
                        }
                    }
                    this.viewModel.isFinished = false;
                }
                Throwable e2 = nu1.a(outcome);
                if (e2 != null) {
                    this.viewModel.isFinished = false;
                    String message = e2.getMessage();
                    ErrorState errorState = new ErrorState(new Exception(message != null ? message
                            : "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0627\u0631\u06cc\u062e\u0686\u0647"));
                    this.viewModel.loadingState.post(errorState);
                }
                // isFinished is set to false on success, on failure and again after both, so it
                // always ends false.
                this.viewModel.isFinished = false;
                return UnitValue.INSTANCE;
            }
            case 2: {
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    RetrieveVoiceResponse response = (RetrieveVoiceResponse) outcome;

                    RetrieveVoiceData data = response.getData();
                    if (data != null) {
                        data.getVoiceCloningUrl();
                    }
                    this.viewModel.typingState.post(new SuccessState(response));
                    // pendingAction gets its own SuccessState instance holding the same response
                    // that was posted.
                    this.viewModel.pendingAction = new SuccessState(response);
                }
                Throwable throwable = nu1.a(outcome);
                if (throwable != null) {
                    io.sentry.android.core.r.d("VoiceViewModel", "Retrieve Failed", throwable);
                    // This branch posts the original throwable rather than a new Exception built
                    // from its message.
                    this.viewModel.typingState.post(new ErrorState(throwable));
                    this.viewModel.pendingAction = new ErrorState(throwable);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    UnitValue unit2 = UnitValue.INSTANCE;
                    this.viewModel.micState.post(new SuccessState(unit2));
                }
                Throwable e3 = nu1.a(outcome);
                if (e3 != null) {
                    String message = e3.getMessage();
                    this.viewModel.micState.post(new ErrorState(new Exception(message != null ? message
                            : "\u062e\u0637\u0627 \u062f\u0631 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u0627\u0645")));
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    // The payload must be a Number, and it is posted as a boxed Long. A payload
                    // that is not a Number throws ClassCastException here.
                    long p3 = ((Number) outcome).longValue();
                    this.viewModel.listeningState.post(new SuccessState(Long.valueOf(p3)));
                }
                Throwable e5 = nu1.a(outcome);
                if (e5 != null) {
                    // The message may be null here, because no fallback text is supplied.
                    this.viewModel.listeningState.post(new ErrorState(new Exception(e5.getMessage())));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Object outcome = nu1.of(obj).a_4;
                if (!(outcome instanceof Failure2)) {
                    // Same shape as action 4, but posts to speakingState. Every action value other
                    // than 0 to 4 lands here.
                    long p0 = ((Number) outcome).longValue();
                    this.viewModel.speakingState.post(new SuccessState(Long.valueOf(p0)));
                }
                Throwable e4 = nu1.a(outcome);
                if (e4 != null) {
                    this.viewModel.speakingState.post(new ErrorState(new Exception(e4.getMessage())));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
