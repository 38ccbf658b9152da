package app.core

/** The models' JSON key annotation under this name: gson's SerializedName (see GsonNames.kt). */
typealias JsonName = com.google.gson.annotations.SerializedName
