/*
 * javax.inject Provider whose index, fixed at construction, picks which of four screen objects get
 * builds. Every call pulls a Repository, a LayoutInflater and a ScopeProvider from the three
 * wrapped providers and constructs a new object, so nothing is cached between calls. If a provider
 * supplies a value of another type, its cast fails with ClassCastException.
 */
package app.core;

import android.view.LayoutInflater;
import javax.inject.Provider;

public final class ScreenProvider implements Provider {
    public final int index;
    public final Provider dependencyProvider;
    public final Provider inflaterProvider;
    public final Provider settingsProvider;


    public ScreenProvider(Provider dependencyProvider, Provider inflaterProvider, Provider settingsProvider, int index) {
        this.index = index;
        this.dependencyProvider = dependencyProvider;
        this.inflaterProvider = inflaterProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Index 0 builds ChatPresenter, 1 builds CardViewRenderer, 2 builds AudioPresenter, and
        // any other value builds AudioPresenterImpl.
        switch (index) {
            case 0:
                Repository repo1 = (Repository) this.dependencyProvider.get();
                LayoutInflater inflater1 = (LayoutInflater) this.inflaterProvider.get();
                ScopeProvider settings1 = (ScopeProvider) this.settingsProvider.get();

                return new ChatPresenter(repo1, inflater1, settings1);

            case 1:
                Repository repo = (Repository) this.dependencyProvider.get();
                LayoutInflater inflater = (LayoutInflater) this.inflaterProvider.get();
                ScopeProvider settings = (ScopeProvider) this.settingsProvider.get();

                CardViewRenderer cardViewRenderer = new CardViewRenderer(repo, inflater, settings);
                // rootView is a ListenerCallback built with 2 and the renderer itself, so it can
                // only be assigned after the constructor returns the renderer.
                cardViewRenderer.rootView = new ListenerCallback(2, cardViewRenderer);
                return cardViewRenderer;

            case 2:
                Repository repo2 = (Repository) this.dependencyProvider.get();
                LayoutInflater inflater2 = (LayoutInflater) this.inflaterProvider.get();
                ScopeProvider settings2 = (ScopeProvider) this.settingsProvider.get();


                return new AudioPresenter(repo2, inflater2, settings2);

            default:
                Repository repo3 = (Repository) this.dependencyProvider.get();
                LayoutInflater inflater3 = (LayoutInflater) this.inflaterProvider.get();
                ScopeProvider settings3 = (ScopeProvider) this.settingsProvider.get();

                AudioPresenterImpl audioPresenter = new AudioPresenterImpl(repo3, inflater3, settings3);

                // Likewise, a ListenerCallback built with 4 and the presenter is assigned as the
                // presenter's callback after construction.
                audioPresenter.callback = new ListenerCallback(4, audioPresenter);

                return audioPresenter;
        }
    }
}
