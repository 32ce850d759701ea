/*
 * Shows a row of five star buttons and reports the chosen rating to ZendDeskRateViewModel, fetched
 * for the host activity once the view is attached to a window. A click posts this view's tag and
 * the star's number to rateBarStream, then redraws the stars full or empty. On detach it calls
 * stopObservation on the same view model. onClick relies on viewModel, which is set only in
 * onAttachedToWindow.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProviders
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RatingBarBinding
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Five-star rating bar that posts the selected rating to ZendDeskRateViewModel
 * */
class RateBarView : ConstraintLayout, View.OnClickListener, LifecycleObserver {
    /**
     * Nullable, but set in every constructor before the click listeners are wired.
     */
    var binding : RatingBarBinding? = null
    private lateinit var viewModel : ZendDeskRateViewModel

    constructor(context : Context) : super(context){
        binding = RatingBarBinding.inflate(LayoutInflater.from(context),this)

        // Each constructor sends clicks on all five stars to onClick.
        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context,attrs){
        binding = RatingBarBinding.inflate(LayoutInflater.from(context),this)

        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    constructor(context : Context, attrs: AttributeSet?, defStyle : Int) : super(context,attrs, defStyle){
        binding = RatingBarBinding.inflate(LayoutInflater.from(context),this)

        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // This view's tag must be a String and the star's tag a numeric String, or the casts and
        // toInt throw.
        viewModel.rateBarStream.postValue(tag as String to (v?.tag as String).toInt())
        // Child 0 is never emptied; each pass empties child i and then fills the first N children.
        // With five children and tag "3", children 0 to 2 end full and 3 to 4 empty.
        for (i in 1 until (v.parent as LinearLayout).childCount){
            setEmptyBackground((v.parent as LinearLayout).getChildAt(i))
            for (j in 0 until (v.tag as String).toInt()){
                setSelectedBackground((v.parent as LinearLayout).getChildAt(j))
            }
        }
    }

    private fun setSelectedBackground(childCount: View?) {
        childCount?.background = AppCompatResources.getDrawable(context, R.drawable.ic_star_full)
    }

    private fun setEmptyBackground(childCount: View?) {
        childCount?.background = AppCompatResources.getDrawable(context, R.drawable.ic_star_empty)
    }

    fun activity(context: Context): FragmentActivity {
        var context: Context? = context
        // Unwraps ContextWrapper base contexts until it reaches a FragmentActivity.
        while (context !is FragmentActivity) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity(context)
        // Scoped to the activity, so every RateBarView in it shares one view model and its
        // rateBarStream.
        viewModel = ViewModelProviders
            .of(activity(context))
            .get(ZendDeskRateViewModel::class.java)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The activity is found again the same way as on attach.
        viewModel.stopObservation(activity(context))
    }

}
