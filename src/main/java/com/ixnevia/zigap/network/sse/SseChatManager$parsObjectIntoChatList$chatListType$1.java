/*
 * Captures the full generic type ArrayList of Chat so Gson can read element types that erasure
 * removes.
 */
package com.ixnevia.zigap.network.sse;

import com.google.gson.reflect.TypeToken;
import com.ixnevia.zigap.model.chat.Chat;

import java.util.ArrayList;

public final class SseChatManager$parsObjectIntoChatList$chatListType$1 extends TypeToken<ArrayList<Chat>> {
}
