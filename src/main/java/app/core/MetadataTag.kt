package app.core

/** media3's ID3 frame, the common type of the MP4 metadata reader's tags. */
typealias MetadataTag = androidx.media3.extractor.metadata.id3.Id3Frame
