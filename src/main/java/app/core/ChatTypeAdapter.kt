/*
 * Deserializes a Chat from JSON whose searchResult field may be either a nested object or a
 * JSON-encoded string, and otherwise defers to the adapter Gson would pick after skipPast. The
 * field is parsed on its own, removed from the object, and put back with copy on the built Chat;
 * writing always goes through the cached delegate.
 */
package app.core

import app.core.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.websearch.SearchResult
import unnamed.ChatGsonAdapterFactory

class ChatTypeAdapter(
  val serializer: ChatGsonAdapterFactory?,
  val gson: Gson,
  val typeToken: TypeToken<*>,
  val skipPast: TypeAdapterFactory,
  val nullSafe: Boolean
) : SerializationDelegatingTypeAdapter<Any?>() {
  /**
   * Resolved on first use by getDelegate and cached; volatile so a value cached on one thread is
   * seen by others.
   */
  @JvmField
  @Volatile
  var delegate: TypeAdapter<Any?>? = null
  val context: FcmPayloadParser = FcmPayloadParser(13, this)

  override fun read(reader: JsonReader): Any? {
    if (serializer == null) return getDelegate().read(reader)
    val parsed = Streams.parse(reader)
    var searchResult: SearchResult? = null
    if (nullSafe && parsed.isJsonNull) return null
    val rawType = typeToken.type
    val factory = context
    val objJson = parsed.asJsonObject
    val rawSearchResult = objJson.get("searchResult")
    if (rawSearchResult != null && !rawSearchResult.isJsonNull) {
      if (rawSearchResult.isJsonPrimitive && rawSearchResult.asJsonPrimitive.isString) {
        // The search result may arrive as an embedded JSON string.
        val jsonStr = rawSearchResult.asString
        searchResult = Gson().fromJson(jsonStr, SearchResult::class.java)
      } else if (rawSearchResult.isJsonObject) {
        val ownerGson = (factory.owner as ChatTypeAdapter).gson
        searchResult = ownerGson.fromJson(rawSearchResult, TypeToken.get(SearchResult::class.java))
      }
    }
    // Removed in every case, even when its value was neither a string nor an object and
    // searchResult stays null, so the Chat itself is built without the field.
    objJson.remove("searchResult")
    val chat = Gson().fromJson(objJson, TypeToken.get(rawType))
    return (chat as Chat).copy(searchResult = searchResult)
  }

  override fun write(writer: JsonWriter, value: Any?) {
    getDelegate().write(writer, value)
  }

  override fun getSerializationDelegate(): TypeAdapter<Any?> {
    return getDelegate()
  }

  @Suppress("UNCHECKED_CAST")
  fun getDelegate(): TypeAdapter<Any?> {
    var delegate = delegate
    if (delegate == null) {
      // getDelegateAdapter returns the next matching adapter after skipPast, so this adapter does
      // not resolve to itself.
      delegate = gson.getDelegateAdapter(skipPast, typeToken) as TypeAdapter<Any?>
      this.delegate = delegate
    }
    return delegate
  }
}
