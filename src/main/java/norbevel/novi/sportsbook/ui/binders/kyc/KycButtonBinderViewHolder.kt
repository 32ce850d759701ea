/*
 * Draws one KYC action button from its model: card colour, label, icon with tint, an optional info
 * line, opacity, and a tap handler. A tap passes the model's sysName and buttonState to the
 * callback from the binder. When the model marks the last item, the card also gets rounded bottom
 * corners.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import norbevel.novi.sportsbook.databinding.HolderKycSumbitButtonBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycButtonsBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.shape.CornerFamily

class KycButtonBinderViewHolder(
    private val binding: HolderKycSumbitButtonBinding,
    private val buttonClicked: (Pair<KycDataFactoryMX.ButtonSyName, KycButtonsBinderModel.KycButtonState>) -> Unit
) :
    BaseItemViewHolder<KycButtonsBinderModel>(binding.root) {

    override fun bind(data: KycButtonsBinderModel) {
         binding.next.apply {
             setCardBackgroundColor(ContextCompat.getColor(this@KycButtonBinderViewHolder.context, data.btnColor))
        }
        binding.buttonText.text = context.getString(data.btnText)
        binding.icon.background = ContextCompat.getDrawable(context, data.imageLeft)
        binding.icon.backgroundTintList =  ContextCompat.getColorStateList(context, data.imageColor)

        // Title text is set only when infoText is not null. Otherwise the view keeps the text it
        // already had, and infoTextVisibility on the next step decides whether it shows.
        data.infoText?.let{binding.titleView.text = context.getText(it) }

        binding.titleView.visibility = data.infoTextVisibility

        binding.next.alpha = data.alpha

        binding.next.setSafeOnClickListener {
            // The pair is built from the model given to this bind call, so a recycled holder
            // reports the row it currently shows.
            buttonClicked(Pair(data.sysName, data.buttonState))
        }


        if (data.isLastItem)
         makeRoundBottomCorners()
    }

    /**
     * Copies the card's current shape into a builder, so only the two bottom corners change, to a
     * rounded radius of 8f. The top corners keep their existing shape.
     */
    private fun makeRoundBottomCorners() {
        binding.card.shapeAppearanceModel = binding.card.shapeAppearanceModel
            .toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, 8f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 8f)
            .build()


    }
}
