/*
 * Binds a loading top game model; bind is empty, so the holder just displays the inflated view as
 * it is.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.local.prelive.LoadingTopGameModel

internal class LoadingTopGameViewHolder(val view: View) :
    BaseItemViewHolder<LoadingTopGameModel>(view) {

    override fun bind(data: LoadingTopGameModel) {
    }

}
