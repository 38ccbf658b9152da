/*
 * Empty Hilt generated entry point, installed in the fragment component and tied to the force
 * update name dialog fragment that originates it.
 */
package app.core;

import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ForceUpdateNameDialogFragment.class)
@GeneratedEntryPoint
public interface ForceUpdateNameEntryPoint {
}
