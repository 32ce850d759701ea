/*
 * Supplies a fixed HTML fragment about a prediction challenge's rules and prizes to
 * lifecycle-bound observers through LiveData. Callers register with observeDataText and call
 * getDataHowItWorks to publish the markup. Because LiveData keeps its latest value, an observer
 * added after the post still receives it. stopObservation runs the base class's cleanup and then
 * detaches that owner's observers from this text.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

class HowItWorksViewModel (application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Starts with no value, so observers get no callback until getDataHowItWorks has posted.
     */
    private val textData = MutableLiveData<String>()

    fun getDataHowItWorks() {
        // postValue may be called from any thread and delivers on the main thread. If it is called
        // again before delivery, only the last value reaches observers. The data-bind attributes
        // are passed on as plain markup; nothing here evaluates them.
        textData.postValue("<div class=\"howItWorks_section\">\n" +
                "<div class=\"howItWorks_sectionTitle\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section1Title'\">General Information</div>\n" +
                "<div class=\"howItWorks_sectionText\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section1Text'\">From April 1st until May 31st you will be able to predict daily the exact score of a selected match on the competition's page.</div>\n" +
                "</div>\n" +
                "<div class=\"howItWorks_section\">\n" +
                "<div class=\"howItWorks_sectionText\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section2Text'\">For each correct prediction you make, you will add +1 to the total of your successful answers; you will be able to see the total of your successful answers at any time on the competition's page.</div>\n" +
                "</div>\n" +
                "<div class=\"howItWorks_section m-dailyPrizes\">\n" +
                "<div class=\"howItWorks_sectionTitle\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section3Title'\">Daily Awards</div>\n" +
                "<div class=\"howItWorks_sectionText\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section3Text'\">For each correct prediction you make, you will receive <span>2€</span>. For your 5th correct prediction, you will receive <span>5€</span>. For your 10th correct prediction, you will receive <span>25€</span>. For your 15th correct prediction, you will receive <span>250€</span>.</div>\n" +
                "</div>\n" +
                "<div class=\"howItWorks_section m-bigPrizes\">\n" +
                "<div class=\"howItWorks_sectionTitle\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section4Title'\">Big Awards</div>\n" +
                "<div class=\"howItWorks_sectionText\" data-bind=\"resxText: 'PredictionChallenge.HowItWorks.Info.Section4Text'\">The players with the most correct answers each month (April/May) will share <span>10.000€</span>. The players who will reach 20 correct answers, will <span>500.000€</span>.</div>\n" +
                "</div>")
    }

    /**
     * The observer is active only while the owner's lifecycle is started, and it is removed
     * automatically when the owner is destroyed.
     */
    fun observeDataText(owner : LifecycleOwner, observer: Observer<String>){
        textData.observe(owner, observer)
    }

    /**
     * Removes every textData observer tied to this owner, so a re-created view must call
     * observeDataText again.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        textData.removeObservers(owner)
    }

}
