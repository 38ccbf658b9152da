package com.ixnevia.zigap.model.podcast

/** The cache key of a chat's episode list, as Kotlin callers import it. */
fun episodeListCacheKey(chatId: String, suffix: String?): String = EpisodeListCacheStateKt.episodeListCacheKey(chatId, suffix)
