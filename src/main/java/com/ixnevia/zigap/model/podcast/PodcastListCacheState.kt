package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep

/**
 * 用于 Podcast 列表缓存的状态数据类。
 * @Keep 确保 ProGuard/R8 混淆不会破坏其字段名。
 */
@Keep
data class PodcastListCacheState(
    val allFetchedPodcasts: List<PodcastItem> = emptyList(),
    val currentServerPage: Int = 1,
    val totalServerPages: Int = 1,
    val totalServerItems: Int = 0
)
