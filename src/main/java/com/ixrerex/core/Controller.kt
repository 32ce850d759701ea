/*
 * Runs one SDK session. start sets the base URL and requests the settings. The answer goes to
 * SettingsCallbackCoroutine on the main thread. The setup* methods store their part of the
 * settings JSON in dataManager or in fields here, and onSettingsProcessed then builds the
 * credentials and announces them. As the ApiCallListener, the controller routes each answer by
 * call class: settings and finalize are handled here, and other calls go to the registered
 * ApiBindings. Unbound failures are remembered for retry.
 */
package com.ixrerex.core

import android.content.Context
import com.ixrerex.commons.log.Log
import com.ixrerex.core.api.BackendManager
import com.ixrerex.core.api.calls.FinalizeCall
import com.ixrerex.core.api.calls.SettingsCall
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.error.Error
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.core.models.CredentialsModel
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.DocumentModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.InitiateModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.core.models.SupplementalImageConfig
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.models.UploadSettingsModel
import com.ixrerex.core.network.ApiBinding
import com.ixrerex.core.network.BackendConfigInterface
import com.ixrerex.core.network.DefaultBackendConfig
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.plugins.DefaultPluginRegistry
import com.ixrerex.core.plugins.ExtractionPlugin
import com.ixrerex.core.plugins.PluginRegistryInterface
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.credentials.IxrerexFaceCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.result.IxrerexResult
import ixrerex.core.ApiCallListener
import ixrerex.core.ApiConfig
import ixrerex.core.AvailablePlugin
import ixrerex.core.BackendConfig
import ixrerex.core.DocumentCredentialModel
import ixrerex.core.ErrorNotifier
import ixrerex.core.FinishedNotifier
import ixrerex.core.InitializedNotifier
import ixrerex.core.SettingsCallbackCoroutine
import ixrerex.core.UploadResolution
import ixrerex.core.optEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The engine of one SDK session: loads the settings of the workflow, holds the session's models
 * and credentials, routes the answers of the servers and finishes the session.
 */
class Controller(
    val context: Context,
    token: String,
    val dataCenter: IxrerexDataCenter,
    var controllerInterface: IxrerexControllerInterface?
) : ApiCallListener {

    /**
     * Session models keyed by class. The setup* methods put settings here, and later code reads
     * them with get.
     */
    val dataManager = DataManager()

    /**
     * Resolved once at construction for dataCenter, from a registered BackendConfigInterface or
     * else DefaultBackendConfig.
     */
    val serverConfig: BackendConfig =
        (ServiceLocator.getServiceImplementation(BackendConfigInterface::class.java) ?: DefaultBackendConfig()).get(dataCenter)

    /**
     * Put into dataManager at construction, so it is there before any call runs.
     */
    val authorizationModel: AuthorizationModel = AuthorizationModel(token).also {
        dataManager.put(AuthorizationModel::class.java, it)
    }

    val pluginRegistry: PluginRegistryInterface =
        ServiceLocator.getServiceImplementation(PluginRegistryInterface::class.java) ?: DefaultPluginRegistry()

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Dispatchers.Main runs
     * settings handling and error notices on the main thread. After cancel, coroutines launched
     * here no longer run.
     */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val backendManager = BackendManager(this)

    /** The credentials of the workflow, created when the settings are processed. */
    val credentials = mutableListOf<IxrerexCredential>()

    /** Whether face scans check liveness, as the settings say. */
    var livenessEnabled = true
        private set

    /**
     * Every access locks the list itself.
     */
    private val bindings = mutableListOf<ApiBinding>()
    private val supplementalImageConfigs = mutableMapOf<String, List<SupplementalImageConfig>>()
    private var consentItems: List<String> = emptyList()
    /**
     * Class of the last unbound call that failed. Any result clears it, and retry reads it.
     */
    private var failedCall: Class<*>? = null

    /** Loads the settings of the workflow; the credentials come to the controller interface. */
    fun start() {
        ServiceLocator.init(context)
        ApiConfig.baseUri = serverConfig.baseUrl
        backendManager.settings()
    }

    fun addBinding(binding: ApiBinding) {
        // A binding already in the list is not added again, so it gets each answer only once.
        synchronized(bindings) { if (binding !in bindings) bindings += binding }
    }

    fun removeBinding(binding: ApiBinding) {
        synchronized(bindings) { bindings -= binding }
    }

    /**
     * Returns a new list, so the bindings' callbacks run outside the lock.
     */
    private fun bindingsFor(call: Class<*>): List<ApiBinding> =
        synchronized(bindings) { bindings.filter { call in it.getBindingClasses() } }

    override fun onResult(model: ApiCallDataModel, result: Any?) {
        // Any result clears failedCall, so retry does nothing until another unbound call fails.
        failedCall = null
        // Settings results go to a coroutine on the main thread and finalize results to
        // onFinalized. All others go to the bindings of that call, and a result with no binding is
        // dropped.
        when (model.call) {
            SettingsCall::class.java -> mainScope.launch { SettingsCallbackCoroutine(this@Controller, result).run() }
            FinalizeCall::class.java -> onFinalized(result as? JSONObject)
            else -> bindingsFor(model.call).forEach { it.onResult(model, result) }
        }
    }

    override fun onError(model: ApiCallDataModel, throwable: Throwable?) {
        val bound = bindingsFor(model.call)
        // Bound calls leave failure handling to their bindings and are not retryable here. Unbound
        // ones become a network error that retry can repeat.
        if (bound.isEmpty()) onError(throwable, model.call) else bound.forEach { it.onError(model, throwable) }
    }

    /** A call failed; the error is retryable and [retry] repeats the call. */
    fun onError(e: Throwable?, call: Class<*>) {
        Log.w("Controller", "Call ${call.simpleName} failed", e)
        failedCall = call
        onError(Error(ErrorCase.NETWORK_ERROR, 1, 0))
    }

    fun onError(error: Error) {
        mainScope.launch { ErrorNotifier(this@Controller, error.toIxrerexError())() }
    }

    suspend fun onSettingsCallResult(response: Any?) {
        ixrerex.core.SettingsResponseHandler(this, response).handle()
    }

    fun setupDataDog(config: JSONObject, serverTimestamp: Long) {
        // Only logs the timestamp and the enabled flag found under its key. The flag is false when
        // the object or flag is absent.
        Log.d("Controller", "Settings from $serverTimestamp, logging ${config.optJSONObject("datadog")?.optBoolean("enabled") ?: false}")
    }

    fun setupTimeouts(config: JSONObject) {
        // Without a timeouts object, the stored TimeoutModel stays. Missing keys take defaults, so
        // {"cdn": 10000} gives 10000 and 60000.
        val timeouts = config.optJSONObject("timeouts") ?: return
        dataManager.put(TimeoutModel::class.java, TimeoutModel(timeouts.optInt("cdn", 30000), timeouts.optInt("upload", 60000)))
    }

    fun setupLivenessSettings(config: JSONObject) {
        // Liveness stays on unless the settings hold an explicit false. A missing object or flag
        // means true.
        livenessEnabled = config.optJSONObject("liveness")?.optBoolean("enabled", true) ?: true
    }

    fun setupDocfinderSettings(config: JSONObject) {
        val docfinder = config.optJSONObject("docfinder") ?: return
        // Defaults for missing keys: 1000 ms sampling, threshold 5, limit 3 and a 5000 ms init
        // timeout.
        dataManager.put(
            DocfinderSettingsModel::class.java,
            DocfinderSettingsModel(
                docfinder.optLong("samplingTimeInMs", 1000L),
                docfinder.optInt("frameRateThreshold", 5),
                docfinder.optInt("violationLimit", 3),
                docfinder.optInt("modelInitTimeoutInMs", 5000)
            )
        )
        // Extraction is on unless the enabled flag is false. Both models are written only when the
        // docfinder object exists.
        dataManager.put(ExtractionModeModel::class.java, ExtractionModeModel(docfinder.optBoolean("enabled", true)))
    }

    fun setupCDNFeatures(config: JSONObject) {
        val features = config.optJSONArray("features") ?: return
        // directory and assetManager are set before setup(features) runs, so they are in place
        // when it does.
        dataManager.get(CDNFeatureModel::class.java).apply {
            directory = Environment.getDataDirectory(context)
            assetManager = context.assets
            setup(features)
        }
    }

    fun setupUploadSettings(config: JSONObject) {
        val upload = config.optJSONObject("upload") ?: return
        dataManager.get(UploadSettingsModel::class.java).requestedResolution = upload.optEnum("resolution", UploadResolution.FHD)
    }

    fun setupSupplementalImages(config: JSONObject) {
        val parts = config.optJSONObject("supplementalImages") ?: return
        // Previous configs stay unless the object is present, and then they are replaced as a
        // whole. Entries that fromJson turns into null are dropped. A key whose value is not an
        // array makes getJSONArray throw.
        supplementalImageConfigs.clear()
        parts.keys().forEach { part ->
            val array = parts.getJSONArray(part)
            supplementalImageConfigs[part] = (0 until array.length()).mapNotNull { SupplementalImageConfig.fromJson(array.getJSONObject(it)) }
        }
    }

    fun supplementalImages(part: IxrerexCredentialPart): List<SupplementalImageConfig> =
        supplementalImageConfigs[part.name] ?: emptyList()

    fun setupDocuments(json: JSONObject) {
        json.optJSONArray("documents")?.let { dataManager.put(DocumentModel::class.java, DocumentModel.fromJson(it)) }
    }

    fun setupCountryDocuments(json: JSONObject) {
        val countries = json.optJSONArray("countries") ?: return
        dataManager.get(DefaultCountryDocumentProvider::class.java).parse(countries, true)
    }

    fun setupConsent(json: JSONObject) {
        val consent = json.optJSONArray("consent") ?: return
        consentItems = (0 until consent.length()).map { consent.getString(it) }
    }

    fun setupJallelor(json: JSONObject) {
        json.optJSONObject("jallelor")?.let { dataManager.put(JallelorTokenModel::class.java, JallelorTokenModel.fromJson(it)) }
    }

    fun setupCredentials(json: JSONObject) {
        // Unlike the other sections, this one is required: getJSONArray throws JSONException when
        // credentials is missing.
        dataManager.put(CredentialsModel::class.java, CredentialsModel.fromJson(json.getJSONArray("credentials")))
    }

    fun setupInitiateModel(json: JSONObject) {
        json.optJSONObject("initiate")?.let { dataManager.put(InitiateModel::class.java, InitiateModel.fromJson(it)) }
    }

    /** Creates the credentials of the workflow and hands them to the controller interface. */
    fun onSettingsProcessed() {
        // Cleared first, so processing the settings again does not duplicate credentials.
        credentials.clear()
        dataManager.get(CredentialsModel::class.java).models.forEach { data ->
            credentials += when (data.category) {
                IxrerexCredentialCategory.ID -> IxrerexIDCredential(this, data)
                IxrerexCredentialCategory.FACE -> IxrerexFaceCredential(this, data)
                // A DOCUMENT model that is not a DocumentCredentialModel makes this cast throw.
                IxrerexCredentialCategory.DOCUMENT -> IxrerexDocumentCredential(this, data as DocumentCredentialModel)
            }
        }
        // The notifier gets a copy, so later changes to credentials leave its list alone.
        InitializedNotifier(this, credentials.toList())()
    }

    /** True when the extraction can run on this device with the models the session has. */
    fun isExtractionUsable(mode: ScanMode): Boolean {
        // Only MANUAL and DOCFINDER map to plugins. Other modes, a missing plugin or an unusable
        // one give false.
        val plugin = when (mode) {
            ScanMode.MANUAL -> AvailablePlugin.MANUAL
            ScanMode.DOCFINDER -> AvailablePlugin.DOCFINDER
            else -> return false
        }
        return pluginRegistry.getPlugin<ExtractionPlugin>(plugin)?.isUsable(this) ?: false
    }

    /**
     * Throws NoSuchElementException when no credential has that id, for example before
     * onSettingsProcessed.
     */
    fun startCredential(credentialInfo: IxrerexCredentialInfo): IxrerexCredential =
        credentials.first { it.data.credentialId == credentialInfo.id }

    fun credentialFinished(credential: IxrerexCredential) {
        Log.i("Controller", "Credential ${credential.data.credentialId} finished")
    }

    /** Finishes the session; the server files the workflow and the result comes to the interface. */
    fun finish() {
        // Throws IllegalStateException and sends nothing if any credential is incomplete. With no
        // credentials at all, all() is true and finalizing goes ahead.
        check(credentials.all { it.isComplete }) { "Not every credential is complete" }
        backendManager.finalizeWorkflow()
    }

    private fun onFinalized(response: JSONObject?) {
        val initiate = dataManager.get(InitiateModel::class.java)
        // Ids come from the response when they are present and non-empty. optString gives "" for a
        // missing key, so the InitiateModel ids fill in; they also fill in when the response is
        // null.
        val result = IxrerexResult(
            response?.optString("accountId")?.takeIf { it.isNotEmpty() } ?: initiate.accountId,
            response?.optString("workflowExecutionId")?.takeIf { it.isNotEmpty() } ?: initiate.workflowExecutionId,
            true
        )
        authorizationModel.sessionKey.clear()
        FinishedNotifier(this, result)()
    }

    fun cancel() {
        // The pending call is cancelled first, then each credential. The finished notice with
        // CANCELLED_BY_USER and success false is invoked directly, before mainScope is cancelled.
        backendManager.cancelCall(true)
        credentials.forEach { it.cancel() }
        val error = Error(ErrorCase.CANCELLED_BY_USER, 1, 0).toIxrerexError()
        FinishedNotifier(this, IxrerexResult(null, null, false, error))()
        mainScope.cancel()
    }

    /** Repeats the call that failed last. */
    fun retry() {
        // Only settings and finalize can be repeated; any other class, or null, does nothing.
        // failedCall stays set until the next result.
        when (failedCall) {
            SettingsCall::class.java -> backendManager.settings()
            FinalizeCall::class.java -> backendManager.finalizeWorkflow()
        }
    }
}
