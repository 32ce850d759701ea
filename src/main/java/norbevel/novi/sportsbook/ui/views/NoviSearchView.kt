/*
 * A SearchView whose every constructor asks for the soft keyboard when the query field gains
 * focus. Each constructor also swaps the magnifier icon for a fixed drawable, repeating the same
 * setup.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import norbevel.novi.sportsbook.R

class NoviSearchView : SearchView {
    constructor(context: Context) : super(context) {
        // findFocus gives the focused view inside the one that gained focus, and that view is the
        // one the keyboard is requested for.
        setOnQueryTextFocusChangeListener { view, isFocus ->
            if (isFocus) showInputMethod(view.findFocus())
        }
        val icon = findViewById<ImageView>(R.id.search_mag_icon)
        icon.setImageResource(R.drawable.ic_search_black_24dp)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnQueryTextFocusChangeListener { view, isFocus ->
            if (isFocus) showInputMethod(view.findFocus())
        }
        findViewById<ImageView>(R.id.search_mag_icon)
            .setImageResource(R.drawable.ic_search_black_24dp)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setOnQueryTextFocusChangeListener { view, isFocus ->
            if (isFocus) showInputMethod(view.findFocus())
        }
        findViewById<ImageView>(R.id.search_mag_icon)
            .setImageResource(R.drawable.ic_search_black_24dp)
    }

    /**
     * Returns null when the input method service is unavailable, otherwise the result of
     * showSoftInput with no flags.
     */
    private fun showInputMethod(view: View): Boolean? {
        val imm: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return imm?.showSoftInput(view, 0)
    }
}
