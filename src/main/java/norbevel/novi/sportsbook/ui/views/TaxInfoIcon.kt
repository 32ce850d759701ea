/*
 * An image view with a fixed tax icon; tapping it shows an AlertDialog with a fixed message and an
 * OK button that dismisses it. Only the two constructors that take an AttributeSet exist, and each
 * sets the same icon and listener, so a change to the behavior has to be made in both.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import norbevel.novi.sportsbook.R

class TaxInfoIcon : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        setImageResource(R.drawable.tax_icon)

    this.setOnClickListener {

        // Leaves the tap handler without showing anything if the view has no context.
        val ctx = this@TaxInfoIcon.context ?: return@setOnClickListener

        val builder = AlertDialog.Builder(ctx)
        builder.setMessage(ctx.getString(R.string.tax_info_msg_cover))
            .setPositiveButton(ctx.getString(R.string.general_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.tax_icon)
        this.setOnClickListener {

            val ctx = this@TaxInfoIcon.context ?: return@setOnClickListener

            val builder = AlertDialog.Builder(ctx)
            builder.setMessage(ctx.getString(R.string.tax_info_msg_cover))
                .setPositiveButton(ctx.getString(R.string.general_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }
}
