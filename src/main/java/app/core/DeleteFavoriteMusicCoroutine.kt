/*
 * Collects the model's deleteFavoriteMusic flow into a CaseContinuation given the context, the
 * number 10 and the model.
 */
package app.core

import android.content.Context
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

suspend fun deleteFavoriteMusicCoroutine(
    model: SavedMusicViewModel,
    context: Context
) {
    model.deleteFavoriteMusic.collect(CaseContinuation(context, 10,  model))
}
