/*
 * Empty Hilt entry point installed in the fragment component, with ChargeFactorFragment as its
 * originating element. It declares no accessors.
 */
package app.core;

import com.ixnevia.zigap.ui.charge.ChargeFactorFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ChargeFactorFragment.class)
public interface ChargeFactorEntryPoint {
}
