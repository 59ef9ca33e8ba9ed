/*
 * A TextWatcher attached to the note field; all three of its callbacks are empty, so attaching it
 * changes nothing.
 */
package com.solnevik.healthcheck.page.record.sugar.pop

import android.text.Editable
import android.text.TextWatcher

class NoteWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
