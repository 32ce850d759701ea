package com.velbetec.novilogger.ui.viewModel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.factories.DetailsLoggerDataFactory
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import kotlinx.coroutines.runBlocking

class DetailsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Holds the selected tab so the screen can restore it; observers receive only the latest
     * value.
     */
    var positionMutable = MutableLiveData<Int>()
    private val dataFactory = DetailsLoggerDataFactory()

    internal suspend fun getDetails(id: String): NetworkLoggingModel? =
        NoviLogger.shared.networkManager.getDetails(id)

    // Blocks the calling thread until the details are loaded
    private fun getNlm(): (String?) -> NetworkLoggingModel? = { id: String? ->
        id?.let { runBlocking { getDetails(id = it) } }
    }

    /**
     * A missing bundle or a missing "DETAILS" key yields null, and no lookup is made.
     */
    private fun getId(): (Bundle?) -> String? = { bundle: Bundle? ->
        bundle?.getString("DETAILS")
    }

    /**
     * Runs on the caller's thread and blocks it until the lookup finishes; gives null when the
     * intent names no id or no details exist for the id.
     */
    fun getNetworkModel(): (Intent) -> NetworkLoggingModel? = { intent: Intent ->
        val bundle = intent.extras
        getNlm()(getId()(bundle))
    }

    fun setTabPosition(tabPosition: Int?) {
        // postValue makes this safe to call off the main thread; a null position is posted as is.
        positionMutable.postValue(tabPosition)
    }

    fun observeTabPosition(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        positionMutable.observe(lifecycleOwner, observer)
    }

    fun getRequestData(data: NetworkLoggingModel): List<Pair<String, String>> =
        dataFactory.getRequestLoggerData(data)

    fun getResponseData(data: NetworkLoggingModel): List<Pair<String, String>> =
        dataFactory.getResponseLoggerData(data)

    fun getInfoData(data: NetworkLoggingModel): List<Pair<String, String>> =
        dataFactory.getInfoLoggerData(data)

}
