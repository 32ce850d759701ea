/*
 * Puts an Empty model's message into the row's text view, resolved with the view's context.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Empty
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class EmptyViewHolder(itemView: View): AbstractViewHolder(itemView) {
	override fun bind(data: LocalModel) {
		if (data is Empty){
			// A null message leaves the text untouched, so a recycled row keeps its earlier text.
			if (data.message != null){
				itemView.findViewById<TextView>(R.id.message_txt).text = data.message?.getMessage(itemView.context)
			}
		}

	}
}
