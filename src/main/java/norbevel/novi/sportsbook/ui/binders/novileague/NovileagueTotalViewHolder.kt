/*
 * Binds the league total row: the player's score, the custom-league header with its flag and
 * sysname callback, and a one-line summary built from three styled text parts. Each part gets its
 * spans first, and then the three are joined into one text for the summary view.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueTotalBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal

class NovileagueTotalViewHolder(
		private val binding: HolderNovileagueTotalBinding,
        private val provideSysName: (String) -> Unit
) : BaseItemViewHolder<NovileagueTotalLocal>(binding.root) {

    override fun bind(data: NovileagueTotalLocal) {
        binding.circleTxtPredictions.text = data.playerScore

		binding.noviLeagueCustomLeague.bind(
			data.leagueCaption,
			data.flagImageUrl,
			data.sysname ?: "",
			provideSysName
		)

		// Each span runs from 0 to the part's full length on the item's own Spannable. The first
		// and last parts are white_light and the middle part is petrol, and the first part is also
		// enlarged to 1.2 times.
		data.firstLeague.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(context, R.color.white_light)),
			0,
			data.firstLeague.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		data.firstLeague.setSpan(
			RelativeSizeSpan(1.2f),
			0,
			data.firstLeague.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		data.middleLeague.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPetrolBright)),
			0,
			data.middleLeague.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		data.finalLeague.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(context, R.color.white_light)),
			0,
			data.finalLeague.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		// Appending carries each part's spans into the builder at its offset, so a first part of
		// length 2 keeps its spans at 0 to 2, and the middle part starts at 2.
		val builder = SpannableStringBuilder()
		builder.append(data.firstLeague)
		builder.append(data.middleLeague)
		builder.append(data.finalLeague)
		binding.totalGroupInfo.text = builder
	}
}
