/*
 * Filters spans: a span whose text equals `text` is rejected and flagged in the shared state, and
 * every other span passes. `mode` only affects `toString`.
 */
package app.startup

import android.text.TextUtils

class SequenceMatcher(val text: String, val mode: Int) : SpanFilter {

    /**
     * Mode 2 makes `toString` use the default form.
     */
    constructor(serverUrl: String) : this(serverUrl, 2)

    override fun getSelf(): Any {
        return this
    }

    override fun matches(sequence: CharSequence, start: Int, end: Int, state: MatchState): Boolean {
        // For example, flags 11 become (11 and 3) or 4 = 7.
        if (TextUtils.equals(sequence.subSequence(start, end), text)) {
            // Keeps the two low flag bits and sets bit 2
            state.flags = (state.flags and 3) or 4
            return false
        }
        return true
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "<$text>"
            else -> super.toString()
        }
    }
}
