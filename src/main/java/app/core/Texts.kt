package app.core

/** material3's Text with packed colours and units (TextLabels, the app's TextKt.Text), under this name. */
typealias Texts = TextLabels
