/*
 * Interface with no methods, annotated so Hilt generates an entry point for SupportFragment in the
 * fragment component.
 */
package app.core;

import com.ixnevia.zigap.ui.support.SupportFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SupportFragmentEntryPoint {
}
