package app.core

import kotlinx.coroutines.delay

class SuggestionListBuilder(
    private val sourceText: String,
    private val targetText: String,
    private val cutoffIndex: Int,
    private val names: List<String>,
    private val entries: List<String>,
    private val state: TranscriptStreamManager
) {
    suspend operator fun invoke() {
        // Identical text, or a cutoff at or past the known words, means words are only appended.
        if (sourceText.equals(targetText, ignoreCase = false) || (cutoffIndex != -1 && cutoffIndex >= names.size)) {
            // Words beyond the already known ones are appended one by one
            var delayMs = 0L
            entries.drop(names.size).forEach { name ->
                val word = Word(name, WordState.NEW, state.newId(), true)
                delay(delayMs)
                state.segments.add(word)
                state.publish()
                // The next word waits on this one's length: 5 letters give 5 * 40 + 20 = 220 ms;
                // the first waits 0.
                delayMs = (name.length * 40L) + 20L
            }
            delay(50L)
            // After a final 50 ms, all appended words lose their new mark together.
            state.segments.forEach { if (it.animateTyping) { it.state = WordState.NORMAL; it.animateTyping = false } }
            state.publish()
        } else if (cutoffIndex != -1) {
            // Matching words before the cutoff are kept; the cutoff word is marked corrected,
            // reusing ids by position.
            state.segments = entries.mapIndexed { i, name ->
                if (i < cutoffIndex && i < state.segments.size && state.segments[i].text == name) state.segments[i]
                else Word(name, if (i == cutoffIndex) WordState.CORRECTED else WordState.NORMAL, state.segments.getOrNull(i)?.id ?: state.newId(), false)
            }.toMutableList()
            state.publish()
            // The correction mark lasts 3 seconds, then reverts to normal.
            delay(3000L)
            state.segments.forEach { if (it.state == WordState.CORRECTED) it.state = WordState.NORMAL }
            state.publish()
        }
    }
}
