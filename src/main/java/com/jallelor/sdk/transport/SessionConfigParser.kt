/*
 * Builds a SessionState from a session JSON object, filling in a default for each field the JSON
 * omits. Detection parameters come from an "lvn_parameters" object, or from a fixed default set
 * when that object is absent. They then pass through a ConditionChecker made from the Context. The
 * GPA and motion settings go through the same checker instance, which is also handed on to
 * SessionState.
 */
package com.jallelor.sdk.transport

import android.content.Context
import com.jallelor.sdk.settings.FlashConfig
import com.jallelor.sdk.settings.GpaConfig
import com.jallelor.sdk.codec.CaseConfig
import com.jallelor.sdk.codec.PayloadHolder
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.core.DetectionParams
import com.jallelor.sdk.detector.ClusterConfig
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.session.AssuranceType
import com.jallelor.sdk.session.Owner
import com.jallelor.sdk.session.SessionState
import com.jallelor.sdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

internal object SessionConfigParser {
    /**
     * The JSONException can come from getJSONArray when "flash_pattern" is present but not an
     * array.
     */
    @Throws(JSONException::class)
    fun parseSessionConfig(context: Context, json: JSONObject): SessionState =
        buildSessionConfig(context, json)

    // ── Session config ────────────────────────────────────────────────────────

    
    private fun buildSessionConfig(context: Context, asMap: JSONObject): SessionState {
        val checker = ConditionChecker(context)
        val token            = asMap.optString("token")
        // When "type" is missing, the default is the string form of Owner.ENROL, so
        // Owner.fromString still receives a value.
        val sessionType      = Owner.fromString(asMap.optString("type", Owner.ENROL.toString()))
        // isNull is true both for a missing key and for an explicit JSON null. In either case the
        // flash config is built from the "flash_code" string instead of the pattern array.
        val flash            = if (!asMap.isNull("flash_pattern")) FlashConfig(asMap.getJSONArray("flash_pattern"))
                               else FlashConfig(asMap.optString("flash_code"))
        val user_name        = JsonUtils.getString(asMap, "user_name")
        // The JSON key "sp_name" supplies client_name.
        val client_name      = asMap.optString("sp_name")
        val clusterParameters = ClusterConfig.parse(context, asMap.optJSONObject("clux_parameters"))
        val depWarning       = JsonUtils.optStringOrNull(asMap, "deprecation_warning")
        val sim             = asMap.optBoolean("sim", false)
        val realTime            = asMap.optBoolean("rtf", false)
        val slg             = asMap.optBoolean("slg", false)
        // Whenever AssuranceType.fromString yields null, the assurance type falls back to
        // GENUINE_PRESENCE_ASSURANCE.
        val assuranceType    = AssuranceType.fromString(JsonUtils.optStringOrNull(asMap, "assurance_type")) ?: AssuranceType.GENUINE_PRESENCE_ASSURANCE
        // The parsed values are unchecked until copyDetectionParams runs them through the shared
        // checker.
        val deProps = copyDetectionParams(parseDetectionParams(asMap), checker)
        val codec            = asMap.optString("codec", CaseConfig.AVC.value)
        val factors = asMap.optJSONObject("factors")
        val config           = CaseConfig.fromCodec(codec)
        // factors may be null here, because optJSONObject returns null for a missing or non-object
        // key, and it is passed to PayloadHolder as is.
        val holder           = PayloadHolder(config, factors)
        // As with factors, the GPA and motion objects may be null before construction and
        // checking.
        val gpaParameters = GpaConfig.checked(GpaConfig(asMap.optJSONObject("gpa_parameters")), checker)
        val scanConfig = ScanConfig.wrapWith(ScanConfig.fromJson(asMap.optJSONObject("motion_parameters")), checker)
        return SessionState(
            token, sessionType, flash, user_name, client_name, clusterParameters, assuranceType, holder,
            gpaParameters, deProps, scanConfig, depWarning, realTime,
            sim, slg, checker,
        )
    }

    private fun parseDetectionParams(asMap: JSONObject): DetectionParams = parseLvnParams(asMap)

    // ── LVN parameters ────────────────────────────────────────────────────────

    private fun parseLvnParams(asMap: JSONObject): DetectionParams {
        // When "lvn_parameters" is missing or not an object, this returns the same defaults used
        // as per-key fallbacks below. In this path longerPause is always false, whatever "flags"
        // holds.
        val lvnParametersNotNull = asMap.optJSONObject("lvn_parameters") ?: return DetectionParams(
            lui = 0.05,
            frc = 10,
            fdt = 0.1,
            fsr = 1.25,
            vector = DetectionParams.defaultVector,
            vps = 0.8,
            set = 0.15,
            lft = 0.77,
            frw = 5,
            mmx = 50,
            fof = 0.2.toFloat(),
            mlt = 0.6,
            mst = 0.9,
            crs = 0.9,
            longerPause = false,
            dop = 1000,
        )
        val wgv = lvnParametersNotNull.optJSONArray("wgv")
        // A present "wgv" array always yields exactly three values. Each index that is missing or
        // not numeric takes the matching defaultVector entry, and entries past index 2 are
        // ignored. For example, [0.5] gives [0.5, defaultVector[1], defaultVector[2]].
        val wgvDParam = if (wgv == null) DetectionParams.defaultVector else DoubleArray(3) { i ->
            wgv.optDouble(i, DetectionParams.defaultVector[i])
        }
        // "flags" is read from the top-level object, not from "lvn_parameters".
        val flags = asMap.optJSONObject("flags")
        val longPause = flags?.optBoolean("enable_longer_pause", false) ?: false
        return DetectionParams(
            lui = lvnParametersNotNull.optDouble("lui", 0.05),
            frc = lvnParametersNotNull.optInt("frc", 10),
            fdt = lvnParametersNotNull.optDouble("fdt", 0.1),
            fsr = lvnParametersNotNull.optDouble("fsr", 1.25),
            vector = wgvDParam,
            vps = lvnParametersNotNull.optDouble("vps", 0.8),
            set = lvnParametersNotNull.optDouble("set", 0.15),
            lft = lvnParametersNotNull.optDouble("lft", 0.77),
            frw = lvnParametersNotNull.optInt("frw", 5),
            mmx = lvnParametersNotNull.optInt("mmx", 50),
            fof = lvnParametersNotNull.optDouble("fof", 0.2).toFloat(),
            mlt = lvnParametersNotNull.optDouble("mlt", 0.6),
            mst = lvnParametersNotNull.optDouble("mst", 0.9),
            crs = lvnParametersNotNull.optDouble("crs", 0.9),
            longerPause = longPause,
            dop = lvnParametersNotNull.optInt("dop", 1000),
        )
    }

    // Passes every detection parameter through the checker.
    private fun copyDetectionParams(dp: DetectionParams, checker: ConditionChecker): DetectionParams {
        // Most double fields are narrowed to Float for their check and widened back, so they keep
        // only float precision. For example, 0.1 comes back as 0.10000000149011612. lui and the
        // Int, Float, vector and Boolean fields skip that conversion.
        return DetectionParams(
            lui = checker.checkLui(dp.lui).toDouble(),
            frc = checker.checkFrc(dp.frc),
            fdt = checker.checkFdt(dp.fdt.toFloat()).toDouble(),
            fsr = checker.checkFsr(dp.fsr.toFloat()).toDouble(),
            vector = checker.checkVector(dp.vector),
            vps = checker.checkVps(dp.vps.toFloat()).toDouble(),
            set = checker.checkSet(dp.set.toFloat()).toDouble(),
            lft = checker.checkLft(dp.lft.toFloat()).toDouble(),
            frw = checker.checkFrw(dp.frw),
            mmx = checker.checkMmx(dp.mmx),
            fof = checker.checkFof(dp.fof),
            mlt = checker.checkMlt(dp.mlt.toFloat()).toDouble(),
            mst = checker.checkMst(dp.mst.toFloat()).toDouble(),
            crs = checker.checkCrs(dp.crs.toFloat()).toDouble(),
            longerPause = checker.checkLongerPause(dp.longerPause),
            dop = checker.checkDop(dp.dop),
        )
    }

}
