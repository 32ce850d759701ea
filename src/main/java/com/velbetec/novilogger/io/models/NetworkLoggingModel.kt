/*
 * Room entity storing one logged network request in network_logs: request details, response code
 * and messages, timing, data used and carrier signal state. It implements Serializable, so a whole
 * row can be written to object streams.
 */
package com.velbetec.novilogger.io.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * osInfo, timeOccured and logLevel map to columns os, time and logType, so raw SQL must use those
 * names.
 */
@Entity(tableName = "network_logs")
data class NetworkLoggingModel(
    @PrimaryKey val id: String,
    val tag: String?,
    val description: String?,
    val email: String?,
    val device: String?,
    @ColumnInfo(name = "os") val osInfo: String?,
    val version: String?,
    @ColumnInfo(name = "time") val timeOccured: Long?,
    val url: String,
    val duration : Long?,
    val responseCode: Int,
    val headers: String,
    val errorResponse: String?,
    val networkSource: String,
    val carrier: String?,
    val signalStrength: Int?,
    val carrierConnected: Boolean?,
    val carrierBandwidth: Int?,
    val mbConsumed: Float,
    val serverIP: String,
    @ColumnInfo(name = "logType") val logLevel : Int,
    val logReason : Int,
    val responseMessage: String?,
    val requestMethod: String?,
    val requestHeaders: String?,
    val requestBody: String?,
) : Serializable
