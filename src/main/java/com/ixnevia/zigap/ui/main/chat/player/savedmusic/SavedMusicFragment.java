/*
 * Hosts the saved-music screen as a Compose view, reads an initial tab index from the fragment
 * arguments, and reaches three view models through lazy delegates built in the constructor. Only
 * the saved-music model is used directly in this class, in onResume; the player and main models
 * are reachable only through their getters. initialTabIndex holds the argument only after onCreate
 * has run, and onResume reloads saved music and episodes every time the fragment returns to the
 * foreground.
 */
package com.ixnevia.zigap.ui.main.chat.player.savedmusic;

import app.core.ComposableAction;
import app.core.HiltInjectedFragment2;
import app.core.KClassLookup;
import app.core.KClassRef;
import app.core.MusicPlayerViewModel;
import app.core.Placeholder;
import app.core.SavedMusicClickHandler;
import app.core.StoreProducerLambda;
import app.core.ValueHolder3;
import app.core.ViewModelLazyDelegate;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.ixnevia.zigap.ui.main.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class SavedMusicFragment extends HiltInjectedFragment2 {
    public static final int $stable = 8;
    /**
     * Argument key for the tab index; code that builds this fragment must use the same key in its
     * arguments Bundle.
     */
    private static final String ARG_INITIAL_TAB_INDEX = "initial_tab_index";
    public static final Placeholder Companion = new Placeholder();
    /**
     * Written only in onCreate, so any read before then, or when no arguments were given, gives 0.
     */
    public int initialTabIndex;
    private final ValueHolder3 viewModelDelegate;
    private final ValueHolder3 playerViewModelDelegate;
    private final ValueHolder3 mainViewModelDelegate;

    public SavedMusicFragment() {
        super();
        // Each delegate takes the view-model class, then the store, factory and extras producers
        // in that order. The producers are created in a different order (store, extras, factory),
        // so keep the argument positions straight when editing.
        KClassRef viewModelClass = KClassLookup.getKClass(SavedMusicViewModel.class);
        StoreProducerLambda viewModelStoreProducer = new StoreProducerLambda(this, 18);
        StoreProducerLambda viewModelExtrasProducer = new StoreProducerLambda(this, 19);
        StoreProducerLambda viewModelFactoryProducer = new StoreProducerLambda(this, 20);
        viewModelDelegate = new ViewModelLazyDelegate(viewModelClass, viewModelStoreProducer,
                viewModelFactoryProducer, viewModelExtrasProducer);
        KClassRef playerViewModelClass = KClassLookup.getKClass(MusicPlayerViewModel.class);
        StoreProducerLambda playerStoreProducer = new StoreProducerLambda(this, 21);
        StoreProducerLambda playerExtrasProducer = new StoreProducerLambda(this, 22);
        StoreProducerLambda playerFactoryProducer = new StoreProducerLambda(this, 23);
        playerViewModelDelegate = new ViewModelLazyDelegate(playerViewModelClass, playerStoreProducer,
                playerFactoryProducer, playerExtrasProducer);
        KClassRef mainViewModelClass = KClassLookup.getKClass(MainViewModel.class);
        StoreProducerLambda mainStoreProducer = new StoreProducerLambda(this, 24);
        StoreProducerLambda mainExtrasProducer = new StoreProducerLambda(this, 25);
        StoreProducerLambda mainFactoryProducer = new StoreProducerLambda(this, 26);
        mainViewModelDelegate = new ViewModelLazyDelegate(mainViewModelClass, mainStoreProducer,
                mainFactoryProducer, mainExtrasProducer);
    }

    public final SavedMusicViewModel getViewModel() {
        return (SavedMusicViewModel) viewModelDelegate.getValue();
    }

    public final MusicPlayerViewModel getPlayerViewModel() {
        return (MusicPlayerViewModel) playerViewModelDelegate.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A Bundle that lacks the key also yields 0, the same as having no Bundle at all.
            initialTabIndex = arguments.getInt(ARG_INITIAL_TAB_INDEX, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The view is built in code instead of inflated, so inflater and container go unused; the
        // content receives this fragment through the handler object.
        ComposeView view = new ComposeView(context, null, 6);
        SavedMusicClickHandler content = new SavedMusicClickHandler(this, 2);
        view.setContent((kotlin.jvm.functions.Function2) new ComposableAction(-892314781, true, content));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If this call is what first creates the view model, its constructor has already started
        // both loads, so each load runs twice on that first resume; later resumes start one of
        // each.
        getViewModel().getSavedMusic();
        getViewModel().fetchSavedEpisodes();
    }
}
