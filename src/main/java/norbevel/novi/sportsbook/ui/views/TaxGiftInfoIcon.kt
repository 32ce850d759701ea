/*
 * An image view with a fixed tax-gift icon; each tap builds and shows a new AlertDialog from a
 * layout resource, which its OK button dismisses.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import norbevel.novi.sportsbook.R

class TaxGiftInfoIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr)  {
    var message: TextView? = null

    init {
        setImageResource(R.drawable.ic_tax_gift)

        this.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setView(R.layout.layout_sb_taxation_dialog)
                .setPositiveButton(context.getString(R.string.general_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }
}
