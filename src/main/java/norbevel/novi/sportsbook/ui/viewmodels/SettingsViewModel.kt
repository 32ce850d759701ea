/*
 * Backs the settings screen. At construction it fetches remote config and turns the latest-app
 * info JSON into an about text and a version-update flag, which is exposed through LiveData. The
 * odds and language pickers each subscribe to a controller's response before starting its request.
 * On reply they update the shared account or language storage and call the caller's callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.utils.englishLocale
import norbevel.novi.sportsbook.utils.spanishLocale
import norbevel.novi.sportsbook.utils.extensions.fetchAppLatestInfo
import norbevel.novi.sportsbook.utils.extensions.versionNeedUpdate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.AccountConfigController
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.controllers.SetLanguageController
import novi.norbevel.library.account.controllers.SetUserOddsController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.storage.NoviLanguageStorage

class SettingsViewModel(app: VelbetecApplication) : BaseViewModel(app) {
    var aboutMessage: String = ""

    private var remoteConfigListener: OnCompleteListener<Boolean>? = null
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val streamVersionCheck = MutableLiveData<Boolean>()

    private val setUserOddsController = SetUserOddsController()
    private val accountConfigController = AccountConfigController()
    private val setLanguageController = SetLanguageController()

    init {
        // Runs on completion whether the fetch succeeded or failed, so it reads whatever values
        // are active then; a null parse result leaves the message empty.
        remoteConfigListener = OnCompleteListener { _ ->
            handleAppLatestInfo(remoteConfig.fetchAppLatestInfo()).apply {
                // Joins the update lines with newlines, e.g. the lines A and B become "A", a
                // newline, then "B"; reduceOrNull gives null for an empty list, which falls back
                // to an empty string.
                aboutMessage = this?.android?.updates?.asSequence()
                    ?.map { it }
                    ?.reduceOrNull { acc, word -> "$acc\n$word" } ?: ""
                // Compares the built-in version string with the remote Android version; with no
                // parsed info the remote version passed is null.
                streamVersionCheck.postValue("3.25.00.531".versionNeedUpdate(this?.android?.version))
            }
        }

        // A zero minimum fetch interval makes each fetchAndActivate go to the server instead of
        // reusing cached values.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()
        )

        remoteConfig.fetchAndActivate().addOnCompleteListener(remoteConfigListener!!)
    }

    private fun handleAppLatestInfo(latestInfo: String): LatestInfo? {
        return Gson().fromJson(latestInfo, LatestInfo::class.java)
    }

    /**
     * If the picker index maps to no odds type, the subscription is still replaced but no request
     * is sent, so the callback never fires.
     */
    fun oddItemSelected(item: Int, callBack: (GenericUserModel) -> Unit) {
        val ote = OddTypesEnum.fromPickerValue(item)

        // one subscription per response subject, replacing any previous one
        val oddsResponse = setUserOddsController.response
        val oddsKey = oddsResponse.hashCode().toString()
        this.disposables[oddsKey]?.dispose()
        this.disposables[oddsKey] = oddsResponse.subscribe {

            val model: ServerUserModel = it
            // A guest model is built first and swapped for a full user model only when the server
            // marks the session authenticated.
            val userModel = GuestUserModel(model).let {
                if (model.isAuthenticated) UserModel(model) else it
            }

            NoviAccountStorage.shared.userSession = userModel

            NoviAccountStorage.shared.putOddsRepresentation(OddType(ote, false))

            callBack(userModel)

        }

        ote?.let {
            setUserOddsController.initRequest(it)
            setUserOddsController.fetchData()
        }
    }

    /**
     * Index 0 picks English and any other index picks Spanish; a locale with language es and
     * country ES gives es-ES, and the callback fires only after the account-config reply.
     */
    fun languageItemSelected(item: Int, callBack: (String) -> Unit) {
        val locale = if (item == 0) englishLocale else spanishLocale
        val serverLang  = "${locale.language}-${locale.country}"

        val configResponse = accountConfigController.response
        val configKey = configResponse.hashCode().toString()
        this.disposables[configKey]?.dispose()
        this.disposables[configKey] = configResponse.subscribe {
            NoviLanguageStorage.shared.localAppLanguage = serverLang
            callBack(serverLang)
        }

        // Set up before branching, because both paths end with accountConfigController.fetchData.
        accountConfigController.initRequest(serverLang)

        val user = NoviAccountStorage.shared.userSession
        if(user?.isAuthenticated != false) {   // unless the session is known to be a guest, also update the account language
            setLanguageController.initRequest(serverLang)
            val languageResponse = setLanguageController.response
            val languageKey = languageResponse.hashCode().toString()
            this.disposables[languageKey]?.dispose()
            // Chains the calls: the account config is fetched only after the account language
            // update has replied.
            this.disposables[languageKey] = languageResponse.subscribe {
                accountConfigController.fetchData()
            }
            setLanguageController.fetchData()
        } else {
            accountConfigController.fetchData()
        }
    }

    fun observeVersionCheck(owner: LifecycleOwner, observer: Observer<Boolean>) {
        streamVersionCheck.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamVersionCheck.removeObservers(owner)
        remoteConfigListener = null
    }
}
