package app.core

class ParallelRunner {
    @JvmField
    val jobs = MutableVectorList(arrayOfNulls<ImageBlock>(16))

    suspend fun runAll(action: BlockRequest) {
        val size = jobs.size
        if (size > 0) {
            // Works on the entries present when the run starts
            val content = jobs.content
            // Blocks run one after another in list order; each finishes before the next starts.
            for (i in 0 until size) {
                (content[i] as ImageBlock).perform(action)
            }
        }
    }
}
