package com.velbetec.novilogger.factories

import com.velbetec.novilogger.io.models.NetworkLoggingModel

/**
 * Factory to fill data for logger details screen by category
 *
 * @field dataList The data to return
 *
 */
class DetailsLoggerDataFactory {
    /**
     * Replaced by every getter call, so a list returned earlier keeps its rows; only the latest
     * result is held here.
     */
    var dataList: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Returns all the data for request details
     *
     * @param data The object we want to present it's data
     */
    fun getRequestLoggerData(data: NetworkLoggingModel): List<Pair<String, String>> {
        // A fresh list is made so rows from a previous category never carry over into this one.
        dataList = mutableListOf()

        dataList.add(Pair("Url", getValue(data.url)))
        dataList.add(Pair("Request Method", getValue(data.requestMethod)))
        dataList.add(Pair("Body", getValue(data.requestBody)))
        dataList.add(Pair("Header", getValue(data.requestHeaders)))

        return dataList
    }

    /**
     * Returns all the data for response details
     *
     * @param data The object we want to present it's data
     */
    fun getResponseLoggerData(data: NetworkLoggingModel): List<Pair<String, String>> {
        dataList = mutableListOf()

        // Row order is display order; the response body is taken from description, not from a
        // separate response body field.
        dataList.add(Pair("Body", getValue(data.description)))
        dataList.add(Pair("Headers", getValue(data.headers)))
        dataList.add(Pair("Response Code", getValue(data.responseCode)))
        dataList.add(Pair("Error Response", getValue(data.errorResponse)))
        dataList.add(Pair("Response message", getValue(data.responseMessage)))

        return dataList
    }

    /**
     * Returns all the data for info details
     *
     * @param data The object we want to present it's data
     */
    fun getInfoLoggerData(data: NetworkLoggingModel): List<Pair<String, String>> {
        dataList = mutableListOf()

        // Duration is formatted directly, so a null duration shows as "null ms" rather than the
        // "-" placeholder.
        dataList.add(Pair("Duration", "${data.duration} ms"))
        // ID goes in without getValue, so it is used as a non-null String.
        dataList.add(Pair("ID", data.id))
        dataList.add(Pair("Tag", getValue(data.tag)))
        dataList.add(Pair("Email", getValue(data.email)))
        dataList.add(Pair("Device", getValue(data.device)))
        dataList.add(Pair("OS Info", getValue(data.osInfo)))
        dataList.add(Pair("Version", getValue(data.version)))
        dataList.add(Pair("Network Source", getValue(data.networkSource)))
        dataList.add(Pair("Carrier", getValue(data.carrier)))
        dataList.add(Pair("Signal Strength", getValue(data.signalStrength)))
        dataList.add(Pair("Carrier Connected", getValue(data.carrierConnected)))
        dataList.add(Pair("Carrier bandwidth", getValue(data.carrierBandwidth)))
        dataList.add(Pair("Mb consumed", getValue(data.mbConsumed)))
        dataList.add(Pair("Server IP", getValue(data.serverIP)))

        return dataList
    }

    /**
     * Check value and return the proper string
     *
     * @param value The value to check
     */
    fun getValue(value: Any?): String {
        // Null becomes "-" so every row has a visible value; any other value, including an empty
        // string, goes through toString.
        return if (value != null) value.toString() else "-"
    }
}
