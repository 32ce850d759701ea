package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycGrIconTextModel
import norbevel.novi.sportsbook.models.account_menu.KycGrImageModel
import norbevel.novi.sportsbook.models.account_menu.KycGrTextModel
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel

@Preview
@Composable
fun StatusKYCGRCardPreview() {
    // The list mixes image, icon-text, input and status-text models so one preview shows every
    // section type the document body can hold.
    val inputModels = mutableListOf(
        KycGrImageModel(R.drawable.ic_kyc_doc),
        KycGrIconTextModel(null, R.string.id_card),
        RegistrationInputModel(
            label = "",
            hint = "hint",
            isEnabled = true
        ),
        KycGrTextModel(
            R.string.kyc_pending, R.drawable.ic_pending_icon_kyc_mexico, R.color
                .grey_light_slight_trans
        )
    )
    // The factory is given a Loaded state directly, so the preview skips the loading step and
    // shows the summary plus one document body.
    KycViewFactory(pipelines = KycPipelines())
        .handleState(
            ViewState.Loaded(
                KycViewFactoryModel(
                    KycSummaryModel(
                        R.drawable.ic_pending_icon_kyc_mexico,
                        R.string.kyc_pending,
                        R.color.grey_light_slight_trans,
                        true,
                        R.string.kyc_pending)
                            ,
                    listOf(
                        IxrerexDocBodyModel(sections = inputModels))
                )
            )
        )
}
