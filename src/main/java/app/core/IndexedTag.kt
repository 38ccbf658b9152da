package app.core

/** media3's ID3 text information frame (id, description, values), as the MP4 metadata reader names it. */
typealias IndexedTag = androidx.media3.extractor.metadata.id3.TextInformationFrame
