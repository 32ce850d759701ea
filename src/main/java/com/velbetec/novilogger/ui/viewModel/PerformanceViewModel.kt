/*
 * Keeps a list of performance records in LiveData and turns that list into chart points. getData
 * fills the stream with fifty generated records, each stamped with the current time and given two
 * random values in 1..100. Observers then receive the list, and getDataPoints reads its current
 * value.
 */
package com.velbetec.novilogger.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.views.DataPoint
import kotlin.random.Random
import kotlin.random.nextInt

class PerformanceViewModel(app: Application) : AndroidViewModel(app) {

    private val dataStream = MutableLiveData<List<PerformanceLoggingModel>>()

    fun observe(owner: LifecycleOwner, observer: Observer<List<PerformanceLoggingModel>>) {
        dataStream.observe(owner, observer)
    }

    fun getData() {
        // postValue hands the list to the main thread later, so getDataPoints called right after
        // this can still see the previous list, or none at all.
        dataStream.postValue(mockData())
    }

    fun getDataPoints(): List<DataPoint> {
        // Gives an empty list until a value has been set, and otherwise one point per record,
        // built from its cpuUsage.
        return dataStream.value?.map { performanceModel ->
            DataPoint(performanceModel.cpuUsage)
        } ?: emptyList()
    }

    private fun mockData(): List<PerformanceLoggingModel> {
        val list = mutableListOf<PerformanceLoggingModel>()
        for (i in 1..50) {
            list.add(
                PerformanceLoggingModel(
                    "1",
                    "CPU",
                    "Mock Description YAY. Lorem Ipsume etc",
                    "",
                    "Android Device",
                    "Android test",
                    "",
                    System.currentTimeMillis(),
                    Random.nextInt(1..100),
                    Random.nextInt(1..100),
                    LogType.Info.id
                )
            )
        }
        return list
    }
}
