package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.models.account_menu.KycGrButtonViewModel
import novi.norbevel.library.account.models.DocumentStatus

/**
 * Each KycButtonView posts to KycPipelines, so this factory must be given pipelines of that type.
 */
class KycViewFactory(
) : BaseViewFactory() {

    /**
     * Opt-in is required by invisibleToUser, which hides the button from accessibility services;
     * its content is then not announced.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun KycButtonView(item: KycGrButtonViewModel, index: DocumentStatus) {

        // One value sets both the 8dp corner radius and the bottom gap, so changing it changes the
        // spacing too.
        val buttonCorners = 8f

        // The column's alpha of 0.4 when disabled stacks with the button's disabled colour, so a
        // disabled item fades the error row as well.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = buttonCorners.dp)
                .alpha(if (item.isEnabled) 1f else 0.4f)
                .background(
                    color = colorResource(id = R.color.colorPetrolDark),
                    shape = RoundedCornerShape(buttonCorners.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPetrolDark),
                disabledBackgroundColor = colorResource(
                    id = R.color.colorPetrolDarkFortyPercent
                )
            )

            val isEnabled = item.isEnabled

            // The click lambda is remembered per index and factory instance, so a new
            // DocumentStatus yields a fresh lambda posting the new pair; the cast assumes
            // pipelines is a KycPipelines and throws otherwise.
            Button(
                onClick = remember(index, this@KycViewFactory) {
                    {
                        (
                            pipelines as KycPipelines).ixrerexDocClicked.postValue(
                            Pair(
                                KycDataFactory.KycDoc.IdVerificationStatus,
                                index
                            )
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics { invisibleToUser() },
                enabled = isEnabled,
                colors = colors
            ) {
                KycButtonViewContent(item)
            }

            // Shown when either message is set; the missing one becomes empty text (R.string.empty
            // or ""), so a system-only error still renders, without the localized prefix.
            if (item.errorMessage != null || item.errorMessageSystem != null) {

                val errorText = stringResource(
                    id = item.errorMessage
                        ?: R.string.empty
                )

                val errorMessageSystem = item.errorMessageSystem ?: ""

                val sidePadding = 20f

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 4.dp)
                        .background(
                            color = colorResource(
                                id = R.color
                                    .result_cashed_out_based_color
                            ),
                            shape = RoundedCornerShape(buttonCorners.dp)
                        )
                        .clickable(
                            onClick = remember(this@KycViewFactory) {
                                {
                                    (
                                        pipelines as KycPipelines).errorMessageBelowButtonClicked
                                        .postValue(
                                            Unit
                                        )
                                }
                            }
                        )
                        .padding(start = sidePadding.dp, end = sidePadding.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // The localized text and the system text are joined with no separator, so each
                    // must carry its own spacing; a missing errorImage falls back to
                    // R.drawable.error_message.
                    ErrorComposable(
                        errorText + errorMessageSystem,
                        R.color.transparent,
                        item.errorImage
                            ?: R.drawable.error_message
                    )
                }
            }
        }
    }
}
