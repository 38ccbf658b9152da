package com.ixnevia.zigap.model.chat;

import app.core.p40;

import app.core.ComposeNodeHelper;

import androidx.annotation.Keep;

@Keep
public enum ChatType {
    /**
     * No explicit values, so the ordinal is the only number. Inserting or reordering constants
     * shifts every later ordinal.
     */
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

    private static final p40 $ENTRIES;

    static {
        ChatType[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
