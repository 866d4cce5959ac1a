/*
 * Holds a duration in seconds as a Float, compares intervals by that value and converts it to
 * whole milliseconds.
 */
package app.time

class TimeInterval(durationInSeconds: Float) {
    private val duration: Float

    init {
        duration = durationInSeconds
    }

    fun toMillis(): Long {
        // The conversion truncates toward zero. For example, 1.2345 s gives 1234.5, which becomes
        // 1234 ms.
        return (1000 * duration).toLong()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val that = obj as TimeInterval
        return that.duration == duration
    }

    override fun hashCode(): Int {
        return java.lang.Float.floatToIntBits(duration)
    }

    override fun toString(): String {
        return "TimeInterval{duration=${duration}s}"
    }
}
