package app.core;

/**
 * A four-argument callback: a chat row hands it the chat, its position, the chat type and the
 * feedback status; composable content blocks take their scope, index, composer and change flags.
 */
public interface FeedbackCallback extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
