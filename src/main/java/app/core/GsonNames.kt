package app.core

// The models name their JSON keys with these (gson reads only its own SerializedName); Gson and JsonParser are gson's.
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias Gson = com.google.gson.Gson
typealias JsonParser = com.google.gson.JsonParser
