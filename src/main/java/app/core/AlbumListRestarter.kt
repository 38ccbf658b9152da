package app.core

import androidx.compose.runtime.Composer
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel

/** Restarts MiscUtils.AlbumListScreen with all its arguments (the composer and changed flags). */
class AlbumListRestarter(
    @JvmField val chat: Chat,
    @JvmField val onAlbumClick: SuspendFunction2,
    @JvmField val modifier: UiModifier?,
    @JvmField val canRegenerate: Boolean,
    @JvmField val showActions: Boolean,
    @JvmField val viewModel: MainViewModel,
    @JvmField val onCopyClick: ai0,
    @JvmField val onShareClick: ai0,
    @JvmField val onTtsClick: ai0,
    @JvmField val onFeedbackClick: ai0,
    @JvmField val onRegenerateClick: ai0,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaultMask: Int,
    @JvmField val kind: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        MiscUtils.AlbumListScreen(
            chat, onAlbumClick, modifier, canRegenerate, showActions, viewModel, onCopyClick, onShareClick, onTtsClick,
            onFeedbackClick, onRegenerateClick, composer, ComposeUtils.updateChangedFlags(changed or 1),
            ComposeUtils.updateChangedFlags(changed1), defaultMask,
        )
    }
}
