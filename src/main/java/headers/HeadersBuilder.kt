package headers

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf

class HeadersBuilder {
    /**
     * Flat list of pairs: each name at an even index, its value at the next odd index.
     */
    val namesAndValues = ArrayList<String>(20)

    /** Add a header with [name] and [value]. Does validation of header names and values. */
    fun add(name: String, value: String) {
        Headers.Builder().add(name, value)
        addUnchecked(name, value)
    }

    /** Adds a header without validating [name] or [value]. */
    fun addUnchecked(name: String, value: String) {
        namesAndValues += name
        // Only values are trimmed; names are stored exactly as given.
        namesAndValues += value.trim()
    }

    fun build() = headersOf(*namesAndValues.toTypedArray())
    fun removeAll(name: String) {
        var index = 0
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index], ignoreCase = true)) {
                namesAndValues.removeAt(index) // name
                namesAndValues.removeAt(index) // value
                // Step back one pair so the += 2 below rechecks the pair that shifted into this
                // index.
                index -= 2
            }
            index += 2
        }
    }
}
