package app.core

import androidx.compose.ui.layout.ContentScale

/** Compose UI's content scales. */
object ContentScales {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}
