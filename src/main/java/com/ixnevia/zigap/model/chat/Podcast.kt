package com.ixnevia.zigap.model.chat

/** The podcast of an answer: type "1" a single episode, "2" a list; url where its episodes are read. */
data class Podcast(var type: String? = null, var url: String? = null)
