package com.ixnevia.zigap.model.chat

import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.charge.ChargeCart
import com.ixnevia.zigap.model.subscription.Subscription
import com.ixnevia.zigap.model.ticket.TicketItem
import com.ixnevia.zigap.model.websearch.SearchResult
import unnamed.PodcastDataPayload

/**
 * One row of the conversation: a user question or an assistant answer, as the SSE stream and the
 * history send it (JSON keys are the property names), with the UI state the adapters keep on it.
 */
data class Chat(
    var isUpdatedMemory: Boolean = false,
    var isMemoryFull: Boolean = false,
    var id: String? = null,
    var text: String? = null,
    var time: Long = 0L,
    var finished: Boolean = false,
    var voice: String? = null,
    var isError: Boolean = false,
    var imageUrls: ArrayList<String>? = null,
    var isAssistant: Boolean = false,
    var type: String? = null,
    var feedback: Feedback? = null,
    var clientRequestId: String? = null,
    var requestId: String? = null,
    var voices: List<ChatVoiceItem>? = null,
    var createdOn: CreatedDate? = null,
    var createdBy: String? = null,
    var pageNumber: Int? = null,
    var totalPages: Int? = null,
    var searchResult: SearchResult? = null,
    var contacts: List<Contact>? = null,
    /** How the row is drawn; a message made here (the user's own question) is plain text. */
    var responseType: String? = "Text",
    var userLocation: UserLocation? = null,
    var primaryTitle: String? = null,
    var secondaryTitle: String? = null,
    var primaryLink: String? = null,
    var secondaryLink: String? = null,
    var videoUrl: String? = null,
    var messageSubType: Int? = null,
    var musics: List<Music>? = null,
    var actions: List<Cta>? = null,
    var ticketData: List<TicketItem>? = null,
    var locations: List<Location>? = null,
    var productData: List<Any>? = null,
    var mobileOperatorItems: MutableList<ChargeCart>? = null,
    var isTrabord: Boolean? = null,
    var menu: List<ChatMenu>? = null,
    var navigation: Navigation? = null,
    var nextMessageType: Int? = null,
    var sessionFiles: List<SessionFile>? = null,
    var fileName: String? = null,
    var fileExtension: String? = null,
    var music: AlbumMusics? = null,
    var musicInfo: MusicDataPayload? = null,
    var podcast: Podcast? = null,
    var podcastInfo: PodcastDataPayload? = null,
    var favoritePodcastUrl: String? = null,
    var subscription: Subscription? = null,
    var deliverType: DeliverType? = null,
    var sourceCardSelectedIndex: Int? = null,
    var destinationCardSelectedIndex: Int? = null,
    var searchProductUrl: String? = null,
    var isFinanceType: Boolean? = null,
    var origin: String? = null,
    var deleted: Boolean? = null,
    var payMessage: PayMessage? = null,
    var isLiveMessage: Boolean = false,
    var hasAutoPlayed: Boolean = false
) {
    /**
     * The form Java callers use: every position in order, then the default masks and a marker.
     * Positions a mask marks as defaulted carry the default value already, so they pass through.
     */
    constructor(
        isUpdatedMemory: Boolean,
        isMemoryFull: Boolean,
        id: String?,
        text: String?,
        time: Long,
        finished: Boolean,
        voice: String?,
        isError: Boolean,
        imageUrls: ArrayList<String>?,
        isAssistant: Boolean,
        type: String?,
        feedback: Feedback?,
        clientRequestId: String?,
        requestId: String?,
        voices: List<ChatVoiceItem>?,
        createdOn: CreatedDate?,
        createdBy: String?,
        pageNumber: Int?,
        totalPages: Int?,
        searchResult: SearchResult?,
        contacts: List<Contact>?,
        responseType: String?,
        userLocation: UserLocation?,
        primaryTitle: String?,
        secondaryTitle: String?,
        primaryLink: String?,
        secondaryLink: String?,
        videoUrl: String?,
        messageSubType: Int?,
        musics: List<Music>?,
        actions: List<Cta>?,
        ticketData: List<TicketItem>?,
        locations: List<Location>?,
        productData: List<Any>?,
        mobileOperatorItems: MutableList<ChargeCart>?,
        isTrabord: Boolean?,
        menu: List<ChatMenu>?,
        navigation: Navigation?,
        nextMessageType: Int?,
        sessionFiles: List<SessionFile>?,
        fileName: String?,
        fileExtension: String?,
        music: AlbumMusics?,
        musicInfo: MusicDataPayload?,
        podcast: Podcast?,
        podcastInfo: PodcastDataPayload?,
        favoritePodcastUrl: String?,
        subscription: Subscription?,
        deliverType: DeliverType?,
        sourceCardSelectedIndex: Int?,
        destinationCardSelectedIndex: Int?,
        searchProductUrl: String?,
        isFinanceType: Boolean?,
        origin: String?,
        deleted: Boolean?,
        payMessage: PayMessage?,
        unused1: Any?,
        unused2: Any?,
        unused3: Any?,
        isLiveMessage: Boolean,
        hasAutoPlayed: Boolean,
        unused4: Any?,
        unused5: Any?,
        unused6: Any?,
        unused7: Any?,
        mask0: Int, mask1: Int, mask2: Int, marker: Any?
    ) : this(
        isUpdatedMemory, isMemoryFull, id, text, time, finished, voice, isError, imageUrls, isAssistant, type, feedback, clientRequestId, requestId, voices, createdOn, createdBy, pageNumber, totalPages, searchResult, contacts, responseType, userLocation, primaryTitle, secondaryTitle, primaryLink, secondaryLink, videoUrl, messageSubType, musics, actions, ticketData, locations, productData, mobileOperatorItems, isTrabord, menu, navigation, nextMessageType, sessionFiles, fileName, fileExtension, music, musicInfo, podcast, podcastInfo, favoritePodcastUrl, subscription, deliverType, sourceCardSelectedIndex, destinationCardSelectedIndex, searchProductUrl, isFinanceType, origin, deleted, payMessage, isLiveMessage, hasAutoPlayed
    )

    /** The answer's links by rel (the share link is rel "share"), as the stream sends them. */
    var links: List<com.ixnevia.zigap.model.link.Link>? = null
}
