/*
 * Holds the network request log list shown on screen and keeps it filtered by a response-code band
 * and a URL keyword. getData loads network and simple logs from NoviLogger's managers on the IO
 * dispatcher and posts the network list to dataStream. networkCodeSelected and search each store
 * one half of the filter and rerun filterAtCodeRange with both halves, so the other half persists.
 * The cached data list is shared by filtering, clearing and exporting, and exportDB writes only
 * what was last loaded, as JSON text files in the public Downloads folder.
 */
package com.velbetec.novilogger.ui.viewModel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.models.SimpleLoggingModel
import com.velbetec.novilogger.io.storage.LoggerStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow

internal class NetworkViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Observers get every list posted here, always sent with postValue from background coroutines.
     */
    val dataStream = MutableLiveData<List<NetworkLoggingModel>>()
    /**
     * Full unfiltered network log cache; filtering reads it but never narrows it.
     */
    var data = listOf<NetworkLoggingModel>()
    /**
     * Only getData fills this, and only exportDB reads it.
     */
    private var simpleLogsData = listOf<SimpleLoggingModel>()
    private var networkStatus = NetworkStatus.codeAll
    private var keyWord = ""
    /**
     * Maximum number of records written to one exported file.
     */
    private val itemsSizeExportThreshold = 300
    private val showExportSuccess = MutableLiveData<Boolean>()

    fun observe(owner: LifecycleOwner, observer: Observer<List<NetworkLoggingModel>>) {
        dataStream.observe(owner, observer)
    }

    fun getData() {
        CoroutineScope(Dispatchers.IO).async {
            // Simple logs load only after the network logs' await returns; a null result becomes
            // an empty list.
            data = NoviLogger.shared.networkManager.getData().await() ?: listOf()
            simpleLogsData = NoviLogger.shared.simpleLogManager.getData().await() ?: listOf()
            dataStream.postValue(data)
        }
    }

    fun networkCodeSelected(code: NetworkStatus) {
        networkStatus = code
        when (code) {
            NetworkStatus.codeAll -> filterAtCodeRange(null, null, keyWord)
            NetworkStatus.code200 -> filterAtCodeRange(200, 299, keyWord)
            NetworkStatus.code300 -> filterAtCodeRange(300, 399, keyWord)
            NetworkStatus.code400 -> filterAtCodeRange(400, 499, keyWord)
            NetworkStatus.code500 -> filterAtCodeRange(500, 599, keyWord)
            // 201..599 keeps every code from 201 to 599, including redirects and errors.
            NetworkStatus.codeNot200 -> filterAtCodeRange(201, 599, keyWord)
        }
    }

    /**
     * Reuses the stored code band, so searching while code400 is selected matches only 4xx
     * entries.
     */
    fun search(keyWord: String) {
        this.keyWord = keyWord
        when (networkStatus) {
            NetworkStatus.codeAll -> filterAtCodeRange(null, null, keyWord)
            NetworkStatus.code200 -> filterAtCodeRange(200, 299, keyWord)
            NetworkStatus.code300 -> filterAtCodeRange(300, 399, keyWord)
            NetworkStatus.code400 -> filterAtCodeRange(400, 499, keyWord)
            NetworkStatus.code500 -> filterAtCodeRange(500, 599, keyWord)
            NetworkStatus.codeNot200 -> filterAtCodeRange(201, 599, keyWord)
        }
    }

    /**
     * Clears both log tables, reloads the network list and posts it. The clear time is saved only
     * when that emit ran, because an exception inside the flow is dropped and nothing reaches
     * collect.
     */
    fun cleadDataBase() {
        CoroutineScope(Dispatchers.IO).async {
            flow {
                try {
                    NoviLogger.shared.simpleLogManager.clearDB()
                    NoviLogger.shared.networkManager.clearDB()
                    data = NoviLogger.shared.networkManager.getData().await() ?: listOf()
                    emit(data)
                } catch (ex: Exception) {
                }
            }.collect {
                dataStream.postValue(it)
                LoggerStorage.loggerPref.saveDbClearUnixTime(System.currentTimeMillis())
            }
        }
    }

    fun exportDB() {
        CoroutineScope(Dispatchers.IO).async {
            // Each list is exported only if it holds records, so an empty cache writes no file.
            if(data.isNotEmpty()) {
                saveDataAtFile("noviNetworkLoggerDB", data)
            }

            if(simpleLogsData.isNotEmpty()) {
                saveDataAtFile("noviSimpleLoggerDB", simpleLogsData)
            }
        }
    }

    private fun saveDataAtFile(prefixName: String, allData: List<Any>) {
        // Splits into chunks of 300: with 650 records the loop runs index 0..2, giving ranges
        // 0-300, 300-600 and 600-650, each written as its own file numbered by index.
        if(allData.size > itemsSizeExportThreshold) {
            for (index in 0..(allData.size / itemsSizeExportThreshold)) {
                val startIndex = index * itemsSizeExportThreshold
                val toIndex = if((startIndex + itemsSizeExportThreshold) > allData.size) allData.size else startIndex + itemsSizeExportThreshold
                val partialData = allData.toTypedArray().copyOfRange(startIndex, toIndex).toList()

                makeFile(prefixName, partialData, index)
            }

            showExportSuccess.postValue(true)
        } else {
            makeFile(prefixName, allData, 0)

            showExportSuccess.postValue(true)
        }
    }

    private fun makeFile(prefixName: String, allData: List<Any>, counter: Int? = null) {
        //TODO check if permission is given otherwise need to ask
        val baseDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
        val calendar = Calendar.getInstance()
        val time = calendar.time
        val dateFormat = SimpleDateFormat("dd_MMM_yyyy_HH_mm", Locale.getDefault())
        val currentTimeAndDate = dateFormat.format(time)
        // Index 0 gets no suffix and later chunks get "(1)", "(2)", so the first chunk uses the
        // plain name.
        val counterNumber = if(counter == null || counter != 0) "(${counter})" else ""
        // Name joins prefix, a minute-precision timestamp and the chunk suffix, so two exports in
        // the same minute write to the same paths.
        val pathToExportFile = baseDownloadPath + "/" + "$prefixName" + "_" +  currentTimeAndDate + counterNumber + ".txt"
        val file = File(pathToExportFile)
        // The whole chunk is serialized as one JSON array and written on a single line.
        val formatedJson = Gson().toJson(allData)
        file.printWriter().use { out ->
            out.println(formatedJson)
        }
    }

    private fun filterAtCodeRange(start: Int?, end: Int?, keyWord: String) {
        CoroutineScope(Dispatchers.IO).async {
            flow {
                try {
                    // Reloads from the manager only when the cache is empty, so filtering after an
                    // empty getData still queries the database.
                    if (data != null && data.isEmpty()) {
                        data = NoviLogger.shared.networkManager.getData().await() ?: listOf()
                    }
                    val keyWordFiltered =
                        data.asSequence().filter { if (keyWord.isNotEmpty()) it.url.contains(keyWord) else true }
                    // Callers pass both bounds or neither; the range is inclusive, so 404 passes
                    // 400..499.
                    if (start != null || end != null) {
                        val nn = keyWordFiltered.filter { it.responseCode in start!!..end!! }.toList()
                        emit(nn)
                    } else {
                        val nn = keyWordFiltered.toList()
                        emit(nn)
                    }
                } catch (ex: java.lang.Exception) {
                }
            }.collect {
                // Replaces the displayed list with the filtered one; if the flow threw, nothing is
                // posted and the previous list stays.
                dataStream.postValue(it)
            }
        }
    }
}
