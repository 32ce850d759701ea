/*
 * Pulls five remote configuration sets and copies them into the shared ConsulConfigurationStorage.
 * Calling initRequests creates a fresh CompositeDisposable and subscribes a handler to each
 * controller's response stream. Only after that does it ask each controller to fetch. Each handler
 * ignores a null response and writes the rest to storage, either field by field or as one object.
 * Errors are only logged, so storage keeps whatever that controller last supplied, and dispose
 * cancels the subscriptions from the latest initRequests call.
 */
package novi.norbevel.library.managers

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.consul_configuration.controllers.FeatureFlagConfigController
import novi.norbevel.library.consul_configuration.controllers.LicenseConfigController
import novi.norbevel.library.consul_configuration.controllers.SportsBookConfigController
import novi.norbevel.library.consul_configuration.controllers.StartupConfigController
import novi.norbevel.library.consul_configuration.responses.ConsulFeatureFlagConfigResponse
import novi.norbevel.library.consul_configuration.responses.ConsulLicenseConfigResponse
import novi.norbevel.library.consul_configuration.responses.ConsulStartupConfigResponse
import novi.norbevel.library.marketing.controllers.CasinoBonusConfigController
import novi.norbevel.library.marketing.models.CasinoBonusConfigResponse
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.storage.ConsulConfigurationStorage

/**
 * Holds no configuration values itself; its only state is the subscription container and the
 * lazily built controllers.
 */
class ConsulConfigManager {

    /**
     * Null until initRequests runs; each call to initRequests replaces it with a new container.
     */
    private var disposable: CompositeDisposable? = null

    /**
     * Built on first use, so the country is read from the session at that moment; a missing
     * session or country gives "MX", and later session changes never reach this controller on the
     * same manager.
     */
    private val startupConfigController: StartupConfigController by lazy {
        StartupConfigController(
            NoviAccountStorage.shared.userSession?.countrySysName ?: "MX"
        )
    }
    /**
     * Same country rule as the startup controller: resolved once on first access, with "MX" when
     * the session or its country is absent.
     */
    private val licenseConfigController: LicenseConfigController by lazy {
        LicenseConfigController(
            NoviAccountStorage.shared.userSession?.countrySysName ?: "MX"
        )
    }
    private val featureFlagConfigController: FeatureFlagConfigController by lazy { FeatureFlagConfigController() }
    private val sportsBookConfigController: SportsBookConfigController by lazy { SportsBookConfigController() }
    private val casinoBonusConfigController: CasinoBonusConfigController by lazy { CasinoBonusConfigController() }

    /**
     * Does nothing if initRequests has never run, because disposable is still null then.
     */
    fun dispose() = disposable?.dispose()

    fun initRequests() {
        disposable = CompositeDisposable()

        // The error callback only logs, and under the Rx contract an error ends this subscription,
        // so no further startup responses reach storage until initRequests subscribes again.
        val startupConfigDisposable = startupConfigController.response
                .subscribe(
                        { response ->
                            setStartupData(response)
                        },
                        { e ->
                            Log.e("ConsulConfigManager", e.stackTrace.toString())
                        }
                )

        val licenseConfigDisposable = licenseConfigController.response
                .subscribe(
                        { response ->
                            setLicenseData(response)
                        },
                        { e ->
                            Log.e("ConsulConfigManager", e.stackTrace.toString())
                        }
                )

        val featureFlagConfigDisposable = featureFlagConfigController.response
                .subscribe(
                        { response ->
                            setFeatureFlagsData(response)
                        },
                        { e ->
                            Log.e("ConsulConfigManager", e.stackTrace.toString())
                        }
                )

        val sportsBookConfigDisposable = sportsBookConfigController.response
                .subscribe(
                        { response ->
                            setSportsBookConfigData(response)
                        },
                        { e ->
                            Log.e("ConsulConfigManager", e.stackTrace.toString())
                        }
                )
        val casinoBonusConfigDisposable = casinoBonusConfigController.response
                .subscribe(
                        { response ->
                            setCasinoBonusConfigData(response)
                        },
                        { e ->
                            Log.e("ConsulConfigManager", e.stackTrace.toString())
                        }
                )

        // disposable was assigned at the start of this method, so it is non-null here and the !!
        // cannot throw.
        disposable!!.add(startupConfigDisposable)
        disposable!!.add(licenseConfigDisposable)
        disposable?.add(featureFlagConfigDisposable)
        disposable?.add(sportsBookConfigDisposable)
        disposable?.add(casinoBonusConfigDisposable)


        // The fetches start only after every handler is attached, so each handler is already in
        // place when its fetch begins.
        startupConfigController.fetchData()
        licenseConfigController.fetchData()
        featureFlagConfigController.fetchData()
        sportsBookConfigController.fetchData()
        casinoBonusConfigController.fetchData()
    }

    private fun setStartupData(data: ConsulStartupConfigResponse?) {
        // A null response leaves the stored startup values untouched.
        data ?: return

        // androidUpdateUrl
        val androidUpdateUrl = data.androidUpdateUrl
        // Each field below is written only when present, so an absent key keeps the value stored
        // earlier instead of clearing it.
        if (androidUpdateUrl != null) {
            ConsulConfigurationStorage.shared.updateUrl = androidUpdateUrl
        }
        // forceAndroidDownloadUpdate
        data.forceAndroidDownloadUpdate?.let {
            ConsulConfigurationStorage.shared.forceAndroidDownloadUpdate = it
        }
        // accountSignalRCoreEnable
        data.accountSignalRCoreEnable?.let {
            ConsulConfigurationStorage.shared.accountSignalRCoreEnable = it
        }
    }

    private fun setLicenseData(data: ConsulLicenseConfigResponse?) {
        // As with startup data, each missing license field leaves its previously stored value in
        // place.
        data ?: return

        // companyAuditAuthority
        data.companyAuditAuthority?.let {
            ConsulConfigurationStorage.shared.companyAuditAuthority = it
        }
        // companyLicenseAuthorityUrl
        data.companyLicenseAuthorityURL?.let {
            ConsulConfigurationStorage.shared.companyLicenseAuthorityUrl = it
        }
        // companyLicenseNumber
        data.companyLicenseNumber?.let {
            ConsulConfigurationStorage.shared.companyLicenseNumber = it
        }
        // companyTerms
        data.companyTerms?.let {
            ConsulConfigurationStorage.shared.companyTerms = it
        }
        // companyTermsLive
        data.companyTermsLive?.let {
            ConsulConfigurationStorage.shared.companyTermsLive = it
        }
        // companyTermsTitleLive
        data.companyTermsTitleLive?.let {
            ConsulConfigurationStorage.shared.companyTermsTitleLive = it
        }
        // preliveImageIds
        data.preliveImageIds?.let {
            ConsulConfigurationStorage.shared.preliveImageIds = it
        }
        // liveImageIds
        data.liveImageIds?.let {
            ConsulConfigurationStorage.shared.liveImageIds = it
        }
    }

    /**
     * Unlike the field-by-field setters, the whole Configuration object goes to storage in a
     * single call.
     */
    private fun setSportsBookConfigData(data: Configuration?) {
        data ?: return
        ConsulConfigurationStorage.shared.saveSportsBookConfig(data)
    }

    private fun setCasinoBonusConfigData(data: CasinoBonusConfigResponse?) {
        data ?: return
        ConsulConfigurationStorage.shared.saveCasinoBonusConfig(data)
    }

    /**
     * A null response is skipped; otherwise the whole feature-flag response is saved at once.
     */
    private fun setFeatureFlagsData(data: ConsulFeatureFlagConfigResponse?) {
        data ?: return
        ConsulConfigurationStorage.shared.saveFeatureFlags(data)
    }
}
