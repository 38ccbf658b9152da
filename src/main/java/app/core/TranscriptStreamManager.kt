package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The words of a speech transcript as it streams in. Each update is compared with the words shown:
 * new words are appended one by one, a changed word is marked corrected. Every change is published
 * to [words] and handed to [onText] as the joined text.
 */
open class TranscriptStreamManager(private val scope: CoroutineScope, private val onText: (String) -> Unit) {
    var segments: MutableList<Word> = mutableListOf()
    private val _words = MutableStateFlow<List<Word>>(emptyList())
    val words: StateFlow<List<Word>> = _words
    private var nextId = 0L
    private var job: Job? = null

    fun newId(): String = (nextId++).toString()

    fun publish() {
        _words.value = segments.toList()
        onText(segments.joinToString(" ") { it.text })
    }

    /** Shows text at once, without animation, as the start of the next updates. */
    fun setBaseText(text: String) {
        job?.cancel()
        segments = split(text).map { Word(it, WordState.NORMAL, newId(), false) }.toMutableList()
        publish()
    }

    /** Moves the shown words to text; animate appends and corrects word by word. */
    fun updateTranscript(text: String, animate: Boolean) {
        job?.cancel()
        val shown = segments.map { it.text }
        val target = split(text)
        if (!animate) {
            segments = target.map { Word(it, WordState.NORMAL, newId(), false) }.toMutableList()
            publish()
            return
        }
        val firstChange = shown.indices.firstOrNull { it >= target.size || shown[it] != target[it] } ?: -1
        val current = shown.joinToString(" ")
        job = scope.launch {
            SuggestionListBuilder(current, if (firstChange == -1) current else text, firstChange, shown, target, this@TranscriptStreamManager)()
        }
    }

    private fun split(text: String): List<String> = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
}
