package norbevel.novi.sportsbook.utils.listeners

import android.text.Editable
import android.text.TextWatcher
import norbevel.novi.sportsbook.utils.Debouncer

/**
 * A class that extends [debouncer][Debouncer] and implements
 * [TextWatcher]
 * interface.
 *
 * Text changes reported at [onTextChanged] are passed to the
 * [debouncer][Debouncer], which maps the user input to an
 * [OnDebounceListener] implementation.
 *
 * Set property [isNumeric] to **"true"** if you want to. **Default => "false"**
 *
 * @see Debouncer
 */
open class DebounceTextWatcher(
	listener: OnDebounceListener,
	isNumeric: Boolean = false,
	interval: Long = 500L,
) : Debouncer(listener, interval, isNumeric), TextWatcher {

	/**
	 * Only onTextChanged feeds the debouncer; the other two callbacks are left empty.
	 */
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun afterTextChanged(s: Editable?) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		// A null CharSequence becomes the text "null" here, not null.
		onDebouncedTextChange(s.toString())
	}
}
