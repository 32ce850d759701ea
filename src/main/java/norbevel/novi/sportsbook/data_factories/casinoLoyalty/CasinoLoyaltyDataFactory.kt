/*
 * Turns a casino loyalty response and the remote casino bonus configuration into one page item
 * with two tier cards, a divider, a bottom button and an auto-scroll distance. getViewItemData
 * drives the flow. It extracts the point totals and stores them in a handler shared with both tier
 * conformers. It then pipes a copy of that data for each tier through a conformer, which is
 * configured first and then read to build the header, progress bar and milestone rows. The
 * conformer instances are created lazily and reused, so their state persists across calls on the
 * same factory. Whether tier 1 is completed decides the top tier, the divider text, the button and
 * the scroll target.
 */
package norbevel.novi.sportsbook.data_factories.casinoLoyalty

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormattedWithCustomDecimalFormatter
import java.text.DecimalFormat
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyMilestoneView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyProgressBarView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierDividerView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyWrapperWithBorder
import norbevel.novi.sportsbook.models.casinoLoyalty.TierProgressView
import norbevel.novi.sportsbook.utils.delegates.casino_loyalty.CasinoLoyaltyFirstTierConformerImpl
import norbevel.novi.sportsbook.utils.delegates.casino_loyalty.CasinoLoyaltySecondTierConformerImpl
import norbevel.novi.sportsbook.utils.delegates.casino_loyalty.CasinoLoyaltyTierCommonHandler
import norbevel.novi.sportsbook.utils.delegates.casino_loyalty.CasinoLoyaltyTierConformer
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import kotlinx.coroutines.flow.firstOrNull
import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone
import novi.norbevel.library.marketing.models.CasinoLoyaltyResponse
import novi.norbevel.library.marketing.models.CasinoLoyaltyTier
import novi.norbevel.library.storage.ConsulConfigurationStorage

/**
 * Looks the key up in the given map, by default the companion's key table. An unknown key, or one
 * mapped to null, resolves to R.string.empty, so callers always get a usable resource id.
 */
fun String.mapCasinoLoyaltyKeyToStringRes(resMap: Map<String, Int?> = CasinoLoyaltyDataFactory.casinoLoyaltyStringResourcesMap): Int {
    return resMap[this] ?: R.string.empty
}

/**
 * Only AwardTypes.Cash sends the string through the custom currency formatter; a null or any other
 * award type returns the string unchanged.
 */
fun String.convertToCurrencyIfTypeCash(
    awardType: AwardTypes?,
    casinoLoyaltyCurrencyDecimalFormatter: DecimalFormat?
): String {
    return when (awardType) {
        AwardTypes.Cash -> this.stringCurrencyFormattedWithCustomDecimalFormatter(
            casinoLoyaltyCurrencyDecimalFormatter
        )
        else -> this
    }
}

/**
 * The lookup map is rebuilt on every call. A constant without an entry yields null, which callers
 * pass on as a missing prefix icon.
 */
fun AwardTypes.mapAwardTypeToIcon(): Int? {
    return mapOf(
        AwardTypes.Cash to R.drawable.ic_casino_loyalty_cash,
    )[this]
}

class CasinoLoyaltyDataFactory {
    /*****
     * Data Factory works on configuring certain types of data to specific custom containers that have own declared UI properties,
     * and are able to be used to visualize (bind) in views
     *****/

    private val loyaltyTierCommonHandler by lazy { CasinoLoyaltyTierCommonHandler() }

    /**
     * Both conformers are constructed with the same common handler, so data set on it in
     * getViewItemData is reachable from each.
     */
    private val loyaltyTier1Conformer by lazy {
        CasinoLoyaltyFirstTierConformerImpl(
            loyaltyTierCommonHandler
        )
    }
    private val loyaltyTier2Conformer by lazy {
        CasinoLoyaltySecondTierConformerImpl(
            loyaltyTierCommonHandler
        )
    }

    /**
     * Returns null when the configuration flow yields no value. Otherwise the first and second
     * configured tiers feed the two cards, and a missing tier is passed on as null rather than
     * stopping the build.
     */
    suspend fun getViewItemData(response: CasinoLoyaltyResponse): CasinoLoyaltyViewItem? {
        // firstOrNull suspends until the flow emits once and takes that value, so this call waits
        // on the configuration storage.
        val config = ConsulConfigurationStorage.shared.getCasinoBonusConfigAsync().firstOrNull() ?: return null
        val tiers = config.tiers
        val firstTier = tiers?.firstOrNull()
        val secondTier = tiers?.secondOrNull()

        // Builds the shared raw data from the point totals in the response plus the max of the
        // first tier's last level. With no tiers or no levels, that max stays null.
        val prepareRawData = extractResponseData()
            .curriedChain(cloneTierMaxValue(firstTier?.levels?.lastOrNull()?.max))
            .invoke(response)
        // Stored in the shared handler before either tier is built, so both conformers and the
        // handler lookups below (bar height, currency formatter, authentication) work from this
        // response.
        loyaltyTierCommonHandler.setCommonData(prepareRawData)

        // Each tier starts from the same raw data and gets only its own tier attached by copy, so
        // building tier 1 leaves the input for tier 2 untouched. The tier 1 conformer's
        // isTierCompleted is read only after this call has configured it.
        val loyaltyTier1View =
            cloneTier(firstTier).curriedChain(getTransformedTierViewData(loyaltyTier1Conformer)).invoke(prepareRawData)
        val loyaltyTier2View =
            cloneTier(secondTier).curriedChain(getTransformedTierViewData(loyaltyTier2Conformer)).invoke(prepareRawData)

        // While tier 1 is unfinished it stays on top with its divider text. Once tier 1 is
        // completed, tier 2 moves up and tier 1 drops below the divider.
        val (upperTierView, lowerTierView, dividerStringRes) = if (!loyaltyTier1Conformer.isTierCompleted) {
            Triple(loyaltyTier1View, loyaltyTier2View, R.string.casino_loyalty_tier1_divider_text)
        } else {
            Triple(loyaltyTier2View, loyaltyTier1View, R.string.casino_loyalty_tier2_divider_text)
        }

        // The scroll target is the tier in progress, which is the same view placed on top above.
        val scrollerDistance = getAutoScrollDistance(if (loyaltyTier1Conformer.isTierCompleted) {
            loyaltyTier2View
        } else {
            loyaltyTier1View
        })

        return CasinoLoyaltyViewItem(
            pageHeaderLogo = R.drawable.ic_casino_loyalty_logo,
            tiersViewData = listOf(
                upperTierView,
                CasinoLoyaltyTierDividerView(dividerStringRes),
                lowerTierView
            ),
            bottomButton =
            if (!loyaltyTier1Conformer.isTierCompleted) {
                loyaltyTier1Conformer.bottomButton
            } else {
                loyaltyTier2Conformer.bottomButton
            },
            scrollDistance = scrollerDistance
        )
    }

    /**
     * The distance is progress times bar height: progress 0.25 on a 400dp bar gives 100dp. A
     * missing progress counts as full (1.0), but a missing height counts as 0dp. So a null item,
     * or a tier without a progress view, scrolls 0dp.
     */
    private fun getAutoScrollDistance(firstTierViewItem: CasinoLoyaltyTierViewItem?): Dp {
        return (firstTierViewItem?.tierProgressView?.progressBarView?.progress
            ?: 1.0f) * (firstTierViewItem?.tierProgressView?.progressBarView?.height ?: 0.dp)
    }

    /**
     * Carries values through the curried pipeline. Every field defaults to null and is filled by
     * its own step.
     */
    data class CasinoLoyaltyTransformationData(
        val totalPoints: Double? = null,
        val monthPoints: Double? = null,
        val firstTierMaxValue: Double? = null,
        val casinoLoyaltyTier: CasinoLoyaltyTier? = null
    )

    /**
     * Only the point totals come from the response; firstTierMaxValue and the tier are left null
     * for the later copy steps.
     */
    private fun extractResponseData(): (CasinoLoyaltyResponse) -> CasinoLoyaltyTransformationData = { casinoLoyaltyResponse ->
        CasinoLoyaltyTransformationData(
            totalPoints = casinoLoyaltyResponse.totalPoints,
            monthPoints = casinoLoyaltyResponse.monthPoints,
        )
    }

    /**
     * Returns a step that attaches the given tier by copy and leaves its input unchanged, so one
     * raw value can serve both tiers.
     */
    private fun cloneTier(casinoLoyaltyTier: CasinoLoyaltyTier?): (CasinoLoyaltyTransformationData) -> CasinoLoyaltyTransformationData = {
        it.copy(casinoLoyaltyTier = casinoLoyaltyTier)
    }

    /**
     * Uses the same copy pattern for the first tier's max value; a null max is stored as null.
     */
    private fun cloneTierMaxValue(tierMaxValue: Double?): (CasinoLoyaltyTransformationData) -> CasinoLoyaltyTransformationData = {
        it.copy(firstTierMaxValue = tierMaxValue)
    }

    /**
     * The conformer is configured with the tier before getLoyaltyTierView reads its properties.
     * This way the view reflects this tier rather than whatever the reused conformer held before.
     */
    private fun getTransformedTierViewData(tierConformer: CasinoLoyaltyTierConformer): (CasinoLoyaltyTransformationData) -> CasinoLoyaltyTierViewItem =
        { transformationData ->
            tierConformer.configureLoyaltyTierData(transformationData.casinoLoyaltyTier)
            getLoyaltyTierView(tierConformer, transformationData.casinoLoyaltyTier)
        }

    private fun getLoyaltyTierView(
        tierConformer: CasinoLoyaltyTierConformer,
        casinoLoyaltyTier: CasinoLoyaltyTier?
    ): CasinoLoyaltyTierViewItem {
        // The progress view is built only when the tier and its level list exist; otherwise it is
        // null. A title key that is missing, or absent from the key table, shows R.string.empty.
        val casinoLoyaltyCommonTierViewItemData = CasinoLoyaltyTierViewItem(
            tierIconBackground = tierConformer.tierTitleIcon,
            tierTitle = casinoLoyaltyTier?.nameLocalizedKey?.mapCasinoLoyaltyKeyToStringRes() ?: R.string.empty,
            tierSubtitle = tierConformer.tierSubtitle,
            tierInfoStatus = tierConformer.infoStatusView,
            tierProgressView = casinoLoyaltyTier?.levels?.let {getTierProgressView(tierConformer)(it)},
            securedReward = tierConformer.securedRewardView,
            tierFooterText = R.string.casino_loyalty_tier_footer_text,
            borderedWrapper = getBorderedWrapperView(tierConformer)
        )
        return casinoLoyaltyCommonTierViewItemData
    }

    private fun getBorderedWrapperView(tierConformer: CasinoLoyaltyTierConformer): CasinoLoyaltyWrapperWithBorder =
        CasinoLoyaltyWrapperWithBorder(
            paddingBottom = tierConformer.tierBottomPadding,
            wrapperBorderGradientColor = tierConformer.tierWrapperGradientBorderColor,
            wrapperBgGradientColor = tierConformer.tierWrapperBackgroundGradientColor
        )

    /**
     * Completed wins over locked: completed shows a full bar, locked an empty one, and only
     * otherwise is the conformer's computed progress used. The pointer is hidden in both states
     * and otherwise shown only to authenticated users. Animation runs only for a positive computed
     * progress when the tier is in neither state.
     */
    private fun getTierProgressView(
        tierConformer: CasinoLoyaltyTierConformer,
    ): (List<CasinoLoyaltyMileStone>?) -> TierProgressView = { tiersData ->
        val lockedStateStatus = tierConformer.isTierLocked
        val completedStateStatus = tierConformer.isTierCompleted
        val progressBarProgress = tierConformer.calculateProgressBarProgress()

        TierProgressView(
            milestoneView = configureRewardViews(tierConformer)
                .invoke(tiersData).toMutableList(),
            progressBarView = CasinoLoyaltyProgressBarView(
                progress = if (completedStateStatus) 1.0f else {
                    if (lockedStateStatus) 0.0f else progressBarProgress
                },
                height = loyaltyTierCommonHandler.progressBarHeight(tiersData?.size),
                progressBarPointer = tierConformer.pointerResource,
                progressBarBgGradientColor = tierConformer.progressBarBgGradientColor,
                showProgressPointer = if (completedStateStatus || lockedStateStatus) {
                    false
                } else {
                    loyaltyTierCommonHandler.getIsUserAuthenticated()
                },
                enableAnimation =
                progressBarProgress > 0.0f && !completedStateStatus && !lockedStateStatus
            ),
        )
    }

    /**
     * Milestones map one-to-one to rows in list order, and a null list gives no rows. Highlighting
     * is decided first because the fade-out check takes it as input.
     */
    private fun configureRewardViews(tierConformer: CasinoLoyaltyTierConformer): (List<CasinoLoyaltyMileStone>?) -> List<CasinoLoyaltyMilestoneView> =
        { tiersData ->
            tiersData?.mapIndexed { index, milestone ->
                val isHighLighted = tierConformer.isTierRewardHighLighted(Pair(milestone, index))
                val isFadedOut = tierConformer.isTierRewardFadedOut(milestone, isHighLighted)

                // Rows are numbered from 1, so index 0 shows "1". A null prize shows an empty
                // string, and only cash prizes are currency formatted. The award type string is
                // parsed separately for the icon and for the formatting.
                CasinoLoyaltyMilestoneView(
                    milestoneIconView = tierConformer.getTierMilestoneIconView(milestone),
                    milestoneIconText = (index + 1).toString(),
                    milestoneIconChecked = tierConformer.getTierMilestoneIconChecked(isHighLighted, isFadedOut),
                    milestonePoints = tierConformer.getTierMilestonePoints(milestone),
                    milestoneRewardPrefixIcon = AwardTypes.fromString(milestone.awardType)
                        ?.mapAwardTypeToIcon(),
                    milestoneRewardValueText = (milestone.awardPrize?.toString()?.convertToCurrencyIfTypeCash(
                        awardType = AwardTypes.fromString(milestone.awardType),
                        casinoLoyaltyCurrencyDecimalFormatter = loyaltyTierCommonHandler.casinoLoyaltyCurrencyDecimalFormatter
                    ) ?: ""),
                    milestoneRewardTypeText = milestone.awardLocalizedKey?.mapCasinoLoyaltyKeyToStringRes()
                        ?: R.string.empty,
                    milestoneRewardCheckICon = tierConformer.showTierMilestoneRewardCheckIcon(milestone),
                    milestoneRewardHighlight = isHighLighted,
                    milestoneRewardDisabled = isFadedOut,
                    milestoneRewardHighlightText = if (isHighLighted)
                        R.string.casino_loyalty_secured_reward_highlight_text
                    else null,
                    milestoneRewardViewBorderGradientColor = tierConformer.tierRewardBorderColor
                )
            } ?: emptyList()
        }

    companion object {
        /**
         * Keys from loyalty data that have a string resource; any other key resolves to
         * R.string.empty through mapCasinoLoyaltyKeyToStringRes.
         */
        val casinoLoyaltyStringResourcesMap = mapOf(
            "loyalty_tier_1" to R.string.casino_loyalty_tier_1_name,
            "loyalty_tier_2" to R.string.casino_loyalty_tier_2_name,
            "loyalty_cash" to R.string.casino_loyalty_cash
        )
    }
}
