/*
 * Shows one leaderboard row with its position, username and score, using the typeface and colors
 * carried by the item, or defaults when they are null.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXRankItemBinding
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague
import norbevel.novi.sportsbook.utils.extensions.overrideColor

class RankPlayersViewHolder(private val binding: HolderNovileagueXRankItemBinding) :
		BaseItemViewHolder<RankPlayersNovileague>(binding.root) {

	override fun bind(data: RankPlayersNovileague) {
		binding.number.text = data.scoreBoardNumber.toString()
		binding.usernameNovileague.text = data.username
		// The same typeface, normal by default, is applied to both username and score, so a
		// highlighted row styles both.
		binding.usernameNovileague.setTypeface(null, data.typeFace ?: Typeface.NORMAL)
		binding.score.text = data.score.toString()
		binding.score.setTypeface(null, data.typeFace ?: Typeface.NORMAL)
		// The position badge is recolored from the resource's text parsed as a color, with
		// white_light as the default.
		binding.number.background.overrideColor(
			Color.parseColor(context.resources.getString(data.scoreBoardBgColor ?: R.color.white_light))
		)
		// The row background falls back to plain white.
		binding.constraintLayoutView.setBackgroundColor(
			ContextCompat.getColor(
					context,
					data.itemBgColor ?: R.color.colorWhite
			)
		)
	}

}
