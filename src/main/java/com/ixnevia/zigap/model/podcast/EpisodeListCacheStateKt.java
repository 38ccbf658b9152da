/*
 * Builds a cache key as chatId, then "::", then suffix, so ("a", null) gives "a::"; a null chatId
 * throws.
 */
package com.ixnevia.zigap.model.podcast;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeListCacheStateKt {
    public static final String episodeListCacheKey(String chatId, String suffix) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return chatId + "::" + (suffix == null ? "" : suffix);
    }
}
