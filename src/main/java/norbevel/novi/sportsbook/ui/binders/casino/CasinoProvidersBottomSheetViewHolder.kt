/*
 * Binds one provider tile in the providers bottom sheet: it sizes and loads the image and colors
 * the card. On a tap, it builds a CasinoProvidersChipModel from the provider's caption and sysname
 * and sends it to providerSelected.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoProvidersBottomsheetHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth

class CasinoProvidersBottomSheetViewHolder(val binding: CasinoProvidersBottomsheetHolderBinding,
                                 private val providerSelected:(CasinoProvidersChipModel) -> Unit
) : BaseItemViewHolder<ProvidersModel>(binding.root) {

    override fun bind(data: ProvidersModel): Unit = with(binding) {
        with(data){
            binding.apply {
                // The with and apply blocks are inline, so this return leaves bind itself. When
                // size is null, the image, the card color and the click listener are all left
                // unset.
                val size = data.size ?: return
                var imageWidth = size.first
                val imageHeight = size.second
                // Only the width is clamped, and the height stays as given. For example, size
                // (120, 40) with maxWidth 80 gives 80 by 40, and with maxWidth null any width
                // above 0 becomes 100.
                if(imageWidth > (data.maxWidth ?: 0)) imageWidth = data.maxWidth ?: 100

                imageOne.setWidth(imageWidth.toFloat().dpToPx())
                imageOne.setHeight(imageHeight.toFloat().dpToPx())
                imageOne.loadSvg(data.imageUrl)
                // backgroundColor is passed to ContextCompat.getColor, so it must be a color
                // resource id.
                providersImageOne.setCardBackgroundColor(ContextCompat.getColor(context,backgroundColor))
            }
            providersImageOne.setSafeOnClickListener {
                providerSelected(CasinoProvidersChipModel(data.caption, data.sysname))
            }
        }

    }
}
