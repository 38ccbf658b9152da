package app.core

/** media3's ID3 attached picture frame (mime type, description, picture type, bytes). */
typealias CoverArtTag = androidx.media3.extractor.metadata.id3.ApicFrame
