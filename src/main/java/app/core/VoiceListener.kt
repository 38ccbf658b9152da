package app.core

/**
 * What VoicePlayer tells the row that started a clip: onError is called once the clip stops on its
 * own, at its end or on a failure (a bad URL, a player that can't start).
 */
fun interface VoiceListener {
    fun onError()
}
