/*
 * Rewrites the text after each edit. A leading point gets a 0 in front, the integer part is cut to
 * integerDigits, extra points are dropped and the fraction is cut to decimalDigits. The text is
 * written back only when the result differs.
 */
package com.solnevik.healthcheck.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a decimal input to at most integerDigits digits before the point and decimalDigits after
 * it, e.g. (4, 1) lets "12.3" through and trims "12.34" to "12.3". A leading point becomes "0.".
 */
class DecimalLimitWatcher(
    private val editText: EditText,
    private val integerDigits: Int,
    private val decimalDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        var result = if (text.startsWith(".")) "0$text" else text
        val point = result.indexOf('.')
        var intPart = if (point >= 0) result.substring(0, point) else result
        // Later points are removed, so "1.2.3" becomes integer "1" and fraction "23" before
        // trimming.
        var decPart = if (point >= 0) result.substring(point + 1).replace(".", "") else null
        if (intPart.length > integerDigits) intPart = intPart.substring(0, integerDigits)
        if (decPart != null && decPart.length > decimalDigits) decPart = decPart.substring(0, decimalDigits)
        // With decimalDigits 0 the point and fraction are dropped, so "5." becomes "5". Otherwise
        // a trailing point stays.
        result = if (decPart == null) intPart else if (decimalDigits > 0) "$intPart.$decPart" else intPart
        if (result != text) {
            // Detaching around setText stops the rewrite from calling afterTextChanged again. The
            // cursor is then put at the end.
            editText.removeTextChangedListener(this)
            editText.setText(result)
            editText.setSelection(result.length)
            editText.addTextChangedListener(this)
        }
    }
}
