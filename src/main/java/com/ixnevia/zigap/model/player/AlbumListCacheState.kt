/*
 * Holds the albums fetched so far and the server paging counters, defaulting to an empty cache at
 * page one.
 */
package com.ixnevia.zigap.model.player

import androidx.annotation.Keep

@Keep
data class AlbumListCacheState(
    val allFetchedAlbums: List<AlbumDetailData> = emptyList(),
    val currentServerPage: Int = 1, 
    val totalServerPages: Int = 1,   
    val totalServerItems: Int = 0    
)
