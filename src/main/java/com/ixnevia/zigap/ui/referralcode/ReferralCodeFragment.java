/*
 * Builds the referral-code screen. onCreateView inflates the layout, checks that every required
 * child view exists and keeps five of them in binding. onViewCreated then wires the back button
 * and the send button, sets up a two-tab pager without swiping, and launches ReferralLinkObserver
 * in the lifecycle scope. The send button asks the ReferralCodeViewModel, reached through the lazy
 * delegate, to run getLink in its own scope. Every helper reads binding, so each must run after
 * onCreateView has set it; before that, each one throws through
 * Intrinsics.throwUninitializedPropertyAccessException.
 */
package com.ixnevia.zigap.ui.referralcode;

import app.core.AppState;
import app.core.BaseFragment6;
import app.core.ClickListener;
import app.core.CoroutineLauncher;
import app.core.FragmentCompanion2;
import app.core.FragmentReferralCodeBinding;
import app.core.Intrinsics;
import app.core.KClassRef;
import androidx.lifecycle.Lifecycle;
import app.core.LongClickConsumer;
import app.core.ReferralLinkObserver;
import app.core.ReferralPagerAdapter;
import app.core.ReflectionFactory;
import app.core.StoreProducerLambda;
import app.core.TabConfigurationLambda;
import app.core.TabSelectionListener;
import app.core.ToastHelper;
import app.core.ValueHolder3;
import app.core.ViewFinder;
import app.core.ViewModelLazy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
public final class ReferralCodeFragment extends BaseFragment6 {
    public static final int $stable = 8;
    public static final FragmentCompanion2 Companion = new FragmentCompanion2();
    /**
     * Assigned in onCreateView. Every method below reads it, and each throws through
     * Intrinsics.throwUninitializedPropertyAccessException while it is still null.
     */
    public FragmentReferralCodeBinding binding;
    /**
     * Holds the adapter created in bindPager. It is replaced with a new instance each time
     * bindPager runs.
     */
    private ReferralPagerAdapter pagerAdapter;
    /**
     * Built once in the constructor; getViewModel casts the value it yields to
     * ReferralCodeViewModel.
     */
    private final ValueHolder3 viewModel$delegate;

    /**
     * The three producers are created in one order but passed to ViewModelLazy as store, factory,
     * then extras. The argument order must follow ViewModelLazy's constructor, not the order of
     * the declarations here.
     */
    public ReferralCodeFragment() {
        KClassRef viewModelClass = ReflectionFactory.getOrCreateKotlinClass(ReferralCodeViewModel.class);
        StoreProducerLambda storeProducer = new StoreProducerLambda(this, 9);
        StoreProducerLambda extrasProducer = new StoreProducerLambda(this, 10);
        StoreProducerLambda factoryProducer = new StoreProducerLambda(this, 11);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final ReferralCodeViewModel getViewModel() {
        // The cast holds because the delegate was built for ReferralCodeViewModel.class in the
        // constructor; building it for another class would make this line throw
        // ClassCastException.
        return (ReferralCodeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Wraps the text in an ACTION_SEND plain-text intent inside a chooser with a null title, so
     * the user picks the receiving app. The context is dereferenced without a check, so it must
     * not be null.
     */
    public final void shareText(String text, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and with attachToRoot false, because the fragment manager
        // attaches the returned root itself. The viewGroup argument is not used.
        View inflate = layoutInflater.inflate(R.layout.fragment_referral_code, null, false);
        // i always holds the id of the view being looked up. When a lookup returns null, the final
        // throw names that exact resource; for example, if only txt_gift is absent from the
        // layout, the message names txt_gift.
        int i = R.id.btn_back_referral_code;
        AppCompatImageView backReferral = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.btn_back_referral_code);
        if (backReferral != null) {
            i = R.id.btn_send_referral;
            MaterialButton sendReferral = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btn_send_referral);
            if (sendReferral != null) {
                i = R.id.constraintLayout3;
                // This view and the others tested only with != null are checked for presence but
                // not kept in the binding. Removing any of them from the layout makes onCreateView
                // throw.
                if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.constraintLayout3)) != null) {
                    i = R.id.containerList;
                    if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.containerList)) != null) {
                        i = R.id.container_referral_code;
                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.container_referral_code)) != null) {
                            i = R.id.imageAttach;
                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageAttach)) != null) {
                                i = R.id.imageGift;
                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageGift)) != null) {
                                    i = R.id.imagePerson;
                                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imagePerson)) != null) {
                                        i = R.id.imageView4;
                                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView4)) != null) {
                                            i = R.id.pager;
                                            ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.pager);
                                            if (pager != null) {
                                                i = R.id.tab_layout;
                                                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tab_layout);
                                                if (tabLayout != null) {
                                                    i = R.id.text_view_referral_code;
                                                    if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.text_view_referral_code)) != null) {
                                                        i = R.id.toolbar_referral_code;
                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar_referral_code)) != null) {
                                                            i = R.id.txt_attach;
                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_attach)) != null) {
                                                                i = R.id.txt_desc_energy_friend;
                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_desc_energy_friend)) != null) {
                                                                    i = R.id.txt_desc_friend;
                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_desc_friend)) != null) {
                                                                        i = R.id.txt_friend;
                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_friend)) != null) {
                                                                            i = R.id.txt_gift;
                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_gift)) != null) {
                                                                                i = R.id.txt_person;
                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_person)) != null) {
                                                                                    // The inflated root must itself be a
                                                                                    // ConstraintLayout, or this cast throws
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                    // Only the root, the back and send buttons, the
                                                                                    // pager and the tab layout are kept in the binding.
                                                                                    this.binding = new FragmentReferralCodeBinding(rootLayout, backReferral, sendReferral, pager, tabLayout);
                                                                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                                    ToastHelper.prepareRoot(rootLayout);
                                                                                    FragmentReferralCodeBinding fragmentReferralCodeBinding = this.binding;
                                                                                    if (fragmentReferralCodeBinding != null) {
                                                                                        ConstraintLayout constraintLayout4 = fragmentReferralCodeBinding.rootView;
                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "getRoot(...)");
                                                                                        return constraintLayout4;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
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
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the id
        // left in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The helpers run after the superclass call and depend on binding, which onCreateView has
        // set by this point. bindPager also needs the activity, since it calls requireActivity.
        ReferralCodeFragment.super.onViewCreated(view, savedInstanceState);
        bindBackPress();
        getLink();
        bindPager();
        bindGetLinkFlow();
    }

    private final void bindBackPress() {
        FragmentReferralCodeBinding fragmentReferralCodeBinding = this.binding;
        if (fragmentReferralCodeBinding != null) {
            fragmentReferralCodeBinding.btnBackReferralCode.setOnClickListener(new ClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static final void bindBackPress$lambda$4(ReferralCodeFragment referralCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(referralCodeFragment, "this$0");
        // requireActivity throws IllegalStateException if the click arrives while the fragment is
        // not attached. Otherwise the activity's back handling runs as if the system back key had
        // been pressed.
        referralCodeFragment.requireActivity().onBackPressed();
    }

    private final void bindGetLinkFlow() {
        // lifecycleScope belongs to the fragment, not to its view. Each call of onViewCreated
        // therefore launches another ReferralLinkObserver coroutine, and each one is cancelled
        // only when the fragment's lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ReferralLinkObserver(this, null), 3);
    }

    private final void bindPager() {
        final FragmentReferralCodeBinding fragmentReferralCodeBinding = this.binding;
        if (fragmentReferralCodeBinding != null) {
            // ReferralPagerAdapter receives the activity's support fragment manager, not this
            // fragment's child manager, together with this fragment's own lifecycle.
            // requireActivity throws IllegalStateException if the fragment is not attached.
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            final ReferralPagerAdapter it = new ReferralPagerAdapter(supportFragmentManager, lifecycle);
            this.pagerAdapter = it;
            ViewPager2 viewPager = fragmentReferralCodeBinding.pager;
            viewPager.setAdapter(it);
            // With user input disabled, the pager cannot be swiped, so pages change only through
            // tab selection or from code.
            viewPager.setUserInputEnabled(false);
            FragmentReferralCodeBinding fragmentReferralCodeBinding2 = this.binding;
            if (fragmentReferralCodeBinding2 != null) {
                TabConfigurationLambda configurationStrategy = new TabConfigurationLambda(11, viewPager);
                TabLayout tabLayout = fragmentReferralCodeBinding2.tabLayout;
                // The mediator's fields are set and its attach steps are run inline. The adapter
                // must already be on viewPager, so setAdapter has to stay above this point.
                // Material's TabLayoutMediator.attach(), which the screen inlined through the mediator's
                // private fields: the tabs follow the pager and its adapter, and a tab selects its page.
                new TabLayoutMediator(tabLayout, viewPager, configurationStrategy).attach();
                FragmentReferralCodeBinding fragmentReferralCodeBinding3 = this.binding;
                if (fragmentReferralCodeBinding3 != null) {
                    // The tab count is read after attach because attach creates the tabs from the
                    // adapter. Only the tabs that exist at this point get the long-click listener.
                    int tabCount = fragmentReferralCodeBinding3.tabLayout.getTabCount();
                    // Swallow long clicks on every tab
                    for (int i3 = 0; i3 < tabCount; i3++) {
                        FragmentReferralCodeBinding fragmentReferralCodeBinding4 = this.binding;
                        if (fragmentReferralCodeBinding4 != null) {
                            // Both the tab and its view are null-checked before the listener is
                            // set, so a missing tab or view is skipped rather than failing.
                            TabLayout.Tab h = fragmentReferralCodeBinding4.tabLayout.getTabAt(i3);
                            if (h != null) {
                                View tabView = h.view;
                                if (tabView != null) {
                                    tabView.setOnLongClickListener(new LongClickConsumer(0));
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentReferralCodeBinding fragmentReferralCodeBinding5 = this.binding;
                    if (fragmentReferralCodeBinding5 != null) {
                        fragmentReferralCodeBinding5.tabLayout.addOnTabSelectedListener(new TabSelectionListener());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Titles tab 0 from the policyCache entry "success_referral" and tab 1 from "success_send". If
     * an entry is missing or its value is null, the string resource of the same name is loaded
     * through the pager's context. Any other position leaves the tab text as it was; for example,
     * a third page would get a tab with no title from this method.
     */
    private static final void bindPager$lambda$2$lambda$0(final ViewPager2 viewPager2, final TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(viewPager2, "$this_with");
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position == 0) {
            // The cast assumes policyCache stores a Language under this key; a value of any other
            // type throws ClassCastException here.
            Language firstTab = (Language) AppState.policyCache.get("success_referral");
            String text1Value;
            if (firstTab == null || (text1Value = firstTab.getValue()) == null) {
                // The resource is resolved through the pager's context, so the fallback text
                // follows that context's configuration.
                text1Value = viewPager2.getContext().getString(R.string.success_referral);
            }
            tab.setText(text1Value);
        } else if (position == 1) {
            Language secondTab = (Language) AppState.policyCache.get("success_send");
            String tab2Value;
            if (secondTab == null || (tab2Value = secondTab.getValue()) == null) {
                tab2Value = viewPager2.getContext().getString(R.string.success_send);
            }
            tab.setText(tab2Value);
        }
    }

    /**
     * Returning true marks the long click as handled, so no other long-click handling runs for the
     * tab view.
     */
    private static final boolean bindPager$lambda$2$lambda$1(View it) {
        return true;
    }

    /**
     * Only attaches the send button's click listener. The link request itself starts later, when
     * the button is clicked.
     */
    private final void getLink() {
        FragmentReferralCodeBinding fragmentReferralCodeBinding = this.binding;
        if (fragmentReferralCodeBinding != null) {
            fragmentReferralCodeBinding.btnSendReferral.setOnClickListener(new ClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static final void getLink$lambda$5(ReferralCodeFragment referralCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(referralCodeFragment, "this$0");
        // Each click launches a new view-model coroutine, and the returned Job is dropped, so
        // requests from repeated clicks can overlap.
        referralCodeFragment.getViewModel().getLink();
    }

    /**
     * These public static methods forward to the private handlers above, passing their arguments
     * through unchanged, so code outside this class can call them. This one always returns true.
     */
    public static boolean onTabLongClick(View view) {
        return bindPager$lambda$2$lambda$1(view);
    }

    public static void onSendReferralClick(ReferralCodeFragment fragment, View view) {
        getLink$lambda$5(fragment, view);
    }

    public static void configureTab(ViewPager2 pager, TabLayout.Tab tab, int position) {
        bindPager$lambda$2$lambda$0(pager, tab, position);
    }

    public static void onBackClick(ReferralCodeFragment fragment, View view) {
        bindBackPress$lambda$4(fragment, view);
    }
}
