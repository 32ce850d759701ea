/*
 * Binds one super-game prediction row. Match details and headline extras go into text and image
 * views. Two score spinners are filled from the model's suggestion list and preset to a remembered
 * pick. Visibility, enablement and button styling come from model fields. Spinner picks and button
 * taps are not stored here: they go to the three constructor callbacks along with the model's id.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.databinding.NovileagueSuperGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel
import norbevel.novi.sportsbook.ui.views.NoPaddingCustomAdapter
import norbevel.novi.sportsbook.utils.extensions.load

/**
 * Each score callback gets the model id, which may be null, paired with the text of the chosen
 * spinner item. The prediction callback is called only with a non-null id.
 */
class NoviLeagueSuperGameViewHolder constructor(
    val binding: NovileagueSuperGameHolderBinding,
    private val selectionFirstScore: (Pair<Int?, String>) -> Unit,
    private val selectionSecondScore: (Pair<Int?, String>) -> Unit,
    private val placePredictionAction: (Int) -> Unit
) :
    BaseItemViewHolder<NoviLeagueSuperGameModel>(binding.root) {


    /**
     * Listeners are replaced on every bind. Their closures capture the current data, so a recycled
     * holder reports the id of the row it is now showing, not one it showed before.
     */
    override fun bind(data: NoviLeagueSuperGameModel) {
        with(binding) {

            gameNumberTxt.text = data.position
            flag.load(data.imageUrl)
            countryGame.text = data.caption

            teamNameHome.text = data.teamFirst
            teamNameAway.text = data.teamSecond

            dateGame.text = data.date

            layoutHeadlineNovileague.extraImageLabel.load(data.extraImage)
            layoutHeadlineNovileague.extraTitleLabel.text = data.extraTitle
            layoutHeadlineNovileague.extraSubTitleLabel.text = data.extraSubTitle
            // A null visibility field falls back to GONE, so the headline labels stay hidden
            // unless the model sets them.
            layoutHeadlineNovileague.extraTitleLabel.visibility =
                data.extraTitleVisibility ?: View.GONE
            layoutHeadlineNovileague.extraSubTitleLabel.visibility =
                data.extraSubTitleVisibility ?: View.GONE

            gameNumberTxt.visibility = View.GONE
            // The answered marker shows only for ANSWERED and the progress only for LOADING. Any
            // other state hides both.
            gameAnswered.visibility = if (data.initialViewState == InitialViewState.ANSWERED) View.VISIBLE else View.GONE
            betSlipProgress.visibility = if (data.initialViewState == InitialViewState.LOADING) View.VISIBLE else View.GONE

            // Each spinner gets its own adapter over a separate copy of the suggestions, and a
            // null list gives an empty spinner. The indices passed to setSelection below are
            // positions in this list.
            spinnerInternalNoviLeagueFirstScore.adapter = NoPaddingCustomAdapter(
                context,
                R.layout.textview_simple_bold_big_white,
                data.dataPredictionsSuggestions?.toMutableList() ?: emptyList()
            )
            spinnerInternalNoviLeagueSecondScore.adapter = NoPaddingCustomAdapter(
                context,
                R.layout.textview_simple_bold_big_white,
                data.dataPredictionsSuggestions?.toMutableList() ?: emptyList()
            )


            // Background, text colour and label are resource ids carried by the model, so whoever
            // builds the model decides how the button looks.
            predictionBtn.setBackgroundResource(data.btnBackground ?: 0)
            predictionBtn.setTextColor(ContextCompat.getColor(context, data.textColor ?: 0))
            predictionBtn.text = context.getString(data.text ?: 0)

            // A locally chosen score takes precedence over the stored prediction
            if (data.userLocalPredictionFirstScore == null) {
                // With no local pick, the stored index is applied if it exists. With neither
                // value, setSelection is not called. For example, local null and stored 2 selects
                // position 2, while local 0 and stored 2 selects position 0.
                data.userPredictionFirst?.let {
                    spinnerInternalNoviLeagueFirstScore.setSelection(
                        it
                    )
                }
            } else {
                data.userLocalPredictionFirstScore?.let {
                    spinnerInternalNoviLeagueFirstScore.setSelection(
                        it
                    )
                }
            }

            // The same precedence applies to the second score: the local pick first, then the
            // stored prediction.
            if (data.userLocalPredictionSecondScore == null) {
                data.userPredictionSecond?.let {
                    spinnerInternalNoviLeagueSecondScore.setSelection(
                        it
                    )
                }
            } else {
                data.userLocalPredictionSecondScore?.let {
                    spinnerInternalNoviLeagueSecondScore.setSelection(
                        it
                    )
                }
            }

            // Recolours the shown item with the model's odd text colour, but only when the item
            // view is a TextView. It then reports the id and the item text; an item printing as
            // "3" is sent as (id, "3").
            spinnerInternalNoviLeagueFirstScore.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        (view as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                data.oddTextColor ?: 0
                            )
                        )
                        selectionFirstScore(
                            Pair(
                                data.id,
                                parent?.getItemAtPosition(position).toString()
                            )
                        )
                    }

                    // Clearing the selection triggers no callback, so the last pick reported to
                    // the caller still stands.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            // This mirrors the first-score listener but reports through the second-score callback.
            spinnerInternalNoviLeagueSecondScore.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        (view as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                data.oddTextColor ?: 0
                            )
                        )
                        selectionSecondScore(
                            Pair(
                                data.id,
                                parent?.getItemAtPosition(position).toString()
                            )
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }
            // Both spinners share one enabled flag. Both locked markers share one visibility, and
            // so do both score layouts.
            spinnerInternalNoviLeagueFirstScore.isEnabled = data.isEnabled
            spinnerInternalNoviLeagueSecondScore.isEnabled = data.isEnabled
            predictionBtn.visibility = data.btnVisibility
            closedQuestion.visibility = data.closeQuestionsVisibility
            firstSuperLocked.visibility = data.lockedQuestionVisibility
            secondSuperLocked.visibility = data.lockedQuestionVisibility
            spinnerLayoutNovileagueFirstScore.visibility = data.scoresVisibility
            spinnerLayoutNovileagueSecondScore.visibility = data.scoresVisibility

            // A tap is ignored when the id is null. Only the id is passed, so the caller must
            // already hold the scores reported through the spinner callbacks.
            predictionBtn.setOnClickListener {
                data.id?.let { id -> placePredictionAction(id) }
            }


        }
    }
}
