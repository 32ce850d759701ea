/*
 * Shows a UiMessage in a single TextView, resolving its text through the item view's Context
 * because getMessage needs one.
 */
package norbevel.novi.sportsbook.ui.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.UiMessage
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class MessageViewHolder(itemView : View) : AbstractViewHolder(itemView) {
    private val message : TextView = itemView.findViewById(R.id.holder_message)

    override fun bind(data : LocalModel) {
        if(data !is UiMessage) return
        // The text is set only when the item view has a context, and data of any other type leaves
        // the old text in place.
        itemView.context?.let { context: Context ->
            message.text = data.getMessage(context)
        }

    }
}
