/*
 * Holds every argument of one UiHelpers.AdScreen call so that Compose can rerun it when its scope
 * is invalidated, calling the same function with the same values and the composer it is given.
 */
package app.core

import androidx.compose.runtime.Composer

/** The ad screen's restart: recomposition calls UiHelpers.AdScreen again with its arguments and defaults bits. */
class AdScreenRestart(
    private val mediaUrl: String,
    private val adType: String,
    private val coverUrl: String?,
    private val skipPercent: Int,
    private val adTitle: String,
    private val displayDuration: Int,
    private val description: String,
    private val linkUrl: String?,
    private val onSkip: Action0?,
    private val onPositionChange: Action0?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 into changed sets the force bit before updateChangedFlags, so the rerun is not
        // skipped; defaults passes through unchanged, keeping the same parameters at their default
        // values.
        UiHelpers.AdScreen(
            mediaUrl, adType, coverUrl, skipPercent, adTitle, displayDuration, description, linkUrl, onSkip,
            onPositionChange, composer, ComposeUtils.updateChangedFlags(changed or 1), defaults
        )
    }
}
