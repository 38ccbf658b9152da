/*
 * Chat entry kinds with no explicit codes, so ordinal() and name() are the only identifiers the
 * enum itself provides, and inserting or reordering entries shifts the ordinals.
 */
package com.ixnevia.zigap.model.chat;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum ChatType {
    Image,
    Text,
    CLEAR_CONTEXT,
    RELATED_QUESTION,
    Loading,
    Visual,
    Credit,
    Operator,
    AOD,
    Contact,
    News,
    VOD,
    PROMOTE,
    Promotion,
    Podcast,
    Navigation,
    Cinema,
    SearchProduct,
    Music,
    MusicList,
    TrackList,
    WebSearch,
    ImageSearch,
    VideoSearch,
    NewsSearch,
    Document;

    private static final EnumEntries $ENTRIES;

    static {
        ChatType[] $values = values();
        // $ENTRIES is filled once at class load from values(), in declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
