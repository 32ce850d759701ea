/*
 * Turns a LoyaltyResponse into one LoyaltyViewItem for the loyalty screen. The image list from
 * getImagesArray is handed to modelResponseToView, which binds the screen's states and returns a
 * function to apply to each response. That function ranks every reward through rewardModel, finds
 * the current level among the results, and derives the header, opt-in button, questions and level
 * image from the same response. The collapsed question indices and the hiding flag come from the
 * caller, and the class keeps no fields, so all screen state stays outside it.
 */
package norbevel.novi.sportsbook.data_factories.loyalty

import android.app.Application
import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.FaqModel
import norbevel.novi.sportsbook.fragments.loyalty.HeaderOffer
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.fragments.loyalty.OptInButtonState
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.fragments.loyalty.StatusLoyalty
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInStatusCode
import norbevel.novi.sportsbook.ui.viewmodels.casino.mapOptInStatusToTextAndIcon
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.marketing.models.LoyaltyResponse
import novi.norbevel.library.marketing.models.Reward

/**
 * Builds the loyalty journey screen from the loyalty answer: header, opt-in button, the reward
 * levels (done, current, still to reach) and the questions.
 */
class LoyaltyDataFactory {

    /**
     * The level images, in level order.
     */
    fun getImagesArray(app: Application): ArrayList<Int> {
        // An entry that names no drawable falls back to the first-level image, so the list has one
        // id per entry. The list is built before recycle, since a recycled TypedArray may not be
        // read.
        val array = app.resources.obtainTypedArray(R.array.loyalty_level_images)
        val images = ArrayList((0 until array.length()).map { array.getResourceId(it, R.drawable.loyalty_level_one_p) })
        array.recycle()
        return images
    }

    /**
     * The states passed in are bound once, and the returned function can then be applied to each
     * response. Inside it, missing progress counts as 0 credits and missing rewards as an empty
     * list. The current index is the first level marked Current or CurrentLastCompleted, or -1
     * when there is none. With hidePrevious true and the current level at index 2, the first two
     * levels are dropped; at index 0 or -1 nothing is dropped and showHide is false. Credits to
     * complete never go below zero: target 500 with 620 credits gives "0". An index of -1 shows
     * the first image.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewFactoryModel> modelResponseToView(
        optInErrorState: OptInErrorState?,
        buttonState: ActionButtonState,
        collapsedFaq: Set<Int>,
        hidePrevious: Boolean?,
        images: List<Int>,
        app: Application
    ): (LoyaltyResponse) -> T? = { response ->
        val isLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated == true
        val credits = response.progress?.credits?.toInt() ?: 0
        val rewards = response.rewards.orEmpty()
        val models = rewards.mapIndexed { index, reward -> rewardModel(rewards, index, reward, credits, images) }
        val currentIndex = models.indexOfFirst { it.status == StatusLoyalty.Current || it.status == StatusLoyalty.CurrentLastCompleted }
        // Hiding drops the levels done before the current one.
        val shownRewards = if (hidePrevious == true && currentIndex > 0) models.drop(currentIndex) else models
        LoyaltyViewItem(
            faqModels = response.faq?.mapIndexed { index, faq -> FaqModel(faq.question, faq.answer, index in collapsedFaq) },
            optInState = OptInButtonState(
                actionButtonState = buttonState,
                buttonCaption = SetButtonCaptionLambda(isLoggedIn)(response),
                buttonAction = response.mainOffer?.actionButtons?.let {
                    // Signed-in users get the offer's own action; anonymous users get the
                    // anonymous name and link. An offer without action buttons leaves the button
                    // with no action.
                    if (isLoggedIn) ActionButtonOffer(it.actionName, it.actionLink)
                    else ActionButtonOffer(it.actionNameAnonymous, it.actionLinkAnonymous)
                },
                optInErrorState = optInErrorState,
                optInStatus = if (isLoggedIn) response.optIn?.optInStatus?.mapOptInStatusToTextAndIcon() else null
            ),
            isParticipating = response.optIn?.optInStatus == OptInStatusCode.Accepted.value,
            header = HeaderOffer(
                title = response.offer?.title ?: response.mainOffer?.title,
                subTitle = response.offer?.subTitle ?: response.mainOffer?.subTitle,
                currentCredits = credits,
                creditsToComplete = response.progress?.target?.let { (it - credits).coerceAtLeast(0).toString() },
                timeLeft = response.progress?.expiresAt.orEmpty(),
                actionInfo = response.mainOffer?.tncActionLink,
                actionName = response.mainOffer?.tncActionName,
                completed = response.progress?.completed
            ),
            rewards = shownRewards,
            hidePrevious = hidePrevious,
            loyaltyLevelImg = images.getOrNull(currentIndex.coerceAtLeast(0)) ?: R.drawable.loyalty_level_one_p,
            hasEnded = response.progress?.completed == true,
            tncButtonLink = response.mainOffer?.tncActionLink,
            showHide = currentIndex > 0
        ) as T
    }

    /**
     * Matches the reward's status text against each StatusLoyalty value, ignoring case; a null or
     * unknown status counts as Pending.
     */
    private fun status(reward: Reward?) =
        StatusLoyalty.values().firstOrNull { it.value.equals(reward?.status, ignoreCase = true) } ?: StatusLoyalty.Pending

    /**
     * A done level right before the current one is the last done level; the current level that is
     * also the last level is the journey's end.
     */
    private fun rewardModel(rewards: List<Reward>, index: Int, reward: Reward, credits: Int, images: List<Int>): RewardModel {
        // The next level's status is read raw, without this promotion, so only the level right
        // before Current becomes LastCompleted. For example, Completed, Completed, Current,
        // Pending give Completed, LastCompleted, Current, Pending, and a Current at the last index
        // becomes CurrentLastCompleted.
        val own = status(reward)
        val next = rewards.getOrNull(index + 1)?.let(::status)
        val status = when {
            own == StatusLoyalty.Completed && next == StatusLoyalty.Current -> StatusLoyalty.LastCompleted
            own == StatusLoyalty.Current && index == rewards.lastIndex -> StatusLoyalty.CurrentLastCompleted
            else -> own
        }
        val reached = status != StatusLoyalty.Pending
        val from = reward.creditsFrom ?: 0
        val to = reward.creditsTo ?: from
        // Share of the level's range already earned, clamped to 0..1: from 100 to 300, 150 credits
        // give 0.25, 350 give 1 and 50 give 0. A range of zero or less, as when creditsTo is
        // missing, gives 1.
        val progress = if (to > from) ((credits - from).toFloat() / (to - from)).coerceIn(0f, 1f) else 1f
        // Only a current level carries a progress value. Every status but Pending counts as
        // reached, which gives a solid green start line and full opacity. The end line turns green
        // and solid only after a completed level. The left thumbnails hold the images of every
        // level up to and including this one.
        return RewardModel(
            heading = reward.heading,
            creditsFrom = reward.creditsFrom,
            creditsTo = reward.creditsTo,
            awardText = reward.awardText,
            awardAmount = reward.awardAmount,
            step = reward.step,
            awardStep = reward.awardStep,
            status = status,
            dotedLinesStart = !reached,
            dotedLinesEnd = status != StatusLoyalty.Completed && status != StatusLoyalty.LastCompleted,
            alpha = if (reached) 1f else 0.5f,
            fromToPoints = "$from - $to",
            imageRight = if (reward.awardAmount != null || reward.awardText != null) R.drawable.loyalty_present else null,
            imageLeft = images.getOrNull(index),
            progressCurrent = if (status == StatusLoyalty.Current || status == StatusLoyalty.CurrentLastCompleted) progress else null,
            progressCurrentText = "$credits / $to",
            lineStartColor = if (reached) R.color.colorGreenBright else R.color.grey_light_slight_trans,
            lineEndColor = if (status == StatusLoyalty.Completed || status == StatusLoyalty.LastCompleted) R.color.colorGreenBright else R.color.grey_light_slight_trans,
            listItemsLastCompleted = ArrayList(images.take(index + 1)),
            userCredits = credits
        )
    }
}
