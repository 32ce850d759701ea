/*
 * Fills a three-card statistics row in a list from a TeamStatisticsBinderModel. bind copies the
 * header, then each card's title, value and subtitle into the views, picks the bottom margin from
 * the item's position, and colours the three values with either a gradient shader or the plain
 * grey colour. It then swaps titles for drawables where the model has one. Every branch sets both
 * sides of each choice (shader set or cleared, image or title shown), so a reused holder does not
 * keep the look of the item it showed before.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.TeamStatisticsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.toggleView

class TeamStatisticsViewHolder(
    private val binding: TeamStatisticsHolderBinding
) : BaseItemViewHolder<TeamStatisticsBinderModel>(binding.root) {

    override fun bind(data: TeamStatisticsBinderModel) = with(binding) {
        // The title and subtitle fields hold nullable string resource ids; a null id falls back to
        // R.string.empty instead of reaching getString.
        statisticsHeaderTitle.text = context.getString(data.statisticsHeaderTitle ?: R.string.empty)
        statisticsHeaderTitle.visibility = data.statisticsHeaderTitleVisibility

        firstStatisticTitle.text = context.getString(data.firstStatisticTitle ?: R.string.empty)
        // The values are set as plain text before the colour step below, because the gradient's
        // width is measured from this text.
        firstStatisticValue.text = data.firstStatisticValue
        firstStatisticSubtitle.text =
            context.getString(data.firstStatisticSubtitle ?: R.string.empty)

        secondStatisticTitle.text = context.getString(data.secondStatisticTitle ?: R.string.empty)
        secondStatisticValue.text = data.secondStatisticValue
        secondStatisticSubtitle.text =
            context.getString(data.secondStatisticSubtitle ?: R.string.empty)

        thirdStatisticTitle.text = context.getString(data.thirdStatisticTitle ?: R.string.empty)
        thirdStatisticValue.text = data.thirdStatisticValue
        thirdStatisticSubtitle.text =
            context.getString(data.thirdStatisticSubtitle ?: R.string.empty)

        thirdStatisticView.toggleView(data.thirdStatisticViewVisibility)

        // The last item gets a bottom margin of 12F and every other item gets 4F.
        statisticsContainer.setMargins(
            bottom = if (data.isItemLast) 12F else 4F
        )

        if (data.setGradientText) {
            firstStatisticValue.setGradientTextColor()
            secondStatisticValue.setGradientTextColor()
            thirdStatisticValue.setGradientTextColor()
        } else {
            firstStatisticValue.setDefaultTextColor()
            secondStatisticValue.setDefaultTextColor()
            thirdStatisticValue.setDefaultTextColor()
        }

        data.setImagesForCardsIfNeedIt() //Check if we have to set images
    }

    /**
     * The gradient runs from the top-left of the text to the point (text width, textSize). For
     * example, a value measuring 60 pixels wide at a 20-pixel size gets a diagonal spanning
     * exactly 60 by 20 pixels. The four colours are spread evenly along it and repeat past its
     * end. Measurement uses the current text, so this must run after the text is set.
     */
    private fun TextView.setGradientTextColor() {
        val textShader: Shader =
            LinearGradient(
                0f, 0f, paint.measureText(this.text.toString()), textSize, intArrayOf(
                    Color.parseColor("#9E07AE"),
                    Color.parseColor("#E5202F"),
                    Color.parseColor("#F06424"),
                    Color.parseColor("#FAA51A")
                ),
                /*float[] positions: entries are numbers between 0.0 & 1.0,
                                specifying the relative positions of each corresponding color
                                in the colors array, but can be null, in which case the colors
                                are distributed evenly along the gradient line*/
                null,

                /*shader.TileMode tile: Shader.TileMode specifying the tiling mode,
                                we use Shader.TileMode.REPEAT to repeat the gradient
                                beyond the end of the gradient line*/
                Shader.TileMode.REPEAT
            )

        paint.setShader(
            textShader
        )
    }


    /**
     * The shader has to be cleared because it stays on the TextView's paint across rebinds, and
     * while it is set it decides the text colour instead of the colour given here.
     */
    private fun TextView.setDefaultTextColor() {
        paint.shader = null
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
    }

    // Shows the drawable instead of the title for each card that has one
    private fun TeamStatisticsBinderModel.setImagesForCardsIfNeedIt() {
        with(binding) {
            // The drawable ids are nullable resource ids, so getDrawable runs only when an id is
            // present; a null result also falls to the title branch.
            val firstImage = firstStatisticTitleDrawable?.let {
                ContextCompat.getDrawable(
                    context,
                    it
                )
            }

            // An image replaces the title: the image is shown and the title is removed from layout
            // with GONE, or the reverse, so a recycled card never shows both.
            if (firstImage != null) {
                firstViewImage.setImageDrawable(firstImage)

                firstViewImage.visibility = View.VISIBLE
                firstStatisticTitle.visibility = View.GONE
            } else {
                firstStatisticTitle.visibility = View.VISIBLE

                firstViewImage.visibility = View.GONE
            }
        }

        with(binding) {
            val secondImage = secondStatisticTitleDrawable?.let {
                ContextCompat.getDrawable(
                    context,
                    it
                )
            }

            if (secondImage != null) {
                secondViewImage.setImageDrawable(secondImage)

                secondViewImage.visibility = View.VISIBLE
                secondStatisticTitle.visibility = View.GONE
            } else {

                secondStatisticTitle.visibility = View.VISIBLE
                secondViewImage.visibility = View.GONE
            }
        }

        with(binding) {
            val thirdImage = thirdStatisticTitleDrawable?.let {
                ContextCompat.getDrawable(
                    context,
                    it
                )
            }

            // The third card follows the same rule; its title text was already set in bind, so it
            // shows correctly when a later item has no drawable.
            if (thirdImage != null) {
                thirdViewImage.setImageDrawable(thirdImage)

                thirdViewImage.visibility = View.VISIBLE
                thirdStatisticTitle.visibility = View.GONE
            } else {

                thirdStatisticTitle.visibility = View.VISIBLE
                thirdViewImage.visibility = View.GONE
            }
        }
    }
}
