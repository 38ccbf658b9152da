package app.core

/**
 * Compose's VelocityTracker1D: the last 20 points along one axis (index is where the newest is) and
 * the velocity they give. RingBuffer adds the points.
 */
open class AxisVelocityTracker {
    @Suppress("UNCHECKED_CAST")
    @JvmField val samples: Array<VelocitySample?> = arrayOfNulls<DataPoint>(20) as Array<VelocitySample?>
    @JvmField var index: Int = 0

    /**
     * The velocity in units a second: the least-squares slope of the points of the last 100 ms,
     * going back from the newest and stopping at a gap of more than 40 ms; 0 with fewer than two
     * points. Capped to maximumVelocity either way.
     */
    fun calculate(maximumVelocity: Float): Float {
        val newest = samples[index] as DataPoint? ?: return 0f
        val times = ArrayList<Float>()
        val values = ArrayList<Float>()
        var i = index
        var previous = newest
        for (n in samples.indices) {
            val point = samples[i] as DataPoint? ?: break
            if (newest.time - point.time > 100L || previous.time - point.time > 40L) break
            times.add((point.time - newest.time).toFloat())
            values.add(point.value)
            previous = point
            i = (i - 1 + samples.size) % samples.size
        }
        if (times.size < 2) return 0f
        val meanT = times.average().toFloat()
        val meanV = values.average().toFloat()
        var num = 0f
        var den = 0f
        for (k in times.indices) {
            num += (times[k] - meanT) * (values[k] - meanV)
            den += (times[k] - meanT) * (times[k] - meanT)
        }
        if (den == 0f) return 0f
        return (num / den * 1000f).coerceIn(-maximumVelocity, maximumVelocity)
    }
}
