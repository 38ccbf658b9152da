/*
 * Declares the entry point that Hilt installs in the fragment component, through which
 * FeedbackFragment's fields are injected.
 */
package com.ixnevia.zigap.ui.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for FeedbackFragment: its suggestion adapter. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackFragment_GeneratedInjector {
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
