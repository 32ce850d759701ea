package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel

// Lays out the limit checkbox with the enforced-limit caption, then the limit spinner with its text field.
@Composable
private fun Limit(
  model: AccountLimitModel,
  pipelines: DetailsAccountPipelines
) {
  val isCheckBoxesEnabled = model.isCheckBoxesEnabled
  val emptyRes: Int = R.string.empty


  Spacer(Modifier.fillMaxWidth().size(16.dp))

  Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically) {

    // weight(1f, false) lets each column share the row without being forced to fill its half.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f, false),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start) {

      // The checkbox is drawn only when the model defines its state; clicks post (outFlow,
      // innerFlow or NoNeed, new state) and are dropped if outFlow is null.
      if (isCheckBoxesEnabled != null)
        CheckBoxWithText(
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          checked = isCheckBoxesEnabled,
          onCheckedChange = {
            model.outFlow?.let { outFlow ->
              pipelines.checkBoxClicked.postValue(Triple(outFlow,
                model.innerFlow ?: DetailsAccountDataFactory.InnerFlowTriggered.NoNeed, it))
            } },
          color = model.checkBoxColor,
          textRes = model.checkBoxTitle ?: emptyRes)
    }

    if (isCheckBoxesEnabled != null)
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f, false),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.End) {

      // The caption is skipped for a null or empty value, so the fallback to "" below is never
      // what gets formatted.
      if (!model.enforcedLimitValueCaption.isNullOrEmpty())
      EnforcedLimitView(
        text = stringResource(model.enforcedText,  model.enforcedLimitValueCaption ?: ""),
        size = 11,
        color = model.textColor,
        modifier = Modifier.wrapContentWidth())

    }
  }

  // A null isCheckBoxesEnabled means the model has no checkbox, so neither the checkbox nor the
  // enforced caption is drawn and nothing below this line is rendered.
  if (isCheckBoxesEnabled == null) return

  Spacer(Modifier.fillMaxWidth().size(4.dp))


  // Any of several early returns inside the argument list end the composable: a null
  // expandedSpinnerList or outFlow leaves the spinner out entirely.
  SpinnerWithTextField(
    model.expandedSpinnerList ?: return,
    pipelines,
    model.innerFlow ?: DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,
    model.outFlow ?: return,
    model.extraTextFieldValue ?: "",
    { model.outFlow?.let { outFlow ->
        model.innerFlow?.let { innerFlow ->
          pipelines.userInputLimitsHandler.postValue(Triple(outFlow, innerFlow, it))
        }
      } },
      (model.extraTextFieldValueError?.let { errId ->
        model.limitMinMaxTextErrorParam?.let { errParam ->
          val errMessageParam = stringResource(errParam)
          // With a parameter resource the error string gets five arguments (parameter text, min,
          // hint, max, hint); without one it gets only min and max, so the format string behind
          // errId must match whichever form is used.
          stringResource(errId, errMessageParam,
                          model.userInputMin ?: 0,
                          model.extraTextFieldHint ?: "",
                          model.userInputMan?:0,
                          model.extraTextFieldHint ?: "")
        } ?: stringResource(errId, model.userInputMin ?: 0,
                                     model.userInputMan?:0)
      } ?: ""),
    model.showError,
    model.isExtraTextFieldEnabled,
    (model.extraTextFieldHint) ?: stringResource(id = (model.extraTextFieldHintRes ?: emptyRes)),
    { model.outFlow?.let {  outFlow ->
                                                                  model.innerFlow?.let { innerFlow ->
                                                                          pipelines.focusLostRunValidation.postValue(
                                                                            Pair(first = outFlow, second = innerFlow))
                                                                      }} },
                    if (model.isCheckBoxesEnabled == true) {
                                  // A null state is already excluded above, so this passes the
                                  // checkbox state itself.
                                  true
                                } else false
  )
}
