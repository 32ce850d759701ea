/*
 * Sets a length limit that replaces every input filter the field had.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.text.InputFilter
import android.widget.EditText

fun EditText.maxLength (maxLength : Int) : Unit {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
