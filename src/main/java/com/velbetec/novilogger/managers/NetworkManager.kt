/*
 * Builds a log record for one network request, adding device, connection and cell-radio details,
 * then notifies, prints, stores and sends it according to three flags. log() takes connection
 * state from conectivityInfo() and calls getNetworkClass(), which takes its own snapshot and, as a
 * side effect, overwrites the shared carrier, signaldBStrengh and bandiwth fields. Database work
 * goes through the DAO on IO coroutines: getData hands back a Deferred, while getDetails and
 * clearDB suspend until the query finishes. When db is null, every database step does nothing and
 * reads yield null.
 */
package com.velbetec.novilogger.managers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import com.velbetec.novilogger.controllers.NetworkLoggingController
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.storage.NoviLoggerDatabase
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import com.velbetec.novilogger.ui.screens.network.NetworkCodes
import com.velbetec.novilogger.utils.NetworkTrafficCalculation
import com.velbetec.novilogger.utils.extensions.toJsonString
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Lint's permission check is silenced for the connectivity and telephony reads; an exception
 * thrown by allCellInfo at runtime is caught in conectivityInfo.
 */
@SuppressLint("MissingPermission")
class NetworkManager(private var application: Application, private val db: NoviLoggerDatabase?) {

    /**
     * The safe cast gives null if the service is unavailable, so activeNetworkInfo is null and
     * getNetworkClass returns "-".
     */
    private val connectivityManager: ConnectivityManager? =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Unlike connectivityManager, this is a hard cast, so a null service makes the constructor
     * throw.
     */
    private var telephonyManager: TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * These three fields are only written by getNetworkClass on API 28 and above, and only for
     * recognised mobile subtypes. Otherwise they keep their previous or initial values, which then
     * go into the next record.
     */
    private var carrier: String = ""
    private var signaldBStrengh: Int = -113
    private var bandiwth = 0
    private val deviceInfo: String =
        android.os.Build.MANUFACTURER + " - " + android.os.Build.MODEL


    /**
     * The three flags are read fresh on every log() call, so changing them affects only later
     * calls.
     */
    var printToLog  :Boolean = true ;
    var cacheToDB   :Boolean = true ;
    var autoSend    :Boolean = true ;

    @Suppress("DEPRECATION")
    fun log(
        id: String,
        tag: String,
        description: String,
        url: String,
        time: Long?,
        duration: Long?,
        responseCode: Int,
        reponseheaders: Map<String, Collection<String>>,
        errorResponse: String? = "",
        email: String? = "",
        version: String?,
        serverIP: String,
        logType: LogType,
        logReason: LogReason,
        responseMessage: String?,
        requestMethod: String?,
        requestHeaders: Map<String, Collection<String>>,
        requestBody: String?
    ) {

        // Only networkInfo is used here, for the record's isConnected value.
        val (networkInfo, cellInfo) = conectivityInfo()

        // Kotlin evaluates arguments left to right, so getNetworkClass() runs before carrier,
        // signaldBStrengh and bandiwth are read. The record therefore gets the values from this
        // call's snapshot.
        val loggedModel = NetworkLoggingModel(
            id,
            tag,
            description,
            email,
            deviceInfo,
            "Android " + android.os.Build.VERSION.SDK_INT,
            version,
            time,
            url,
            duration,
            responseCode,
            reponseheaders.toJsonString(),
            errorResponse,
            getNetworkClass(),
            carrier,
            signaldBStrengh,
            networkInfo?.isConnected,
            bandiwth,
            trafficCalculations.calculateData(),
            serverIP,
            logType.id,
            logReason.id,
            responseMessage,
            requestMethod,
            requestHeaders.toJsonString(),
            requestBody
        )

        // Example: a deserialization-code response triggers only this notification, because the
        // next condition excludes that code.
        if (responseCode == LoggingGeneralCodes.deserializeErrorCode.code) { //deserialization error
            NotificationLogger.notifyThis(
                "Deseriliaze error $responseCode",
                tag,
                application.applicationContext
            )

        }

        // Any code other than success and the deserialization code is reported here, titled with
        // the URL path. URL() throws MalformedURLException for a relative or malformed url, and
        // that exception propagates out of log().
        if (responseCode != NetworkCodes.success.code && responseCode != LoggingGeneralCodes.deserializeErrorCode.code) { //network error
                NotificationLogger.notifyThis(
                    "Network error $responseCode",
                    URL(loggedModel.url).path,
                    application.applicationContext
                )

            }

        if (printToLog) {
            PrintLogger.simpleLog("network request", loggedModel.toString())
        }

        if (cacheToDB) {
            // The insert is fire-and-forget: it may finish after log() returns, and failures stay
            // inside the coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                db?.NetworkDao()?.insertAll(loggedModel)
            }
        }

        // Warnings are sent even when autoSend is off.
        if ((autoSend || logType.id == LogType.Warning.id)) {
           postNetworkData(loggedModel)
        }

    }

    /**
     * The query starts at once on IO; the caller awaits the result, which is null when db is null.
     */
    fun getData():  Deferred<List<NetworkLoggingModel>?> {
        val logs = CoroutineScope(Dispatchers.IO).async {
            return@async db?.NetworkDao()?.getAll()
        }
        return logs
    }

    /**
     * A new controller is created for each record, and initRequest must run before fetchData.
     */
    private fun postNetworkData(model: NetworkLoggingModel) {
        val controller = NetworkLoggingController()
        controller.initRequest(model)
        controller.fetchData()
    }

    /**
     * The caller suspends until the lookup completes on the IO dispatcher.
     */
    suspend fun getDetails(id: String): NetworkLoggingModel? {
        val details = CoroutineScope(Dispatchers.IO).async {
            return@async db?.NetworkDao()?.findByID(id)
        }
        return details.await()
    }

    /**
     * Awaiting means the table is already cleared when this function returns.
     */
    suspend fun clearDB() {
        CoroutineScope(Dispatchers.IO).async {
            db?.NetworkDao()?.clearDataBase()
        }.await()
    }

    /**
     * Created on first access, which happens during the first log() call.
     */
    private val trafficCalculations: NetworkTrafficCalculation by lazy {
        NetworkTrafficCalculation()
    }

    /**
     * Returns "-" when there is no active network or it is disconnected, and also for connected
     * types other than mobile or Wi-Fi. Returns "WIFI" for Wi-Fi, a generation label for known
     * mobile subtypes, and "?" for any other subtype.
     */
    @Suppress("DEPRECATION")
    private fun getNetworkClass(): String {
        var mNetwork = "-"
        val (networkInfo, cellInfo) = conectivityInfo()

        networkInfo?.let { nInfo ->
            if (nInfo.isConnected) {
                if (nInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    when (nInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM,
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> {
                            // The carrier and signal reads are gated to API 28 (P) and above. On
                            // older versions only the label is set and the shared fields stay as
                            // they were.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // If the serving cell is not one of the listed types, the null
                                // name becomes the literal string "null" through toString().
                                carrier = when (cellInfo) {
                                    is CellInfoCdma -> cellInfo.cellIdentity?.operatorAlphaLong
                                    else -> (cellInfo as? CellInfoGsm)?.cellIdentity?.operatorAlphaLong
                                }.toString()
                                bandiwth = 0
                                // Signal is the dBm reported by the cell; an unavailable
                                // reading becomes 0.
                                signaldBStrengh = when (cellInfo) {
                                    is CellInfoCdma -> cellInfo.cellSignalStrength?.dbm ?: 0
                                    else -> (cellInfo as? CellInfoGsm)?.cellSignalStrength?.dbm ?: 0
                                }
                            }
                            mNetwork = "2G"
                        }

                        TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EHRPD ->
                        {
                            // The 3G path accepts WCDMA, CDMA or GSM cell info and falls back to a
                            // "null" carrier and a signal of 0 when the type doesn't match.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                carrier = when (cellInfo) {
                                    is CellInfoWcdma -> cellInfo.cellIdentity?.operatorAlphaLong
                                    is CellInfoCdma -> cellInfo.cellIdentity?.operatorAlphaLong
                                    else -> (cellInfo as? CellInfoGsm)?.cellIdentity?.operatorAlphaLong
                                }.toString()
                                bandiwth = 0
                                signaldBStrengh = when (cellInfo) {
                                    is CellInfoWcdma -> cellInfo.cellSignalStrength?.dbm ?: 0
                                    is CellInfoCdma -> cellInfo.cellSignalStrength?.dbm ?: 0
                                    else -> (cellInfo as? CellInfoGsm)?.cellSignalStrength?.dbm ?: 0
                                }
                            }
                            mNetwork = "3G"
                        }

                        // 19: LTE with carrier aggregation
                        TelephonyManager.NETWORK_TYPE_IWLAN, TelephonyManager.NETWORK_TYPE_LTE
                        ,19 ->{

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // LTE is the only generation that records a bandwidth, read from
                                // the cell identity; a non-LTE cell gives 0.
                                carrier = (cellInfo as? CellInfoLte)?.cellIdentity?.operatorAlphaLong.toString()
                                bandiwth = (cellInfo as? CellInfoLte)?.cellIdentity?.bandwidth ?: 0
                                signaldBStrengh = (cellInfo as? CellInfoLte)?.cellSignalStrength?.dbm ?: 0
                            }
                            mNetwork = "4G"
                        }
                         // 20: NR
                         20 ->{

                             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                 // A cell that is not NR yields carrier "null" and signal 0, even
                                 // though the label is still "5G".
                                 carrier = (cellInfo as? CellInfoNr)?.cellIdentity?.operatorAlphaLong.toString()
                                 bandiwth = 0
                                 signaldBStrengh = (cellInfo as? CellInfoNr)?.cellSignalStrength?.dbm ?: 0
                             }
                             mNetwork = "5G"
                         }
                        else -> {
                            // Unknown subtypes leave carrier, signal and bandwidth untouched.
                            mNetwork = "?"
                        }
                    }
                } else if (nInfo.type == ConnectivityManager.TYPE_WIFI) {
                    // On Wi-Fi the cell fields are not refreshed, so a record logged over Wi-Fi
                    // carries the last mobile readings.
                    mNetwork = "WIFI"
                }

            }
        }
        return mNetwork
    }

    /**
     * Pairs the active network with the first registered cell in allCellInfo.
     */
    private fun conectivityInfo(): Pair<NetworkInfo?,CellInfo?> {

        val networkInfo = connectivityManager?.activeNetworkInfo
        var cellInfo :CellInfo? = null

        // Any exception from the cell query is caught, leaving cellInfo null, and networkInfo is
        // still returned.
        try {
         cellInfo  = telephonyManager.allCellInfo.firstOrNull {
            it.isRegistered
        }
        }catch(e:Exception){
            return Pair(networkInfo, cellInfo)
        }

        return Pair(networkInfo, cellInfo)
    }

}
