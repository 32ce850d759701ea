/*
 * Collects a three-part star rating after a Zendesk chat and sends it to Zendesk as visitor tags.
 * initLayout sets the texts, wires the action button and subscribes to rate-bar events from the
 * shared view model. Each event stores one bar's star count, bounces that bar's stars and switches
 * the button between skip and submit. A click either sends the tags and opens the success screen
 * or just finishes the activity. In both cases it then resets the chat identity and ends the chat,
 * and the subscription is dropped in onDetach.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ZendeskRateFragmentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskVoidCallBack
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.ui.views.RateBarView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import zendesk.chat.Chat

class ZendeskRateFragment: BaseFragment<ZendDeskRateViewModel>(), View.OnClickListener {

    /**
     * Koin's getSharedViewModel scopes the instance to the host activity, so other fragments of
     * that activity share it; NONE means no locking, so first access should stay on one thread.
     */
    private val viewModelLazy: Lazy<ZendDeskRateViewModel> = lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ZendDeskRateViewModel>(clazz = ZendDeskRateViewModel::class)
    }

    override val viewModel: ZendDeskRateViewModel by viewModelLazy

    /**
     * nameType is compared with the name in each rate-bar event and also used as the tag prefix on
     * submit.
     */
    enum class RateBars(val nameType: String){
        KNOWLEDGE("knowledge"),
        RESPONSIVENESS("responsiveness"),
        FRIENDLINESS("friendliness")
    }

    private var binding: ZendeskRateFragmentBinding? = null
    /**
     * Holds the last star count per bar; zero means the bar is not rated yet.
     */
    private var knowledgeStars     = 0
    private var respStars          = 0
    private var friendStars        = 0
    /**
     * Set only by enableSubmitBtn and enableSkipBtn; onClick reads it to choose between submitting
     * and skipping.
     */
    private var isActionEnabled    = false
    private var endChatCallBack: ZenDeskVoidCallBack = ZenDeskVoidCallBack{}
    private var bounce: Int = R.anim.success_bounce


    override fun getLayoutRes(): Int {
        return R.layout.zendesk_rate_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ZendeskRateFragmentBinding.inflate(layoutInflater,container,false)
        // binding is non-null only between here and onDestroyView, which is why other methods
        // reach it through safe calls.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun initLayout(view: View) {
        binding?.knowledge?.binding?.actionTitle?.text        = getString(R.string.chat_knowledge_title)
        binding?.responsiveness?.binding?.actionTitle?.text   = getString(R.string.chat_responsive_title)
        binding?.friendliness?.binding?.actionTitle?.text     = getString(R.string.chat_friendly_title)
        binding?.actionLabel?.text                  = getString(R.string.action_skip_rate_btn)
        binding?.headTitle?.text                    = getString(R.string.chat_rating_title)
        binding?.headSubtitle?.text                 = getString(R.string.chat_rating_sub_title)
        binding?.actionBtn?.setOnClickListener(this)
        handleObservation()
    }

    override fun render(viewState: ViewState) {

    }

    /**
     * Submit needs all three bars rated: (3, 2, 5) enables submit, while (3, 0, 5) falls back to
     * skip.
     */
    private fun enableActionButton(knowledgeCounter:Int, respCounter: Int, friendCunter: Int){
        if (knowledgeCounter > 0 && respCounter > 0 && friendCunter > 0){
            enableSubmitBtn()
        }else {
            enableSkipBtn()
        }
    }

     private fun enableSubmitBtn(){
         // context!! throws if the fragment is not attached when a rating event arrives.
         binding?.actionBtn?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGoldBright))
         binding?.actionLabel?.text =
             getString(R.string.action_submit_rate_btn)
         binding?.actionLabel?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGoldBright))
         binding?.actionLabel?.typeface =
             ResourcesCompat.getFont(context!!, R.font.open_sans_bold)
         isActionEnabled = true
     }

     private fun enableSkipBtn(){
         binding?.actionBtn?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGrey))
         binding?.actionLabel?.typeface =
             ResourcesCompat.getFont(context!!, R.font.open_sans_regular)
         isActionEnabled = false
     }

    override fun onDetach() {
        super.onDetach()
        viewModel.stopObservation(this)
    }

    private fun handleObservation() {
        // Each emission is a pair of bar name and star count; an unknown name changes no counter
        // but still rechecks the button state.
        viewModel.observeRateBar(this,{
            val nameType = it.first
            val counter  = it.second

            val isknowledge    = nameType == RateBars.KNOWLEDGE.nameType
            if (isknowledge){
                knowledgeStars = counter
                starAnimation(counter, binding?.knowledge)
            }else if (nameType == RateBars.RESPONSIVENESS.nameType ){
                    respStars = counter
                    starAnimation(counter, binding?.responsiveness)
            }else if (nameType == RateBars.FRIENDLINESS.nameType){
                    friendStars = counter
                    starAnimation(counter, binding?.friendliness)
            }
            enableActionButton(knowledgeStars,respStars,friendStars)
        })
    }

    private fun starAnimation(stars: Int, rateBarView: RateBarView?) {
        // Stars are found by the tags "1" to "n", and the loop stops at the first missing tag; a
        // count of zero gives an empty range and animates nothing.
        for (starCounter in 1..stars) {
            val element = rateBarView?.findViewWithTag<ImageView>("$starCounter") ?: break
            bounceAnimation(element,bounce)
        }
    }

    private fun bounceAnimation(view: View, anim:Int) {
        view.startAnimation(AnimationUtils.loadAnimation(context, anim))
    }

    override fun onClick(v: View?) {
        val providers = Chat.providers()
        if (isActionEnabled){
            // Tags take the form "friendliness-4", one for each bar.
            val friendLap = "${RateBars.FRIENDLINESS.nameType}-$friendStars"
            val respLap   = "${RateBars.RESPONSIVENESS.nameType}-$respStars"
            val knowledge = "${RateBars.KNOWLEDGE.nameType}-" + "$knowledgeStars"
            val rateList  = mutableListOf<String>(friendLap,respLap,knowledge)
            providers?.profileProvider()?.addVisitorTags(rateList,ZenDeskVoidCallBack())
            ActivityRouter.gotoSuccessRate(requireActivity())
            activity?.finish()
        }else {
            activity?.finish()
        }
        // finish() does not return early, so the identity reset and endChat run on both the submit
        // and the skip paths.
        Chat.resetIdentity()
        providers?.chatProvider()?.endChat(endChatCallBack)
    }
}
