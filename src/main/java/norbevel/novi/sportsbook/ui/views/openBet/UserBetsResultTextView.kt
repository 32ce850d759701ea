package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsResultBinding
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

class UserBetsResultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is inflated with attachToRoot = true, so the layout is added as a child of this
     * FrameLayout at construction.
     */
    var binding: HolderUserBetsResultBinding? =
        HolderUserBetsResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text of the result text view, as a property (callers assign it like a TextView's).
     */
    @get:JvmName("getResultText")
    @set:JvmName("setResultText")
    var text: CharSequence?
        get() = binding?.userBetResultTextView?.text
        set(value) = setText(value)

    /**
     * Sets the text of the result text view
     */
    fun setText(text: CharSequence?) {
        binding?.userBetResultTextView?.text = text
    }

    /**
     * Sets the text of the result text view
     */
    fun setText(text: Int?) {
        // A null resource id leaves the current text unchanged, unlike setText(CharSequence?),
        // which sets null text.
        text ?: return
        binding?.userBetResultTextView?.setText(text)
    }

    /**
     * Disables all caps for the result text view (text is shown as it was set)
     */
    fun setCapsOff() {
        binding?.userBetResultTextView?.setAllCaps(false)
    }

    /**
     * Cleans gravity attributes from the parent view
     */
    fun cleanGravityFromParentView() {
        // With no gravity, children fall back to the top-start position.
        binding?.parenLinearId?.gravity = Gravity.NO_GRAVITY
    }

    /**
     * Returns a function which applies the result state for a given bet result. State includes
     * the image before the title, the result text view background, its padding and its alpha.
     * Each step is chained to the previous one.
     */
    fun setState(isClosedBets: Boolean): (BetResult) -> Unit = getUserBetsResultViewArgs(isClosedBets)
        // update image view state (set image or hide image view)
        .setStateImageViewVisibility(binding?.userBetResultImageView)
        .setStateImageViewResource(binding?.userBetResultImageView)
        // update background (if background not set, user bets result text view should be transparent)
        .setStateBackground(this)
        // background is set, padding is added
        .addPaddingIfBackgroundIsSet(this)
        // update alpha
        .setStateAlpha(this)


    /**
     * Removes text view padding
     */
    fun removePaddings() {
        binding?.parenLinearId?.setPadding(0, 0, 0, 0)
    }

    /**
     * Sets given text view text style
     */
    fun setTextStyle(@FontRes font: Int?, isBold: Boolean = false) {
        binding?.userBetResultTextView?.setBoldIfSelected(isBold)
        // Bold is applied even when font is null. Setting a font afterwards replaces the typeface
        // and may drop the bold style.
        font ?: return
        binding?.userBetResultTextView?.typeface = ResourcesCompat.getFont(context, font)
    }

    /**
     * Changes user bets result text view text color.
     */
    fun setTextColor(textColor: Int) {
        binding?.userBetResultTextView?.setTextColor(textColor)
    }

    /**
     * Hides image view before title (image view is also hidden automatically when image resource
     * is not set)
     */
    fun hideImageBeforeTitle() {
        binding?.userBetResultImageView?.visibility = View.GONE
    }


    /*
    PRIVATE
     */

    /**
     * Returns function which updates image view visibility.
     * If image not set (image resource == null) the image view is not shown
     */
    private fun <T> ((T) -> Triple<Int?, Float, Int?>).setStateImageViewVisibility(v: View?) =
        fun(it: T): Triple<Int?, Float, Int?> {
            val state = this(it)
            val newState: Triple<Int?, Float, Int?>
            // Only one rule exists, so this behaves as an if/else. New rules are tried in list
            // order, and the first match wins.
            val conditionsList = listOf(
                // image resource == null
                { current: Triple<Int?, Float, Int?> -> current.imageResource == null } to
                        { current: Triple<Int?, Float, Int?> ->
                            // hide image view because image not set
                            v?.visibility = View.GONE
                            current
                        }
            )
            // loop over conditions and if first match it will be applied
            // (works like "when" but with a list of conditions)
            newState = conditionsList.firstNotNullOfOrNull { (if_, then_) ->
                state.takeIf(if_)?.let(then_)
            }
                ?: state.also { v?.visibility = View.VISIBLE }
            return newState
        }

    /**
     * Returns function which updates image view image resource if image resource set
     */
    private fun <T> ((T) -> Triple<Int?, Float, Int?>).setStateImageViewResource(imageView: ImageView?) =
        fun(it: T): Triple<Int?, Float, Int?> {
            // The image is only replaced when a resource is present. With null, the old drawable
            // stays, but the previous step has already hidden the view.
            val newState = this(it)
            // image resource set
            newState.imageResource?.let { imageView?.setImageResource(it) }
            return newState
        }

    /**
     * Returns function which updates user bets result text view background
     */
    private fun <T> ((T) -> Triple<Int?, Float, Int?>).setStateBackground(v: View?) =
        fun(it: T): Triple<Int?, Float, Int?> {
            val state = this(it)
            val newState: Triple<Int?, Float, Int?>
            val conditionsList = listOf(
                // set background resource == null
                { current: Triple<Int?, Float, Int?> -> current.background == null } to
                        // set transparent background
                        { current: Triple<Int?, Float, Int?> ->
                            v?.background = null
                            current
                        }
            )
            // firstNotNullOfOrNull picks the first rule whose condition holds. Because each action
            // returns the state (non-null), a match stops the search; no match falls through to
            // the default branch.
            newState = conditionsList.firstNotNullOfOrNull { (if_, then_) ->
                state.takeIf(if_)?.let(then_)
            } ?: // there is no rule for this case so if there is a background resource, set it
            state.also { current ->
                current.background?.let { v?.setBackgroundResource(it) }
            }
            return newState
        }

    /**
     * Returns function which updates user bets result text view alpha
     */
    private fun <T> ((T) -> Triple<Int?, Float, Int?>).setStateAlpha(v: View?) =
        fun(it: T) {
            // Terminal step of the chain: returns Unit, so it must come last. Alpha is applied to
            // this whole view, not only to the text view.
            v?.alpha = this(it).alpha
        }

    /**
     * Returns function which adds padding when background is set
     */
    private fun <T> ((T) -> Triple<Int?, Float, Int?>).addPaddingIfBackgroundIsSet(v: View?) =
        fun(it: T): Triple<Int?, Float, Int?> {
            // Padding is only added, never cleared. A state without a background keeps whatever
            // padding an earlier state set on this view.
            val state = this(it)
            // if background res is set it is needed to add some padding
            state.background?.let {
                val padding =
                    resources.getDimensionPixelSize(R.dimen.user_bets_result_text_view_background_padding)
                // Vertical padding is forced to 0 here. This pads this FrameLayout, while
                // removePaddings clears the inner parenLinearId.
                v?.setPadding(padding, 0, padding, 0)
            }
            return state
        }
}

/**
 * Open-bet look shared by every void-type result: no background, half alpha, the void icon. A
 * getter, so each read builds a new Triple.
 */
private val voidBetResultViewArgs get() = Triple(null, 0.5f, R.drawable.ic_void)

val Triple<Int?, Float, Int?>.background get() = this.first

val Triple<Int?, Float, Int?>.alpha get() = this.second

val Triple<Int?, Float, Int?>.imageResource get() = this.third

/**
 * Returns a mapper from result to (background, alpha, icon). Open bets get a coloured background;
 * closed bets always get a null background.
 */
fun getUserBetsResultViewArgs(isClosedBets: Boolean):
        (BetResult?) -> Triple<Int?, Float, Int?> = { betResult ->
    when (betResult) {
        // Open and closed won bets share the icon and differ only in the green background.
        BetResult.Won -> if (!isClosedBets) Triple(
            R.drawable.open_bet_text_green_bg, 1f,
            R.drawable.ic_success_icon_closed_bets
        ) else Triple(null, 1f, R.drawable.ic_success_icon_closed_bets)

        BetResult.Lost -> if (!isClosedBets) Triple(
            R.drawable.open_bet_text_red_bg,
            1f, R.drawable.ic_lost
        ) else Triple(null, 1f, R.drawable.ic_lost)

        // Closed void bets stay fully opaque with their own icon; only open bets use the
        // half-alpha void look.
        BetResult.Void -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        BetResult.HalfLostHalfVoid -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        BetResult.HalfWonHalfVoid -> if (isClosedBets) Triple(null, 1f, R.drawable.ic_resource_void) else voidBetResultViewArgs

        // Undefined, null and any unlisted result get no background and no icon, so nothing is
        // drawn.
        BetResult.Undefined -> Triple(null, 1f, null)

        // Dead heats are shown like a won bet
        BetResult.DeadHeat2For1,
        BetResult.DeadHeat3For1, BetResult.DeadHeat3For2,
        BetResult.DeadHeat4For1, BetResult.DeadHeat4For2, BetResult.DeadHeat4For3,
        BetResult.DeadHeat5For1, BetResult.DeadHeat5For2, BetResult.DeadHeat5For3, BetResult.DeadHeat5For4,
        BetResult.DeadHeat6For1, BetResult.DeadHeat6For2, BetResult.DeadHeat6For3, BetResult.DeadHeat6For4,
        BetResult.DeadHeat6For5,
        BetResult.DeadHeat7For1, BetResult.DeadHeat7For2, BetResult.DeadHeat7For3, BetResult.DeadHeat7For4,
        BetResult.DeadHeat7For5, BetResult.DeadHeat7For6,
        BetResult.DeadHeat8For1, BetResult.DeadHeat8For2, BetResult.DeadHeat8For3, BetResult.DeadHeat8For4,
        BetResult.DeadHeat8For5, BetResult.DeadHeat8For6, BetResult.DeadHeat8For7,
        BetResult.DeadHeat9For1, BetResult.DeadHeat9For2, BetResult.DeadHeat9For3, BetResult.DeadHeat9For4,
        BetResult.DeadHeat9For5, BetResult.DeadHeat9For6, BetResult.DeadHeat9For7, BetResult.DeadHeat9For8,
        BetResult.DeadHeat10For1, BetResult.DeadHeat10For2, BetResult.DeadHeat10For3, BetResult.DeadHeat10For4,
        BetResult.DeadHeat10For5, BetResult.DeadHeat10For6, BetResult.DeadHeat10For7, BetResult.DeadHeat10For8,
        BetResult.DeadHeat10For9 -> Triple(
            if (!isClosedBets) R.drawable.open_bet_text_green_bg else null,
            1f,
            R.drawable.ic_success_icon_closed_bets
        )

        else -> Triple(null, 1f, null)
    }
}
