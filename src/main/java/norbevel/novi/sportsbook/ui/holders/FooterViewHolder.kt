/*
 * Footer row whose text view is made link-clickable once in init. On each bind it calls
 * addFooterText, but only when ConsulConfigurationStorage.shared holds company terms.
 */
package norbevel.novi.sportsbook.ui.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.addFooterText

import novi.norbevel.library.storage.ConsulConfigurationStorage

class FooterViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    private val txtFooter: TextView = itemView.findViewById(R.id.footerText)

    init {
        txtFooter.linksClickable = true
        txtFooter.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(data: LocalModel) {
        // When the terms are null the text view is left as it is, keeping its layout text or the
        // text from an earlier bind.
        if (ConsulConfigurationStorage.shared.companyTerms != null) {
            txtFooter.addFooterText()
        }
    }
}
