package app.core

internal suspend fun collectByteSpans(
  text: ShiftReduceParser,
  startByteIndex: IndexCursor,
  sink: SlotGroup,
) {
  val words = text.metadata
  // Fewer than two words means there is nothing to scan.
  val lastWordIndex = words.size - 2
  if (lastWordIndex < 0) return

  var i = 0
  while (true) {
    var w = words[i]
    // Skip words in which every byte has bit 7 set and bit 0 clear
    if (((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
      // The last word is checked for 7 bytes only
      val end = 8 - (i - lastWordIndex).inv().ushr(31)
      var k = 0
      while (k < end) {
        // A byte below 0x80 marks a slot whose element is emitted
        if ((w and 0xFFL) < 0x80L) {
          // Each word covers eight slots, so word 2, byte 3 is slot 19.
          val secondIdx = (i shl 3) + k
          startByteIndex.index = secondIdx
          sink.emit(text.elements[secondIdx])
        }
        w = w shr 8
        k++
      }
      // A shortened pass means the last word was just handled.
      if (end != 8) return
    }
    if (i == lastWordIndex) return
    i++
  }
}
