/*
 * Turns a decrypted JSON array of history records into Chat objects and publishes them on the
 * client's history flow. The records are reversed and each one is read with Gson. Each chat first
 * gets a made-up time, spaced one second apart and ending near the present, and a createdOn that
 * parses as an ISO instant replaces it. Records with chatType 1 become finance chats with parsed
 * text and a pay message, and all others become user text chats. An empty array emits ResultEmpty,
 * and an exception anywhere in the loop emits ResultError, so no partial list is sent.
 */
package app.core

import app.core.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.CreatedDate
import com.ixnevia.zigap.model.chat.FinanceChatResponse
import com.ixnevia.zigap.model.chat.SseHistoryResponse
import java.time.Instant
import org.json.JSONObject

suspend fun FinanceHistoryMapper(
    decryptedString: String,
    client: SseClient
) {
    try {
        val chats = ArrayList<Chat>()
        val records = JsonParser.parseString(decryptedString).asJsonArray

        if (!records.isEmpty()) {
            val finList = records.toList().reversed()
            // For three records at current time T, the ticks are T-3000, T-2000 and T-1000, which
            // keeps the reversed order.
            var tick = System.currentTimeMillis() - (finList.size * 1000L)

            finList.forEach { item ->
                val payload = client.gson.fromJson<FinanceChatResponse>(
                    item, TypeToken.get(
                        FinanceChatResponse::class.java
                    )
                )
                val isFinance = payload.chatType == 1
                val chat = Chat(
                    id = payload.id.toString(),
                    origin = payload.chatKey?.toString() ?: payload.id.toString(),
                    time = tick,
                    isFinanceType = isFinance,
                    nextMessageType = payload.nextMessageType,
                    voices = payload.voices?.let { ArrayList(it) },
                    deleted = false
                )

                payload.createdOn?.let { isoDateStr ->
                    try {
                        // If Instant.parse rejects the string, the failure is logged and the chat
                        // keeps its tick time.
                        val epochMillis = Instant.parse(isoDateStr).toEpochMilli()
                        chat.time = epochMillis
                    } catch (e: Exception) {
                        io.sentry.android.core.r.s(
                            client.logTag,
                            "Failed parsing explicit payload ISO date: $isoDateStr",
                            e
                        )
                    }
                    // The raw string is kept as createdOn even when parsing failed.
                    chat.createdOn = CreatedDate(isoDateStr, null, null)
                }

                if (isFinance) {
                    val parsedData = FinanceMessageParser.parse(payload.message, true)
                    chat.responseType = "FINANCE_TYPE_${payload.payMessageType}"
                    chat.text = parsedData.extractedText

                    // The record's own payMessage is used first, and the one parsed from the
                    // message text is used only when that is null.
                    val pm = payload.payMessage ?: parsedData.payMessage

                    if (pm != null) {
                        // A missing tracking number is read from a TrackingNumber key in the raw
                        // message parsed as JSON; if that parse fails it is only logged.
                        if (pm.trackingNumber.isNullOrEmpty() && !payload.message.isNullOrBlank()) {
                            try {
                                val fallback = JSONObject(payload.message)
                                if (fallback.has("TrackingNumber")) {
                                    pm.trackingNumber = fallback.getString("TrackingNumber")
                                }
                            } catch (e: Exception) {
                                io.sentry.android.core.r.d(
                                    "C2C_Parse",
                                    "Could not manually parse TrackingNumber in history",
                                    e
                                )
                            }
                        }
                    }
                    chat.payMessage = pm
                } else {
                    chat.responseType = "Text"
                    chat.type = "USER"
                    chat.text = payload.message
                }
                chats.add(chat)
                // The tick moves on for every record, even when createdOn replaced the time, so
                // the spacing stays fixed.
                tick += 1000L
            }
            client.historyFlow.emit(ResultSuccess(SseHistoryResponse(chats, true)))
        } else {
            client.historyFlow.emit(ResultEmpty)
        }
    } catch (e: Exception) {
        client.historyFlow.emit(ResultError(LoggedException(8, "Failed to map financial history logs", e)))
    }
}
