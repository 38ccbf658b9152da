/*
 * Shows the user's saved bank cards in two tabs, lets the user search them, and offers dialogs to
 * rename, delete or confirm a card, plus a success banner that hides itself. Card lists, loading
 * and processing flags, and messages come from PaymentViewModel2 LiveData, observed on the view
 * lifecycle. selectTab asks the view model to reload whenever the wanted tab's list is not already
 * shown. filterCards narrows originalCards by the search text, pushes the result into the adapter
 * and then calls updateUiState to set visibilities. The view binding exists only between
 * onCreateView and onDestroyView, and setupRecyclerView must run before anything that calls
 * filterCards, since that method uses cardAdapter.
 */
package com.ixnevia.zigap.ui.card.origin;

import app.core.FieldTextWatcher;
import app.core.ScrollLoadListener;
import app.core.dE;
import app.core.er1;
import app.core.pt;
import app.core.sI0;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelKt;
import app.AppDialog;
import app.core.AppUtils;
import app.core.BankCardNameSheet;
import app.CardClickListener;
import app.core.CardDeleter;
import app.CardFragmentCompanion;
import app.core.CardListAdapter;
import app.core.CarouselRelayoutTask;
import app.core.Comparator2;
import app.ConfirmClickListener;
import app.DialogBuilder;
import app.DismissClickListener;
import app.EditNameCallback;
import app.core.ErrorMessages;
import app.core.FinanceBridgesKt;
import app.FragmentCardBinding;
import app.core.HiltFragmentBase;
import app.core.KClassRef;
import app.core.LiveDataObserver;
import app.core.NumberParser;
import app.core.ObservableLiveData;
import app.ObserverCallback;
import app.core.PaymentViewModel2;
import app.core.StringUtils;
import app.TabSelectListener;
import app.core.ValueHolder3;
import app.core.ViewModelFactoryLambda;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.card.BankInfoDto;
import com.ixnevia.zigap.model.card.CardDto;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@AndroidEntryPoint
public final class CardFragment extends HiltFragmentBase {
    /**
     * True while the first tab (index 0) is selected and false for the second. It decides whether
     * the add button is shown, sets the adapter's masked mode, and is the argument passed to
     * setProcessing on reload. It starts as true.
     */
    public boolean isOriginSelected;
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null; getBinding fails
     * outside that window.
     */
    private FragmentCardBinding binding;
    private CardListAdapter cardAdapter;
    /**
     * Yields the PaymentViewModel2 through getValue, built from the class reference and the three
     * producers passed in the constructor.
     */
    private final ValueHolder3 viewModelDelegate;
    /**
     * The unfiltered source that filterCards searches. It starts as an empty list, so a filter run
     * before any cards arrive shows nothing.
     */
    public List<CardDto> originalCards;
    /**
     * The pending hide task for the success banner, kept so it can be removed before a new one is
     * posted or when the view is destroyed.
     */
    private Runnable hideBannerTask;
    public static final CardFragmentCompanion Companion = new CardFragmentCompanion();
    public static final int $stable = 8;

    public CardFragment() {
        KClassRef viewModelClass = er1.a(PaymentViewModel2.class);
        ViewModelFactoryLambda storeProducer = new ViewModelFactoryLambda(this, 9);
        ViewModelFactoryLambda extrasProducer = new ViewModelFactoryLambda(this, 10);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, 11);
        viewModelDelegate = new pt(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        isOriginSelected = true;

        originalCards = EmptyList.INSTANCE;
    }

    /**
     * Objects.requireNonNull throws NullPointerException here if this is called before
     * onCreateView or after onDestroyView.
     */
    public final FragmentCardBinding getBinding() {
        FragmentCardBinding fragmentCardBinding = binding;
        Objects.requireNonNull(fragmentCardBinding);
        return fragmentCardBinding;
    }

    public final PaymentViewModel2 getViewModel() {
        return (PaymentViewModel2) viewModelDelegate.getValue();
    }

    /**
     * Each required child is checked in turn, and i always holds the id being checked. If any
     * lookup returns null, the exception below names that id. For example, a layout without
     * rvCards fails with R.id.rvCards in the message. icSuccess, searchContainer, tabDivider,
     * toolbar and tvTitle are only checked for presence and are not stored in the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        int i = R.id.actionLoadingOverlay;
        ProgressBar progressBar = (ProgressBar) sI0.l(view, R.id.actionLoadingOverlay);
        if (progressBar != null) {
            i = R.id.btn_add_card;
            MaterialCardView materialCardView = (MaterialCardView) sI0.l(view, R.id.btn_add_card);
            if (materialCardView != null) {
                i = R.id.btn_back;
                MaterialCardView btn_back = (MaterialCardView) sI0.l(view, R.id.btn_back);
                if (btn_back != null) {
                    i = R.id.btnCloseSuccess;
                    ImageView imageView = (ImageView) sI0.l(view, R.id.btnCloseSuccess);
                    if (imageView != null) {
                        i = R.id.emptyState;
                        ImageView emptyStateView = (ImageView) sI0.l(view, R.id.emptyState);
                        if (emptyStateView != null) {
                            i = R.id.etSearch;
                            EditText editText = (EditText) sI0.l(view, R.id.etSearch);
                            if (editText != null) {
                                i = R.id.icSuccess;
                                if (((ImageView) sI0.l(view, R.id.icSuccess)) != null) {
                                    i = R.id.pbLoading;
                                    ProgressBar loadingBar = (ProgressBar) sI0.l(view, R.id.pbLoading);
                                    if (loadingBar != null) {
                                        i = R.id.rvCards;
                                        RecyclerView recyclerView = (RecyclerView) sI0.l(view, R.id.rvCards);
                                        if (recyclerView != null) {

                                            i = R.id.searchContainer;
                                            if (((MaterialCardView) sI0.l(view, R.id.searchContainer)) != null) {
                                                i = R.id.successBanner;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) sI0.l(view, R.id.successBanner);
                                                if (constraintLayout != null) {
                                                    i = R.id.tabDivider;
                                                    if (sI0.l(view, R.id.tabDivider) != null) {
                                                        i = R.id.tabLayout;
                                                        TabLayout tabLayout = (TabLayout) sI0.l(view, R.id.tabLayout);
                                                        if (tabLayout != null) {
                                                            i = R.id.toolbar;
                                                            if (((ConstraintLayout) sI0.l(view, R.id.toolbar)) != null) {
                                                                i = R.id.tvSuccessMessage;
                                                                TextView textView = (TextView) sI0.l(view, R.id.tvSuccessMessage);
                                                                if (textView != null) {
                                                                    i = R.id.tvTitle;
                                                                    if (((TextView) sI0.l(view, R.id.tvTitle)) != null) {
                                                                        binding = new FragmentCardBinding((ConstraintLayout) view, progressBar, materialCardView, btn_back, imageView, emptyStateView, editText, loadingBar, recyclerView, constraintLayout, tabLayout, textView);
                                                                        ConstraintLayout root = getBinding().getRoot();
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested checks above failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The banner task is removed before binding is cleared. A task left posted would later call
     * getBinding and throw on the null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hideBannerTask != null) {
            binding.successBanner.removeCallbacks(hideBannerTask);
            hideBannerTask = null;
        }
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupRecyclerView runs first because it creates cardAdapter, which filterCards relies on
        // once search and observers start delivering data.
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        setupSearch();
        setupObservers();
        setupListeners();

        // isOriginSelected already starts as true, so this call reloads only if the current list
        // is null or empty, or if its item fails the origin check in selectTab.
        selectTab(true);
    }

    private final void setupRecyclerView() {
        Context context = requireContext();

        // Indexes 6, 7 and 8 are handed to the adapter in the order shaparak, edit name, delete,
        // matching the adapter's constructor parameters.
        ObserverCallback shaparakCallback = new ObserverCallback(this, 6);
        ObserverCallback editNameCallback = new ObserverCallback(this, 7);
        ObserverCallback deleteCallback = new ObserverCallback(this, 8);

        CardListAdapter adapter = new CardListAdapter(context,
                shaparakCallback,
                editNameCallback,
                deleteCallback);

        cardAdapter = adapter;

        requireContext();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        getBinding().rvCards.setLayoutManager(linearLayoutManager);

        RecyclerView recyclerView = getBinding().rvCards;
        CardListAdapter cardListAdapter = cardAdapter;
        recyclerView.setAdapter(cardListAdapter);

        // The scroll listener receives the same layout manager that the RecyclerView uses.
        ScrollLoadListener scrollListener = new ScrollLoadListener(linearLayoutManager, this, 0);
        getBinding().rvCards.addOnScrollListener(scrollListener);
    }

    private final void setupSearch() {
        // Every text change goes to FieldTextWatcher with index 0 and this fragment.
        getBinding().etSearch.addTextChangedListener(new FieldTextWatcher(0, this));
    }

    /**
     * Every observer is bound to the view lifecycle owner rather than the fragment, so callbacks
     * stop once the view is destroyed and never reach a null binding.
     */
    private final void setupObservers() {
        ObservableLiveData bankInfoLiveData = getViewModel().bankInfoListView;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ObserverCallback observerCallback = new ObserverCallback(this, 0);

        bankInfoLiveData.observe(viewLifecycleOwner, new LiveDataObserver(1, observerCallback));

        ObservableLiveData loadingStateLiveData = getViewModel().loadingStateView;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        ObserverCallback loadingCallback = new ObserverCallback(this, 1);

        loadingStateLiveData.observe(loadingOwner, new LiveDataObserver(1, loadingCallback));

        ObservableLiveData processingStateLiveData = getViewModel().processingStateView;
        LifecycleOwner processingOwner = getViewLifecycleOwner();
        ObserverCallback processingCallback = new ObserverCallback(this, 2);

        processingStateLiveData.observe(processingOwner, new LiveDataObserver(1, processingCallback));

        ObservableLiveData errorMessageLiveData = getViewModel().errorMessage;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        ObserverCallback errorCallback = new ObserverCallback(this, 3);

        errorMessageLiveData.observe(errorOwner, new LiveDataObserver(1, errorCallback));

        ObservableLiveData successMessageLiveData = getViewModel().successMessage;
        LifecycleOwner successOwner = getViewLifecycleOwner();
        ObserverCallback successCallback = new ObserverCallback(this, 4);

        successMessageLiveData.observe(successOwner, new LiveDataObserver(1, successCallback));

        ObservableLiveData cardDeletedLiveData = getViewModel().cardDeleted;
        LifecycleOwner deletedOwner = getViewLifecycleOwner();
        ObserverCallback deletedCallback = new ObserverCallback(this, 5);

        cardDeletedLiveData.observe(deletedOwner, new LiveDataObserver(1, deletedCallback));

        // A card saved on the add screen over this list: the add screen closes and this tab's cards
        // load again.
        CardFlowCoordinator.pendingSaveNavigation.observe(getViewLifecycleOwner(), pending -> {
            Fragment top = getParentFragmentManager().findFragmentById(R.id.container);
            // All three conditions must hold: the flag is true, the top of R.id.container is an
            // AddCardFragment, and that screen's successState is TRUE. Boolean.TRUE.equals treats
            // a null successState as not saved.
            if (!pending || !(top instanceof AddCardFragment)
                    || !Boolean.TRUE.equals(((AddCardFragment) top).getViewModel().successState.getValue())) return;
            // The flag is cleared before popping, so a later emission of the same value does not
            // pop a second screen.
            CardFlowCoordinator.setPendingSaveNavigation(false);
            getParentFragmentManager().popBackStack();
            // Reloads the tab that was active before the add screen opened.
            getViewModel().setProcessing(true, isOriginSelected);
        });
    }

    private final void setupListeners() {
        getBinding().btnCloseSuccess.setOnClickListener(new CardClickListener(this, 0));
        getBinding().btnAddCard.setOnClickListener(new CardClickListener(this, 1));
        getBinding().btnBack.setOnClickListener(new CardClickListener(this, 2));
        getBinding().tabLayout.addOnTabSelectedListener(new TabSelectListener(0, this));
    }

    /**
     * Maps origin to tab index 0 and anything else to 1. The tab is selected only when its
     * position differs, so calling this with the tab already shown changes no selection.
     */
    public final void selectTab(boolean isOrigin) {
        int tabIndex = !isOrigin ? 1 : 0;

        if (getBinding().tabLayout.getSelectedTabPosition() != tabIndex) {
            TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(tabIndex);
            if (tabAt != null) {
                TabLayout tabLayout = tabAt.parent;
                // A tab whose parent is null is not attached to a TabLayout and cannot be
                // selected, so this throws instead.
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tabLayout.selectTab(tabAt, true);
            }
        }

        List<CardDto> currentList = (List<CardDto>) getViewModel().bankInfoListView.getValue();
        // A mismatch exists only when the list is non-empty and the item that dE.t0 returns has an
        // isOrigin value different from the requested tab.
        boolean stateMismatch = (currentList != null && !currentList.isEmpty() &&
                                 ((CardDto) dE.t0(currentList)).isOrigin() != isOrigin);

        // Reload unless this tab already shows a non-empty list of the matching kind.
        if (isOriginSelected != isOrigin || stateMismatch || currentList == null || currentList.isEmpty()) {

            // Example: moving from the first tab to the second makes isOriginSelected (true)
            // differ from isOrigin (false), so the field is updated and the reload below runs.
            isOriginSelected = isOrigin;

            // Clearing the search keeps the new tab's list from being filtered by the previous
            // tab's query.
            Editable text = getBinding().etSearch.getText();
            if (text != null) {
                text.clear();
            }

            getViewModel().setProcessing(true, isOrigin);
        }
    }

    /**
     * Visibility codes follow View: 0 is VISIBLE and 8 is GONE. cards is the filtered list, while
     * originalCards is the full one. During a first load (loading true and originalCards empty),
     * both the list and the empty state are hidden. When loading is false and cards is empty, the
     * empty state is shown. The small progress bar shows only while loading with cards already on
     * screen.
     */
    public final void updateUiState(List<CardDto> cards) {
        Object obj = getViewModel().loadingStateView.getValue();
        Boolean bool = Boolean.TRUE;
        boolean isLoading = Objects.equals(obj, bool);

        boolean isProcessing = Objects.equals(getViewModel().processingStateView.getValue(), bool);

        boolean isNotEmpty = !cards.isEmpty();

        // The full overlay follows processingStateView, which the delete confirmation sets to
        // true.
        getBinding().actionLoadingOverlay.setVisibility(isProcessing ? 0 : 8);
        getBinding().pbLoading.setVisibility((isLoading && isNotEmpty) ? 0 : 8);
        // Only the first tab offers the add-card button.
        getBinding().btnAddCard.setVisibility(isOriginSelected ? 0 : 8);

        if (isLoading && originalCards.isEmpty()) {
            getBinding().rvCards.setVisibility(8);
            getBinding().emptyState.setVisibility(8);
        } else {
            if (isNotEmpty) {
                getBinding().rvCards.setVisibility(0);
                getBinding().emptyState.setVisibility(8);
            } else {
                getBinding().rvCards.setVisibility(8);
                getBinding().emptyState.setVisibility(0);
            }
        }
    }

    /**
     * A query that is blank after trimming shows all of originalCards. Otherwise each card is
     * checked in order against its card number, then the holder name, then the bank name, and the
     * first match ends the checks. Only the card number comparison uses digit-normalized,
     * space-free text on both sides. Names are compared against the raw query.
     */
    public final void filterCards(String query) {
        List<CardDto> cardDtoList;

        if (StringUtils.trim(query).toString().length() == 0) {
            cardDtoList = originalCards;
        } else {
            // Example: the query "۶۰۳۷ 99" becomes "6037 99" and then "603799", which matches a
            // card stored as "6037 9912 ...".
            String normalizedQuery = toEnglishDigits(query);
            String cleanQuery = NumberParser.replace(normalizedQuery, " ", "");

            ArrayList<CardDto> matchedCards = new ArrayList<>();
            for (CardDto card : originalCards) {
                boolean matches = false;

                String cleanCardNumber = NumberParser.replace(toEnglishDigits(card.getCardNumber()), " ", "");
                if (StringUtils.contains(cleanCardNumber, cleanQuery, false)) {
                    matches = true;
                }
                else {
                    String holderName = card.getCardHolderName();
                    // A null holder name or a card without bank info or bank name never matches on
                    // that field.
                    if (holderName != null && StringUtils.contains(holderName, query, false)) {
                        matches = true;
                    }
                    else {
                        BankInfoDto bankInfo = card.getBankInfo();
                        if (bankInfo != null) {
                            String bankName = bankInfo.getBankName();
                            if (bankName != null && StringUtils.contains(bankName, query, false)) {
                                matches = true;
                            }
                        }
                    }
                }
                if (matches) {
                    matchedCards.add(card);
                }
            }
            cardDtoList = matchedCards;
        }

        CardListAdapter cardListAdapter = cardAdapter;

        boolean isOrigin = isOriginSelected;

        // Masked mode is on for the first tab and off for the second.
        cardListAdapter.maskedMode = isOrigin;
        // The adapter receives the list returned by dE.L0 with Comparator2(8), not cardDtoList
        // itself.
        cardListAdapter.cards = dE.L0(cardDtoList, new Comparator2(8));
        // The whole list is redrawn, because the filtered result can differ from the previous one
        // at any position.
        cardListAdapter.notifyDataSetChanged();

        // The filtered list is passed on, so a search with no matches shows the empty state even
        // when originalCards has cards.
        updateUiState(cardDtoList);
    }

    // Persian and Arabic-Indic digits become ASCII digits.
    private final String toEnglishDigits(String input) {
        // Builds one Character per input character, so the output keeps the input's length.
        // Characters that are not digits pass through unchanged. Example: "۱2٣" gives '1', '2',
        // '3', and the result of dE.y0 on that list is returned.
        ArrayList<Character> digits = new ArrayList<>(input.length());
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);

            Character ownedValue = c == '۰' ? '0' :
                    (c == '۱') ? '1' :
                            (c == '۲') ? '2' :
                                    (c == '۳') ? '3' :
                                            (c == '۴') ? '4' :
                                                    (c == '۵') ? '5' :
                                                            (c == '۶') ? '6' :
                                                                    (c == '۷') ? '7' : (c == '۸') ? '8' : (c == '۹') ? '9' : (c == '٠') ? '0' : (c == '١') ? '1' : (c == '٢') ? '2' : (c == '٣') ? '3' : (c == '٤') ? '4' : (c == '٥') ? '5' : (c == '٦') ? '6' : (c == '٧') ? '7' : (c == '٨') ? '8' : (c == '٩') ? '9' : Character.valueOf(c);

            digits.add(ownedValue);
            i++;
        }
        return dE.y0(digits, "", null, null, null, 62);
    }

    /**
     * The add screen replaces this fragment in R.id.container and is put on the back stack. The
     * popBackStack in the save observer relies on that entry to return here.
     */
    private final void navigateToAddCard() {
        FragmentManager parentFragmentManager = getParentFragmentManager();

        FragmentTransaction beginTransaction = ErrorMessages.createTransaction(parentFragmentManager, parentFragmentManager);
        beginTransaction.replace(R.id.container, new AddCardFragment(), null);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * A null holder name and a missing bank info or logo URL both fall back to "". The card number
     * is passed unchanged, and EditNameCallback receives the card with index 1.
     */
    public final void showEditCardNameBottomSheet(CardDto card) {
        String holderName = card.getCardHolderName();
        if (holderName == null) {
            holderName = "";
        }
        String cardNumber = card.getCardNumber();
        BankInfoDto bankInfo = card.getBankInfo();
        String logoUrl = "";
        if (bankInfo != null) {
            String url = bankInfo.getLogoUrl();
            if (url != null) {
                logoUrl = url;
            }
        }
        EditNameCallback positiveCallback = new EditNameCallback(this, card, 1);
        new BankCardNameSheet(holderName, cardNumber, logoUrl, positiveCallback).show(getChildFragmentManager(), "EditCardName");
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The background is made
     * transparent before show, so the layout's own background is what appears. Width -1
     * (MATCH_PARENT) and height -2 (WRAP_CONTENT) are applied after show.
     */
    public final void showDeleteDialog(CardDto card) {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_card, null);
        DialogBuilder builder = new DialogBuilder(requireContext()).setView(dialogView);
        builder.params.cancelable = false;
        AppDialog dialog = builder.create();
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(dialog, 2));
        // Its argument order (this, card, dialog) differs from the shaparak dialog's, so a
        // different ConfirmClickListener constructor is used.
        dialogView.findViewById(R.id.btnRegister).setOnClickListener(new ConfirmClickListener(this, card, dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        Window shownWindow = dialog.getWindow();
        if (shownWindow != null) {
            shownWindow.setLayout(-1, -2);
        }
    }

    /**
     * Built the same way as the delete dialog, with its own layout and a DismissClickListener
     * index of 1 instead of 2.
     */
    public final void showShaparakDialog(CardDto card) {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_shaparak_info, null);
        DialogBuilder builder = new DialogBuilder(requireContext()).setView(dialogView);
        builder.params.cancelable = false;
        AppDialog dialog = builder.create();
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(dialog, 1));
        dialogView.findViewById(R.id.btnRegister).setOnClickListener(new ConfirmClickListener(card, this, dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        Window shownWindow = dialog.getWindow();
        if (shownWindow != null) {
            shownWindow.setLayout(-1, -2);
        }
    }

    /**
     * The message replaces any earlier text and the banner is shown at once.
     */
    public final void showSuccessBanner(String message) {
        getBinding().tvSuccessMessage.setText(message);
        getBinding().successBanner.setVisibility(0);
        // CarouselRelayoutTask(6, this) runs 4000 ms later on the banner's message queue. Each
        // call removes the earlier pending task before posting a new one.
        if (hideBannerTask != null) {
            getBinding().successBanner.removeCallbacks(hideBannerTask);
        }
        hideBannerTask = new CarouselRelayoutTask(6, this);
        getBinding().successBanner.postDelayed(hideBannerTask, 4000L);
    }

    /**
     * Null gives "", and any input shorter than 16 characters is returned unchanged. The length is
     * checked before spaces are removed. Example: "6037 9912 3456" (14 characters) comes back as
     * is, while "6037 9912 3456 7890" (19 characters) is cleaned to 16 digits and becomes "603799
     * ****** " followed by the result of StringUtils.takeLast.
     */
    public final String maskCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.length() == 0 || cardNumber.length() < 16) {
            return cardNumber == null ? "" : cardNumber;
        }

        String clean = NumberParser.replace(cardNumber, " ", "");

        String first6 = StringUtils.take(6, clean);
        String last4 = StringUtils.takeLast(clean);

        return first6 + " ****** " + last4;
    }

    /**
     * Back press goes through the activity's OnBackPressedDispatcher, so registered back callbacks
     * still run. Nothing happens when the fragment is detached.
     */
    public static final void setupListeners$lambda$4(CardFragment this$0, View it) {
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }

    public static final void setupListeners$lambda$3(CardFragment this$0, View it) {
        this$0.navigateToAddCard();
    }

    /**
     * Hides the banner at once without removing the pending hide task.
     */
    public static final void setupListeners$lambda$2(CardFragment this$0, View it) {
        this$0.getBinding().successBanner.setVisibility(8);
    }

    public static final void showDeleteDialog$lambda$5(AppDialog $dialog, View it) {
        $dialog.dismiss();
    }

    /**
     * processingState is set to true before the coroutine starts, so the overlay appears at once.
     * CardDeleter runs in the view model's scope with the card id and is not tied to this view.
     * The dialog closes without waiting for the deletion to finish.
     */
    public static final void showDeleteDialog$lambda$6(CardFragment this$0, CardDto card, AppDialog $dialog, View it) {
        PaymentViewModel2 viewModel = this$0.getViewModel();
        int id = card.getId();
        Boolean bool = Boolean.TRUE;
        viewModel.processingState.setValue(bool);
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new CardDeleter(viewModel, id, null),
            3);
        $dialog.dismiss();
    }

    public static final void showShaparakDialog$lambda$7(AppDialog $dialog, View it) {
        $dialog.dismiss();
    }

    public static final void showShaparakDialog$lambda$8(CardDto card, CardFragment this$0, AppDialog $dialog, View it) {
        // Passes 0L, the card id as a string, and the card id as an int.
        this$0.getViewModel().confirmTransaction(0L, String.valueOf(card.getId()), card.getId());
        $dialog.dismiss();
    }

    /**
     * Body of the posted banner task. onDestroyView removes it first, so it never runs against a
     * null binding.
     */
    public static final void showSuccessBanner$lambda$1(CardFragment this$0) {
        this$0.getBinding().successBanner.setVisibility(8);
    }

}
