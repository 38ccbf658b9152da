/*
 * Empty entry point interface installed in Hilt's fragment component, with SavedMusicFragment
 * named as its originating element.
 */
package app.core;

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SavedMusicFragment.class)
@GeneratedEntryPoint
public interface SavedMusicEntryPoint {
}
