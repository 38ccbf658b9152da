package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep

/**
 * 用于 Episode 缓存的状态数据类。
 */
@Keep
data class EpisodeListCacheState(
    val allFetchedEpisodes: List<EpisodeDetail> = emptyList(),
    val currentServerPage: Int = 1,
    val totalServerPages: Int = 1,
    val totalServerItems: Int = 0,
    val podcastUrl: String? = null
)
