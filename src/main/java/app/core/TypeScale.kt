package app.core

/** material3's Typography, as MiscUtils' composables read it from the theme. */
typealias TypeScale = androidx.compose.material3.Typography
