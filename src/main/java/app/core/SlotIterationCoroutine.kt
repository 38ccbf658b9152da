/*
 * Each control word packs eight one-byte slot markers; a byte below 128 marks an occupied slot
 * whose value is at index wordIndex*8 + byteIndex.
 */
package app.core

// Walks the set's metadata words and yields every occupied slot's value.
suspend fun slotIterationCoroutine(owner: SlotGroup, table: SlotTable) {
    val slotValues = table.data.slotValues
    val controlWords = table.data.controlWords
    // Fewer than two control words give a negative index, and nothing is yielded.
    val lastWordIndex = controlWords.size - 2
    if (lastWordIndex < 0) return

    var wordIndex = 0
    while (true) {
        val word = controlWords[wordIndex]
        val inverted = word.inv() shl 7

        // A word fails this test only when every byte has its top bit set and its lowest bit
        // clear, so such a word is skipped whole.
        if ((inverted and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Only seven bytes of the last word are scanned, and the loop ends right after them.
            val groupSize = if (wordIndex == lastWordIndex) 7 else 8
            var currentWord = word
            for (byteIndex in 0 until groupSize) {
                if (((currentWord and 255L).compareTo(128L)) < 0) {
                    owner.yieldValue(slotValues[(wordIndex shl 3) + byteIndex])
                }
                currentWord = currentWord shr 8
            }
            if (groupSize != 8) return
        }
        if (wordIndex == lastWordIndex) return
        wordIndex++
    }
}
