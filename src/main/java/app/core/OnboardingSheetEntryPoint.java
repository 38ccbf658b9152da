/*
 * Empty Hilt entry point installed in the fragment component and tied to
 * OnboardingBottomSheetFragment through its originating-element annotation.
 */
package app.core;

import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnboardingBottomSheetFragment.class)
@GeneratedEntryPoint
public interface OnboardingSheetEntryPoint {}
