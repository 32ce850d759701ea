package com.jallelor.sdk.config2

import com.jallelor.sdk.errors.ConditionChecker
import org.json.JSONObject

/**
 * Immutable holder for five scan settings; two instances are equal when all five fields match, not
 * only when they are the same object.
 */
class ScanConfig(
    val sampleRate: Int,
    val targetRate: Int,
    val pixelPeriod: Int,
    val enabled: Boolean,
    val maxRetries: Int
) {

    companion object {
        /**
         * One shared instance; obtainDefault returns this same object each time, and JSON parsing
         * takes each missing field from it.
         */
        private val DEFAULT = ScanConfig(
            sampleRate = 15,
            targetRate = 2000,
            pixelPeriod = 134,
            enabled = false,
            maxRetries = 60
        )

        @JvmStatic
        fun obtainDefault(): ScanConfig = DEFAULT

        /**
         * A null argument returns the shared default itself, not a copy; for example {"msr": 30}
         * gives sampleRate 30 with the other four fields from the defaults.
         */
        fun fromJson(json: JSONObject?): ScanConfig = parseFromJson(json)
        fun wrapWith(config: ScanConfig, verifier: ConditionChecker): ScanConfig = buildWithVerifier(config, verifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanConfig) return false
        return sampleRate == other.sampleRate && targetRate == other.targetRate && pixelPeriod == other.pixelPeriod && enabled == other.enabled && maxRetries == other.maxRetries
    }

    /**
     * Hashes the same five fields that equals compares, so equal configs hash alike; enabled
     * counts as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = sampleRate.hashCode()
        result = 31 * result + targetRate.hashCode()
        result = 31 * result + pixelPeriod.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + maxRetries.hashCode()
        return result
    }

    override fun toString(): String = "for(for=$sampleRate, new=$targetRate, if=$pixelPeriod, int=$enabled, do=$maxRetries)"
}

private fun defaultInstance(): ScanConfig = ScanConfig.obtainDefault()

/**
 * optInt and optBoolean return the supplied fallback when a key is absent or its value cannot be
 * read as that type, so parsing never throws for bad fields.
 */
private fun parseFromJson(json: JSONObject?): ScanConfig =
    if (json != null) ScanConfig(
        sampleRate = json.optInt("msr", defaultInstance().sampleRate),
        targetRate = json.optInt("mtr", defaultInstance().targetRate),
        pixelPeriod = json.optInt("mpp", defaultInstance().pixelPeriod),
        enabled = json.optBoolean("emd", defaultInstance().enabled),
        maxRetries = json.optInt("mmp", defaultInstance().maxRetries)
    ) else defaultInstance()

// Always builds a new instance; when the checker's condition holds, every value is passed through the checker.
private fun buildWithVerifier(config: ScanConfig, verifier: ConditionChecker): ScanConfig {
    // The condition is read once, so all five fields follow the same branch even if the checker's
    // answer could change between calls.
    val conditionMet = verifier.isConditionMet()
    return ScanConfig(
        if (conditionMet) verifier.resolveSampleRate(config.sampleRate) else config.sampleRate,
        if (conditionMet) verifier.resolveTargetRate(config.targetRate) else config.targetRate,
        if (conditionMet) verifier.resolvePixelPeriod(config.pixelPeriod) else config.pixelPeriod,
        if (conditionMet) verifier.resolveEnabled(config.enabled) else config.enabled,
        if (conditionMet) verifier.resolveMaxRetries(config.maxRetries) else config.maxRetries
    )
}
