/*
 * Shows a forecast/tricast bet pop-up by inflating a layout and attaching it straight to the
 * activity's content view, not to this ConstraintLayout. Construction places the layout 60dp from
 * the top and 10dp from each side. displayBetInfoPopUp fills in the horse names and the optional
 * odds view from a model. A tap on the cancel text runs the callback given to bindResetCallback,
 * and dismissPopUp detaches the layout and hides this view.
 */
package norbevel.novi.sportsbook.ui.views.horses

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.LayoutForecastTricastPopupViewBinding
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveHorseForecastTricastOddViewModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Margins in dp, converted with dpToPx when the layout is positioned in init.
 */
const val TOP_DISTANCE_DP = 60F
const val END_DISTANCE_DP = 10F
const val START_DISTANCE_DP = 10F

class HorseForecastTricastPopUpView @JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var disposableBetSlipPlacement: Disposable? = null
    private var resetSelectionsCallback: ((Unit) -> Unit)? = null

    // Inflating with this as parent but without attaching gives the root ConstraintLayout params,
    // which are MarginLayoutParams, so the cast in init succeeds.
    private val binding = LayoutForecastTricastPopupViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private var root: ViewGroup? = null
    private var popUpView: View? = null

    init {
        // Throws ClassCastException unless the context is an Activity itself, not a wrapper or the
        // application context.
        root = (context as Activity).findViewById<View>(android.R.id.content) as ViewGroup

        popUpView = binding.root
        // A measure spec of 0 is UNSPECIFIED, so the layout measures at its wanted size.
        popUpView?.measure(0, 0)

        val layoutParams = popUpView?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(dpToPx(START_DISTANCE_DP), dpToPx(TOP_DISTANCE_DP), dpToPx(END_DISTANCE_DP), 0)
        popUpView?.layoutParams = layoutParams
        // Added to the activity content frame, so it overlays the screen rather than sitting
        // inside this view.
        root?.addView(popUpView)

        // Does nothing if bindResetCallback has not been called yet.
        binding.cancelText.setSafeOnClickListener { resetSelectionsCallback?.invoke(Unit)}
    }

    fun bindResetCallback(resetSelectionsCallback: (Unit) -> Unit) {
        this.resetSelectionsCallback = resetSelectionsCallback
    }

    fun dispose() {
        disposableBetSlipPlacement?.dispose()
    }

    fun displayBetInfoPopUp(model: ForecastTricastPoupModel) {
        binding.firstPositionHorseName.text = model.firstHorseName
        binding.secondPositionHorseName.text = model.secondHorseName
        binding.thirdPositionHorseName.text = model.thirdHorseName

        if (model.betItem != null) {
            binding.horseBetOddView.visibility = View.VISIBLE
            binding.horseBetOddView.bind(
                PreliveHorseForecastTricastOddViewModel(model.betItem)
            )
        } else {
           binding.horseBetOddView.visibility = View.GONE
        }

        // The third horse row is shown only for tricast; forecast uses two positions.
        binding.thirdHorseLayout.visibility = if (model.isTricast) View.VISIBLE else View.GONE
    }

    fun dismissPopUp() {
        removeViewAndVisibility()
    }

    private fun removeViewAndVisibility() {
        // Runs on the main dispatcher in a new scope, so removal happens after the calling code
        // returns rather than immediately.
        CoroutineScope(Dispatchers.Main).launch {
            root?.removeView(popUpView)
            popUpView = null
            visibility = View.GONE
        }
    }
}
