/*
 * Holds the search-box filter, which strips pictographic code points from each edit and lets other
 * text through unchanged.
 */
package com.solnevik.healthcheck.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters of the search boxes.
 */
object InputFilters {

    /**
     * Drops emoji and other pictographic symbols from typed or pasted text; letters, digits,
     * Chinese characters and punctuation pass.
     */
    class Filter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            val kept = StringBuilder()
            var removed = false
            var i = start
            while (i < end) {
                // Stepping by code point keeps surrogate pairs together, so an emoji outside the
                // BMP, e.g. U+1F600, is read as one value and removed whole.
                val codePoint = Character.codePointAt(source, i)
                if (isEmoji(codePoint)) {
                    removed = true
                } else {
                    kept.appendCodePoint(codePoint)
                }
                i += Character.charCount(codePoint)
            }
            // Null makes the widget accept the original text as is. The rebuilt text is returned
            // only when something was dropped.
            return if (removed) kept else null
        }

        private fun isEmoji(codePoint: Int): Boolean {
            // Besides the emoji blocks, it removes zero-width joiners, variation selectors and any
            // OTHER_SYMBOL character, so no invisible leftovers of a sequence remain.
            return codePoint in 0x1F000..0x1FAFF
                    || codePoint in 0x2600..0x27BF
                    || codePoint == 0x200D
                    || codePoint in 0xFE00..0xFE0F
                    || Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
        }
    }
}
