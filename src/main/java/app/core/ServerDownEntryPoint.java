/*
 * Marker interface annotated as a Hilt generated entry point, installed in FragmentComponent, with
 * ServerDownFragment as its originating element.
 */
package app.core;

import com.ixnevia.zigap.ui.splash.ServerDownFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ServerDownFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ServerDownEntryPoint {
}
