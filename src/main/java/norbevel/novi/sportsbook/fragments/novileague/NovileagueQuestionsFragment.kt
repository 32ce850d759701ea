package norbevel.novi.sportsbook.fragments.novileague

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueQuestionsBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.adapters.attachSnapHelperWithListener
import norbevel.novi.sportsbook.ui.binders.novileague.NoviLeagueMainQuestionBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueViewEnum
import norbevel.novi.sportsbook.ui.views.NoviLeagueCenterZoomLayoutManager
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches the snap helper before adding the listener, so the listener reports positions from a
 * helper already bound to this list. NOTIFY_ON_SCROLL is the default behavior.
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

class NovileagueQuestionsFragment:
    BaseFragment<NoviLeagueMainQuestionsViewModel>(),
    SnapOnScrollListener.OnSnapPositionChangeListener {

    // binding
    private var binding: FragmentNoviLeagueQuestionsBinding? = null

    // layout
    override fun getLayoutRes() = R.layout.fragment_novi_league_questions

    // viewmodel
    private val novileagueViewModel: NoviLeagueMainViewModel by sharedViewModel()
    override val viewModel: NoviLeagueMainQuestionsViewModel by viewModel()

    // recycler
    private var snapHelper: PagerSnapHelper? = null
    private var adapterBinder: AdapterBinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoviLeagueQuestionsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Sets up the recycler with its adapter, the pager snap helper and the snap listener,
     *  then the back, next and back-to-totals listeners.
     * **/
    override fun initLayout(view: View) {
        // Content stays hidden until render gets a non-empty list of questions; on an empty list
        // it is never shown.
        binding?.contentLayout?.visibility = View.GONE

        //                ########################                       ADAPTER & RECYCLER
        // initialize the modelAdapter
        if (adapterBinder == null) {
            // setup the NoviLeagueMainQuestionBinder
            binding?.novileagueRecycler?.setHasFixedSize(true)
            adapterBinder = this.getAdapterBinder(NoviLeagueMainQuestionBinder(
                    {
                        binding?.novileagueRecycler?.requestLayout()
                        viewModel.selectFirstScore(it)
                    },
                    {
                        binding?.novileagueRecycler?.requestLayout()
                        viewModel.selectSecondScore(it)
                    },
                    { viewModel.handleButtonTap(it) },
                    { viewModel.placeToBetsLip(it) }
                )
            )
        }
        // A recreated view has a new recycler with no adapter, so the adapter and snap helper are
        // attached again only in that case.
        if (binding?.novileagueRecycler?.adapter == null) {
            // set the adapters to the recycler view
            binding?.novileagueRecycler?.adapter = adapterBinder

            // setup the pager snap helper
            snapHelper = object : PagerSnapHelper() {
                override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                    // The target position itself is not used here. The fling velocity goes in as
                    // the distance, so a zero velocity leaves the position unchanged and any other
                    // velocity moves it one step forward.
                    return super.findTargetSnapPosition(layoutManager, velocityX, velocityY).also {
                        // moves the current position forward from the snap target
                        updateCurrentPos(it)(Pair(velocityX, true))
                        // The fling has already moved the position, so this marks the snap as
                        // handled for onSnapPositionChange.
                        viewModel.hasFoundASnapPosition(true)
                    }
                }
            }
            snapHelper?.attachToRecyclerView(binding?.novileagueRecycler)
            binding?.novileagueRecycler?.attachSnapHelperWithListener(
                snapHelper!!,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this)
        }

        //                ########################                       BUTTON LISTENERS
        // < button listener
        binding?.imageButtonBack?.setOnClickListener {
            viewModel.getCurrentPosition().let { currentPos ->
                viewModel.hasFoundASnapPosition(true)
                // These steps must run in this order: measure the distance, scroll, then store the
                // new position. A distance of 0 stops both the scroll and the position update.
                val calculate = calculateCurrentView(currentPos) // getting each snapping distance
                val scroll = scrollToPos(currentPos) // scroll the view to this direction
                val update = updateCurrentPos(currentPos) // updating pos = pos -1 = position currently viewed
                update(scroll(calculate(false)))
            }
        }
        // > button listener
        binding?.imageButtonNext?.setOnClickListener {
            viewModel.getCurrentPosition().let { currentPos ->
                viewModel.hasFoundASnapPosition(true)
                // Same sequence as the back button, but in the next direction.
                val calculate = calculateCurrentView(currentPos) // getting each snapping distance
                val scroll = scrollToPos(currentPos) // scroll the view to this direction
                val update = updateCurrentPos(currentPos) // updating pos = pos +1 = position currently viewed
                update(scroll(calculate(true)))
            }
        }
        // GO BACK TO TOTALS
        binding?.txtBackToTotals?.setOnClickListener { novileagueViewModel.postViewChange(NoviLeagueViewEnum.TOTALS) }
    }


    /** Updating position & background when the back / next buttons are pressed:
     *
     * Steps to navigate:
     *    1. Calculates the distance on user interaction on the buttons prev/next
     *    2. Scrolls the recycler
     *    3. Updates the current position
     *
     * */

    // button back = false = previous scroll, --pos
    // button next = true = next scroll, ++pos

    // 1. Calculates the snap distance of the view in the given direction.
    private fun calculateCurrentView(currentPos: Int) : (Boolean) -> Pair<Int, Boolean>? = { direction ->
        // currentPos counts from 1, the items in the recycler from 0:
        // next uses the view at currentPos, previous the view at currentPos - 2.
        val viewToSnap = if (direction) (currentPos) else (currentPos - 2)
        val view = binding?.novileagueRecycler?.layoutManager?.findViewByPosition(viewToSnap)

        // computes the pixel distance between the view and its snap point
        binding?.novileagueRecycler?.layoutManager?.let {
            val helper = snapHelper
            // With no snap helper the distance is 0, so the later steps change nothing.
            when {
                helper == null -> Pair(0, direction)
                // When the neighbour view is not laid out, the distance is 0 and the direction
                // false, so no scroll or position change follows.
                view == null -> Pair(0, false) // return no changes made
                // the true identifies a next scroll and the int the amount of scroll
                else -> Pair(helper.calculateDistanceToFinalSnap(it, view)?.get(0) ?: 0, direction)
            }
        }
    }

    // 2. Scrolls the recycler to the neighbouring question when the distance is not 0.
    private fun scrollToPos(currentPos: Int) : (Pair<Int, Boolean>?) -> Pair<Int, Boolean> = { pair ->
        // result finalized and return after scrolling the view
        (pair ?: Pair(0, false)).let { (distance, direction) ->
            when (distance) {
                // A distance of 0 means no scroll happens and the pair passes through unchanged.
                0 -> Pair(distance, direction) // return no changes made, break, pos = pos
                else -> binding?.novileagueRecycler?.smoothScrollToPosition(
                    if (direction) currentPos
                    else currentPos - 2
                )
            } .let { Pair(distance, direction) }
        }
    }

    // 3. Updates the current position & backgrounds (via updateTextAndButtonsState)

    private fun updateCurrentPos(currentPos: Int) :  (Pair<Int, Boolean>?) -> Unit = { pair ->
        // result received after scrolling the viewHolder

        (pair ?: Pair(0, false)).let { (distance, direction) ->
            when (distance) {
                // A distance of 0 keeps the stored position, for example when already at the first
                // or last question.
                0 -> Pair(distance, direction) // return no changes made, break, pos = pos

                else -> {
                    // update the layout
                    binding?.novileagueRecycler?.requestLayout()

                    // update the alpha of the images behind questions
                    (binding?.novileagueRecycler?.layoutManager as NoviLeagueCenterZoomLayoutManager).updateItemsAlpha(
                        if (direction) currentPos
                        else currentPos - 2
                    )

                    // update the actual current questions
                    val score = if (direction) ( currentPos + 1 )
                    else            ( currentPos - 1 )

                    // update text and buttons
                    updateTextAndButtonsState(score)(adapterBinder?.currentList as List<QuestionModelMultipleLocal>)

                    // update the current position to be referred when clicking back & next buttons
                    val pos = if (direction) ( currentPos + 1 )
                    else            ( currentPos - 1 )

                    // This stored value is what the back and next buttons and onSnapPositionChange
                    // read as currentPosition.
                    viewModel.storeCurrentPosition(pos)

                    Pair(distance, direction) // actual position
                }
            }
        }
    }

    override fun onStopScroll(recycler: RecyclerView) {
    }

    override fun onResume() {

        super.onResume()
        // Questions are fetched again on every resume, and render rebuilds the state from the
        // result.
        viewModel.getQuestions()

        // showing and hiding bet slip
        viewModel.observeAddToBetSlip(viewLifecycleOwner) { (activity as NoviLeagueMainActivity).hideShowBetSlip(false) }
        // After a prediction is submitted, the questions are reloaded so the shown answers reflect
        // it.
        viewModel.observeSubmittedPrediction(viewLifecycleOwner) { viewModel.getQuestions() }
        viewModel.observeErrors()

    }

    override fun render(viewState: ViewState) {
        when(viewState) {

            is ViewState.Loading<*> -> {}

            // loading passed and returned successfully
            is ViewState.Loaded<*> -> {
                // set layout manager
                initManager()

                // A Loaded state is expected to carry NovileagueEuroLocal; any other result type
                // fails this cast.
                val novileagueEuroData = viewState.result as NovileagueEuroLocal

                // With no questions, the parent view model is told the league is not opened, and
                // the content stays GONE.
                if (novileagueEuroData.questionModel.isNullOrEmpty()) {
                    // hide the content
                    novileagueViewModel.initStateNotOpened()
                    return
                }

                // update the layout using the data
                val load = loadQuestions()
                // The position stored in the view model is reused, so a reload keeps the question
                // currently viewed.
                val update = updateTextAndButtonsState(viewModel.getCurrentPosition())
                update(load(novileagueEuroData))

                // Content is shown only after the list and the indicators are set.
                binding?.contentLayout?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }



    /**
     * Submits the questions to the adapter and passes them on.
     * */
    private fun loadQuestions() :  (NovileagueEuroLocal) -> List<QuestionModelMultipleLocal>{
        return { novileagueEuroData: NovileagueEuroLocal ->
            adapterBinder?.submitList(novileagueEuroData.questionModel as List<Any>?)
            novileagueEuroData.questionModel
        }
    }

    /** Shows the question images, the "position/total" text and the back/next button states
     * for [currentPos], which counts from 1.
     *
     * Only the image at the viewed position is shown as enabled.
     * */

    private fun updateTextAndButtonsState(currentPos: Int) :  (List<QuestionModelMultipleLocal>) -> Unit {

        return { novileagueEuroDataList ->

            binding?.layoutQuestionImage?.weightSum = novileagueEuroDataList.size.toFloat()
            // The layout's images are looked up by the tags "1" through "n". A question without a
            // matching tagged image is skipped.
            novileagueEuroDataList.forEachIndexed { index, data ->
                val i = index+1 // to have 1 as initial pos

                // set the background according to the [currentPos]
                binding?.layoutQuestionImage
                    ?.findViewWithTag<ImageView>("$i") // gets the image of the specific question
                    ?.run {
                        visibility = View.VISIBLE
                        setImageResource(
                            data.imageIndexBackground ?: R.drawable.ic_not_available
                        ) // sets a default bg image listed in the drawables
                        // Only the image whose 1-based index equals currentPos gets the enabled
                        // alpha.
                        alpha =
                            // alpha the current position selected
                            if (currentPos == i) ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources, R.dimen.alpha_value_img_btn_enabled)
                            else ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources, R.dimen.alpha_value_question_bg_disabled)
                    }
            }

            val spannableStringBuilder = SpannableStringBuilder()
            val currentNumber = SpannableString("$currentPos")
            // The current number is drawn 1.5 times larger than the total, for example "3/8".
            currentNumber.setSpan(RelativeSizeSpan(1.5f), 0, currentNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            currentNumber.setSpan(1, 0, currentNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val totalPart = "/" + novileagueEuroDataList.size
            spannableStringBuilder.append(currentNumber).append(totalPart)

            // change the text to the selected question
            binding?.questionAnswered?.text = spannableStringBuilder

            // implement max questions for next
            when {
                // When currentPos is past the list size, neither branch runs and the next button
                // keeps its previous state.
                currentPos < novileagueEuroDataList.size -> {
                    // next question is available, can press next the activate it
                    binding?.imageButtonNext?.isEnabled = true
                    binding?.imageButtonNext?.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_value_img_btn_enabled)
                }
                currentPos == novileagueEuroDataList.size -> {
                    // as we reached the last question, disable the move to next
                    binding?.imageButtonNext?.isEnabled = false
                    binding?.imageButtonNext?.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_value_img_btn_disabled)
                }
            }

            when (currentPos) {
                // Back is disabled only at the first question. Every other position, including 0,
                // enables it.
                POSITION_ONE -> {
                    // first question is viewed, disabled move to prev
                    binding?.imageButtonBack?.isEnabled = false
                    binding?.imageButtonBack?.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_value_img_btn_disabled)
                }
                else -> {
                    // others are available, enabled and back button can move to
                    binding?.imageButtonBack?.isEnabled = true
                    binding?.imageButtonBack?.alpha = ResourcesCompat.getFloat(resources, R.dimen.alpha_value_img_btn_enabled)
                }
            }
            // update the recycler view within the lambda
            binding?.novileagueRecycler?.requestLayout()
        }
    }


    // sets the horizontal layout manager once
    private fun initManager() {
        // set the custom layout manager
        if (binding?.novileagueRecycler?.layoutManager == null) {
            // The layout manager is set once. It is created before the first list is submitted, so
            // the later cast to it holds.
            binding?.novileagueRecycler?.layoutManager = (NoviLeagueCenterZoomLayoutManager(context ?: return, RecyclerView.HORIZONTAL, false).apply {
                isMeasurementCacheEnabled = false
            })
        }
    }
    override fun onSnapPositionChange(recycler: RecyclerView, previouslySnappedPosition: Int, position: Int) {

        // When a button or a fling has already handled the move, this snap callback does nothing.
        if (viewModel.getSnapPositionFound()) {
            return
        }
        viewModel.getCurrentPosition().let { currentPos ->
            val update = updateCurrentPos(currentPos)
            // the list is already snapped at idle, so the step from the stored position is passed on
            val navigate: (Boolean) -> Unit = { direction -> update(Pair(position + 1 - currentPos, direction)) }

            // a snapped position behind the current one is a previous scroll
            if (currentPos > position) {
                navigate(false)
            } else {
                navigate(true)
            }
        }

    }


    companion object{
        private const val POSITION_ONE = 1
        private const val POSITION_TWO = 2

        @JvmStatic
        fun newInstance():NovileagueQuestionsFragment {
            return NovileagueQuestionsFragment()
        }
    }

}
