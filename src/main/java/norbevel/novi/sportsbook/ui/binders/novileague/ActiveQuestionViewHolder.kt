/*
 * Binds one NoviLeague score-prediction question to a reused list row, covering titles, team
 * captions and tints, two score spinners filled from the same suggestion list, and the predict,
 * change-prediction and add-to-betslip buttons. User input leaves the holder only through the four
 * constructor callbacks, each carrying the question id. The holder's fields are only the binding
 * and these callbacks. bind runs in a fixed order: texts and tints, betslip button state, new
 * spinner adapters and click handlers, spinner enabling by question state, a final validity
 * override, new selection listeners, and last the button-state visibilities.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLayoutQuestionEuroItemBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * selectionFirstScore and selectionSecondScore receive the question id and the picked suggestion
 * as text, placePredictionAction receives the id, and placeToBetSlip receives the question's
 * betContextId and the id.
 */
class ActiveQuestionViewHolder(private val binding : HolderLayoutQuestionEuroItemBinding,
                               private val selectionFirstScore: (Pair<Int?, String>) -> Unit,
                               private val selectionSecondScore: (Pair<Int?, String>) -> Unit,
                               private val placePredictionAction: (Int) -> Unit,
                               private val placeToBetSlip: (Pair<Int?, Int?>) -> Unit) : BaseItemViewHolder<QuestionModelMultipleLocal>(binding.root)  {

    /**
     * Clears any loading indicator left from a click on a previous bind, then sets the label. Both
     * named states set the add_to_betslip text, and any other state keeps the text the button
     * already shows.
     */
    private fun setUpStateBetslip(buttonAddToBetslipState: NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState) {
        binding.addToBetslipBtn.updateLoadingBtnForNovileague()
        binding.addToBetslipBtn.isLoading = false
        when(buttonAddToBetslipState){
            NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.addToBetslip ->{
                binding.addToBetslipBtn.text = context.getString(R.string.add_to_betslip)
            }
            NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.adedToBetslip ->{
                binding.addToBetslipBtn.text = context.getString(R.string.add_to_betslip)
            }
            else ->{
            }
        }
    }

    /**
     * Runs last in bind, after the spinners are enabled or disabled, and changes only visibilities
     * and the predict button text, never whether the spinners accept input.
     */
    private fun setUpState(state: NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState, isAnswered : Boolean){

        // Resets the shared views first (the disabled message hidden, the rest visible) because
        // holders are recycled; each branch below then changes what its state uses differently.
        // The invisible branch and the else branch keep these resets except for predictionSuccess.
        binding.responseLayout?.setVisibility(View.VISIBLE)
        binding.predictButton?.setVisibility(View.VISIBLE)
        binding.predictMessage.setVisibility(View.VISIBLE)
        binding.predictionSuccess?.setVisibility(View.VISIBLE)
        binding.addToBetslipBtn?.setVisibility(View.VISIBLE)
        binding.changePredictionBtn?.setVisibility(View.VISIBLE)
        binding.disabledPredictions?.setVisibility(View.GONE)
        when(state){
            // Open for input: the result area hides, the predict button is relabelled to submit,
            // and both spinner images show.
            NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.predictions ->{
                binding.responseLayout?.setVisibility(View.GONE)
                binding.predictButton?.setVisibility(View.VISIBLE)
                binding.predictMessage.setVisibility(View.VISIBLE)
                binding.predictionSuccess?.setVisibility(View.GONE)
                binding.spinnerImage.setVisibility(View.VISIBLE)
                binding.spinnerImageSecond.setVisibility(View.VISIBLE)
                binding.predictButton?.setText(context.getString(R.string.submit_novileague))
            }
            // A prediction exists: the result area and success view show, the submit controls and
            // spinner images hide, and changePredictionBtn stays visible from the reset above.
            NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.changeSelection ->{
                binding.predictButton?.setVisibility(View.GONE)
                binding.predictMessage.setVisibility(View.GONE)
                binding.responseLayout?.setVisibility(View.VISIBLE)
                binding.predictionSuccess?.setVisibility(View.VISIBLE)
                binding.disabledPredictions?.setVisibility(View.GONE)
                binding.spinnerImage.setVisibility(View.GONE)
                binding.spinnerImageSecond.setVisibility(View.GONE)
            }
            // No more input: every action button hides and disabledPredictions shows.
            // predictionSuccess follows isAnswered, so for example isAnswered false hides it.
            NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.disabled ->{
                binding.responseLayout?.setVisibility(View.VISIBLE)
                binding.predictButton?.setVisibility(View.GONE)
                binding.predictMessage.setVisibility(View.GONE)
                binding.addToBetslipBtn?.setVisibility(View.GONE)
                binding.disabledPredictions?.setVisibility(View.VISIBLE)
                binding.changePredictionBtn?.setVisibility(View.GONE)
                binding.predictionSuccess.setVisibility(if(isAnswered)View.VISIBLE else View.GONE)
                binding.spinnerImage.setVisibility(View.GONE)
                binding.spinnerImageSecond.setVisibility(View.GONE)
            }
            // Only predictionSuccess changes here, and every other view keeps the value from the
            // reset above.
            NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.invisible ->{
                binding.predictionSuccess.setVisibility(View.GONE)
            }
            else ->{
            }
        }
    }

    override fun bind(data: QuestionModelMultipleLocal) {

        with(binding) {
            leagueTitle.text = data.questionTitle
            leagueImg.load(data.imageUrl)
            questionStandarTextView.text = data.question?.caption
            teamFirstCaption.text = data.teamFirst
            teamSecondCaption.text = data.teamSecond
            // Both background color strings must be in a form Color.parseColor accepts, such as
            // #RRGGBB, or it throws IllegalArgumentException and the bind stops here.
            ViewCompat.setBackgroundTintList(teamFirstImg, ColorStateList.valueOf(Color.parseColor(data.teamFirstBgColor)))
            ViewCompat.setBackgroundTintList(teamSecondImg, ColorStateList.valueOf(Color.parseColor(data.teamSecondBgColor)))

            setUpStateBetslip(data.buttonAddToBetslipState)


            // Each bind builds new adapters over a copy of the suggestions, so both spinners list
            // the same entries, and a null list gives empty spinners. The selections set further
            // down are positions in this list.
            spinnerInternalNoviLeagueFirstScore.adapter = ArrayAdapter(context, R.layout.textview_simple_bold_big_white, data.dataPredictionSuggestions?.toMutableList() ?: emptyList())
            spinnerInternalNoviLeagueSecondScore.adapter = ArrayAdapter(context, R.layout.textview_simple_bold_big_white, data.dataPredictionSuggestions?.toMutableList() ?: emptyList())
            // Both prediction buttons report only the question id, and with a null id the click
            // does nothing.
            changePredictionBtn.setSafeOnClickListener {
                placePredictionAction.invoke(data.id ?: return@setSafeOnClickListener)
            }
            predictButton.setSafeOnClickListener {
                placePredictionAction.invoke(data.id ?: return@setSafeOnClickListener)
            }

            addToBetslipBtn.btnBackgroundColor = R.color.colorWhite
            addToBetslipBtn.btnTextColor = R.color.colorPrimaryGreyDark
            // The listener sits on the inner button view. Loading is shown before the callback and
            // is cleared by setUpStateBetslip on the next bind. A null id returns before
            // placeToBetSlip is called, while a null betContextId is passed through.
            addToBetslipBtn.internalButton?.setSafeOnClickListener {
                addToBetslipBtn.isLoading = true
                placeToBetSlip.invoke(Pair(data.question?.betContextId, data.id ?: return@setSafeOnClickListener))
            }

            // Decides whether the spinners accept input. Closed questions disable them, and
            // active-not-open questions change nothing here because disableQuestionNotActive has
            // an empty body.
            when(data.state){
                NovileagueQuestionState.CLOSED_QUESTION ->{
                    closeQuestion()
                }
                NovileagueQuestionState.QUESTION_ACTIVE_NOT_OPEN ->{
                    disableQuestionNotActive()
                }
                else ->{
                    if(data.localIsAnswered)
                        disableQuestionAnswered()
                    else
                        enabledQuestion()

                    // A local pick wins over the stored prediction. For example, local null with
                    // userPredictionFirst 2 selects position 2, local 4 selects 4 whatever is
                    // stored, and both null leave the new adapter's default selection.
                    if(data.userLocalPredictionFirstScore == null){
                        data.userPredictionFirst?.let { binding.spinnerInternalNoviLeagueFirstScore.setSelection(it)  }
                    }else{
                        data.userLocalPredictionFirstScore?.let { binding.spinnerInternalNoviLeagueFirstScore.setSelection(it) }
                    }

                    if(data.userLocalPredictionSecondScore == null){
                        data.userPredictionSecond?.let { binding.spinnerInternalNoviLeagueSecondScore.setSelection(it) }
                    }else{
                        data.userLocalPredictionSecondScore?.let { binding.spinnerInternalNoviLeagueSecondScore.setSelection(it) }
                    }

                }
            }

            // Runs after the state branch so it overrides enabledQuestion: an invalid or
            // open-not-active question is disabled and faded even when its state alone would
            // enable it.
            if(!data.localIsValid || data.localIsOpenNotActive){
                disableQuestion()
            }


            // Listeners are replaced on every bind so the callbacks carry this item's id, not the
            // id of a row this holder showed earlier.
            spinnerInternalNoviLeagueFirstScore.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The selected view is a TextView, which matches the single-TextView item layout
                    // given to the adapter; a null view is skipped.
                    context?.let {  (view as? TextView)?.setTextColor(ContextCompat.getColor(it, R.color.colorWhite)) }
                    // The value sent is the suggestion's toString(). A null parent sends the text
                    // "null", since Kotlin's toString on a null receiver returns it.
                    selectionFirstScore.invoke(Pair(data.id, parent?.getItemAtPosition(position).toString()))
                }

            }

            spinnerInternalNoviLeagueSecondScore.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // Same handling as the first spinner, reported through selectionSecondScore.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    context?.let {  (view as? TextView)?.setTextColor(ContextCompat.getColor(it, R.color.colorWhite)) }
                    selectionSecondScore.invoke(Pair(data.id, parent?.getItemAtPosition(position).toString()))
                }

            }

           setUpState(data.buttonState, data.localIsAnswered)
        }
    }

    private fun disableQuestionNotActive(){

    }


    /**
     * Restores full opacity, the done backgrounds and the default shadow images, replacing what
     * disableQuestion or disableQuestionAnswered set on a reused holder.
     */
    private fun enabledQuestion(){
        with(binding){
            spinnerInternalNoviLeagueFirstScore.isEnabled = true
            spinnerInternalNoviLeagueSecondScore.isEnabled = true
            spinnerLayoutNovileagueFirstScore.alpha = 1f
            spinnerLayoutNovileagueSecondScore.alpha = 1f
            spinnerLayoutNovileagueFirstScore.setBackgroundResource(R.drawable.ic_done_spinner)
            spinnerLayoutNovileagueSecondScore.setBackgroundResource(R.drawable.ic_done_spinner)
            frameSpinnerFirstBackgroundImg.setImageResource(R.drawable.ic_shadow_default)
            frameSpinnerSecondBackgroundImg.setImageResource(R.drawable.ic_shadow_default)
        }
    }

    /**
     * Locks the spinners after an answer, switches to the unselected background and clears both
     * shadow images, since resource 0 sets no drawable. Alpha is not changed here.
     */
    private fun disableQuestionAnswered(){
        with(binding){
            spinnerInternalNoviLeagueFirstScore.isEnabled = false
            spinnerInternalNoviLeagueSecondScore.isEnabled = false
            spinnerLayoutNovileagueFirstScore.setBackgroundResource(R.drawable.ic_unselected_spinner)
            spinnerLayoutNovileagueSecondScore.setBackgroundResource(R.drawable.ic_unselected_spinner)
            frameSpinnerFirstBackgroundImg.setImageResource(0)
            frameSpinnerSecondBackgroundImg.setImageResource(0)
        }
    }

    /**
     * Locks both spinners and clears their shadow images. It is used for closed questions and as
     * the validity override in bind, and unlike disableQuestionAnswered it keeps the current
     * spinner backgrounds.
     */
    private fun disableQuestion(){
        with(binding){
            spinnerInternalNoviLeagueFirstScore.isEnabled = false
            // Alpha is set here and reset in enabledQuestion, so a recycled holder loses the
            // faded look on a later enabled bind.
            spinnerLayoutNovileagueFirstScore.alpha = 0.5f
            spinnerInternalNoviLeagueSecondScore.isEnabled = false
            spinnerLayoutNovileagueSecondScore.alpha = 0.5f
            frameSpinnerFirstBackgroundImg.setImageResource(0)
            frameSpinnerSecondBackgroundImg.setImageResource(0)
        }
    }

    /**
     * Closed questions share the disabled look, and no separate closed styling is applied.
     */
    private fun closeQuestion(){
        disableQuestion()
    }

    override fun onAttach() {
        super.onAttach()
    }
}
