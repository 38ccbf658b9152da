package app.core;

import com.ixnevia.zigap.adapter.FeedbackSuggestionAdapter_Factory;

/** Dagger's instance holder of FeedbackSuggestionAdapter_Factory (the factory has no fields). */
public final class FeedbackSuggestionAdapterHolder {
    public static final FeedbackSuggestionAdapter_Factory INSTANCE = new FeedbackSuggestionAdapter_Factory();

    private FeedbackSuggestionAdapterHolder() {
    }
}
