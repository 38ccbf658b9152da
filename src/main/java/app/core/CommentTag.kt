package app.core

/** media3's ID3 comment frame (language, description, text). */
typealias CommentTag = androidx.media3.extractor.metadata.id3.CommentFrame
