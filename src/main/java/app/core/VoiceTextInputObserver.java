/*
 * Collects five different flows for a voice text input fragment, with the kind fixed at
 * construction choosing how each emitted item updates that fragment. Kind 0 joins incoming text
 * onto the kept finalText while listening is on. Kind 1 switches the transcript manager and mic
 * animation on a Boolean. Kind 2 calls handleAsrFinished on true, and kind 3 records or clears
 * lastSuccessfulText before revalidating. Any other kind drives the loading, navigation and error
 * UI of a request whose success value may be a Long. Every branch returns the Unit value, and
 * several share the fragment's finalText and transcriptStreamManager.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

import java.util.List;

public final class VoiceTextInputObserver implements FlowCollector2 {
    public final int switching_field;
    public final VoiceTextInputFragment fragment;

    /**
     * kind selects the branch in emit; fragment is the one object that every branch reads and
     * changes.
     */
    public VoiceTextInputObserver(int kind, VoiceTextInputFragment fragment) {
        this.switching_field = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object item, Continuation2 continuation) {
        int kind = this.switching_field;
        VoiceTextInputFragment voiceTextInputFragment = this.fragment;
        switch (kind) {
            case 0:
                String str = (String) item;
                // Incoming text is applied only while isAsrListening holds true; otherwise the
                // item is dropped.
                if (((Boolean) voiceTextInputFragment.getMainViewModel().isAsrListening().getValue()).booleanValue()) {
                    // Prefixes the trimmed finalText and one space so earlier text is kept. For
                    // example, a finalText of " hello " with the item "world" gives "hello world";
                    // a blank finalText leaves the item unchanged.
                    String trimmedText = StringUtils.trim(voiceTextInputFragment.finalText).toString();
                    if (!StringUtils.isBlank(trimmedText)) {
                        str = trimmedText + " " + str;
                    }
                    TranscriptStreamManager transcriptStreamManager = voiceTextInputFragment.transcriptStreamManager;
                    if (transcriptStreamManager != null) {
                        // Passes true for text built while listening, whereas the stop path in
                        // kind 1 passes false.
                        transcriptStreamManager.updateTranscript(str, true);
                    } else {
                        // An unassigned transcriptStreamManager is reported through
                        // throwUninitializedPropertyAccessException instead of updating anything.
                        Intrinsics.throwUninitializedPropertyAccessException("transcriptStreamManager");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                // On true, finalText becomes the manager's base text before the mic animation
                // starts, so new text builds on what was kept.
                if (((Boolean) item).booleanValue()) {
                    TranscriptStreamManager transcriptStreamManager = voiceTextInputFragment.transcriptStreamManager;
                    if (transcriptStreamManager != null) {
                        transcriptStreamManager.setBaseText(voiceTextInputFragment.finalText);
                        voiceTextInputFragment.startMicAnimation();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("transcriptStreamManager");
                        throw null;
                    }
                } else {
                    // On false, the field's current text is copied into finalText first, so any
                    // edits become the base for the next round and for kind 0's prefix.
                    String text = voiceTextInputFragment.getBinding().i.getText().toString();
                    voiceTextInputFragment.finalText = text;
                    TranscriptStreamManager transcriptStreamManager = voiceTextInputFragment.transcriptStreamManager;
                    if (transcriptStreamManager != null) {
                        transcriptStreamManager.updateTranscript(text, false);
                        voiceTextInputFragment.stopMicAnimation();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("transcriptStreamManager");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                if (((Boolean) item).booleanValue()) {
                    // Only true triggers handleAsrFinished; false is ignored.
                    voiceTextInputFragment.handleAsrFinished();
                }
                return UnitValue.INSTANCE;
            case 3:
                UiState uiState = (UiState) item;
                // On success the current text is kept as lastSuccessfulText, on error it is
                // cleared to null, and both then revalidate the same text. Any other state changes
                // nothing.
                if (uiState instanceof SuccessState) {
                    voiceTextInputFragment.lastSuccessfulText = voiceTextInputFragment.getBinding().i.getText().toString();
                    voiceTextInputFragment.validateInput(voiceTextInputFragment.getBinding().i.getText().toString());
                } else if (uiState instanceof ErrorState) {
                    voiceTextInputFragment.lastSuccessfulText = null;
                    voiceTextInputFragment.validateInput(voiceTextInputFragment.getBinding().i.getText().toString());
                }
                return UnitValue.INSTANCE;
            default:
                UiState state = (UiState) item;
                // Loading disables binding.c and clears its text, makes binding.k visible (0 is
                // VISIBLE) and disables binding.i.
                if (state instanceof Loading) {
                    voiceTextInputFragment.getBinding().c.setEnabled(false);
                    voiceTextInputFragment.getBinding().c.setText("");
                    voiceTextInputFragment.getBinding().k.setVisibility(0);
                    voiceTextInputFragment.getBinding().i.setEnabled(false);
                } else if (state instanceof SuccessState) {
                    // Success and error both hide binding.k (8 is GONE), re-enable binding.i and
                    // call onRequestFinished before handling the result.
                    voiceTextInputFragment.getBinding().k.setVisibility(8);
                    voiceTextInputFragment.getBinding().i.setEnabled(true);
                    voiceTextInputFragment.getVoiceViewModel().onRequestFinished();
                    Object result = ((SuccessState) state).value;
                    // Only a Long success value leads anywhere; any other value leaves the screen
                    // where it is, with the UI unlocked.
                    Long l = result instanceof Long ? (Long) result : null;
                    if (l != null) {
                        VoiceResultFragment voiceResultFragment = new VoiceResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("TRACE_ID", l.longValue());
                        voiceResultFragment.setArguments(bundle);
                        ViewParent parent = voiceTextInputFragment.requireView().getParent();
                        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        // The result fragment replaces whatever fills this view's parent, falling
                        // back to R.id.fragment_container when the parent is not a ViewGroup.
                        // addToBackStack lets back return to this screen.
                        int id = viewGroup != null ? viewGroup.getId() : R.id.fragment_container;
                        FragmentManager parentFragmentManager = voiceTextInputFragment.getParentFragmentManager();
                        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                        transaction.replace(id, voiceResultFragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                } else if (state instanceof ErrorState) {
                    voiceTextInputFragment.getBinding().k.setVisibility(8);
                    voiceTextInputFragment.getBinding().i.setEnabled(true);
                    voiceTextInputFragment.getVoiceViewModel().onRequestFinished();
                    String message = ((ErrorState) state).exception.getMessage();
                    // The exception message is matched as an exact string: "422" opens the dialog,
                    // while "415" and every other message, including null, show fixed toasts.
                    if (Intrinsics.areEqual(message, "422")) {
                        Bundle linkArgs = new Bundle();
                        // Links are read only when the current remaining-energy state is a success
                        // holding a Profile. Each rel becomes a bundle key for its href, so a
                        // repeated rel keeps the last href.
                        UiState energyState = (UiState) voiceTextInputFragment.getMainViewModel().get_remainingEnergyStateFlow().getValue();
                        Profile profile = null;
                        if (energyState instanceof SuccessState) {
                            Object energyValue = ((SuccessState) energyState).value;
                            if (energyValue instanceof Profile) {
                                profile = (Profile) energyValue;
                            }
                        }
                        if (profile != null) {
                            List<Link> links = profile.getLinks();
                            if (links != null) {
                                for (Link link : links) {
                                    linkArgs.putString(link.getRel(), link.getHref());
                                }
                            }
                        }
                        ItemCartDialogFragment.Companion.getClass();
                        ItemCartDialogFragment itemCartDialogFragment = new ItemCartDialogFragment();
                        // The dialog gets an empty bundle when no profile or no links are found.
                        itemCartDialogFragment.setArguments(linkArgs);
                        itemCartDialogFragment.show(voiceTextInputFragment.getParentFragmentManager(), "ItemCartDialog");
                    } else if (Intrinsics.areEqual(message, "415")) {
                        Context context = voiceTextInputFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        ToastHelper.show(context, "\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632\u0647 ");
                    } else {
                        Context context = voiceTextInputFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        ToastHelper.show(context, "\u0648\u0633\u0637 \u0631\u0627\u0647 \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0627\u0648\u0645\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646!");
                    }
                    // After any error message, the create button text is reset and the field's
                    // text is validated again.
                    voiceTextInputFragment.setupCreateButtonText();
                    voiceTextInputFragment.validateInput(voiceTextInputFragment.getBinding().i.getText().toString());
                } else {
                    // Any other state only hides binding.k, leaving binding.c and binding.i as
                    // they were.
                    voiceTextInputFragment.getBinding().k.setVisibility(8);
                }
                return UnitValue.INSTANCE;
        }
    }
}
