/*
 * Holds the session configuration parsed from the server. The identifier, labels, note and
 * condition checker are mutable and exposed as plain Java fields. The rest is fixed at
 * construction.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.codec.PayloadHolder
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.core.DetectionParams
import com.jallelor.sdk.detector.ClusterConfig
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.settings.FlashConfig
import com.jallelor.sdk.settings.GpaConfig

/**
 * As a data class, its equals, hashCode, copy and componentN cover all sixteen constructor
 * properties, mutable ones included. Changing identifier, a label, the note or the checker
 * therefore changes equality and hash. Only toString is replaced.
 */
internal data class SessionState(
    @JvmField var identifier: String,
    val owner: Owner,
    val flashConfig: FlashConfig,
    @JvmField var optionalLabel: String?,
    @JvmField var label: String,
    val clusterConfig: ClusterConfig,
    val assuranceType: AssuranceType,
    val payloadHolder: PayloadHolder,
    val gpaConfig: GpaConfig,
    val detectionParams: DetectionParams,
    val scanConfig: ScanConfig,
    @JvmField var optionalNote: String?,
    val primaryEnabled: Boolean,
    val secondaryEnabled: Boolean,
    val tertiaryEnabled: Boolean,
    @JvmField var conditionChecker: ConditionChecker?,
) {
    /**
     * The output labels each field with a keyword-like tag rather than its property name, so log
     * text cannot be matched back to fields by name.
     */
    override fun toString(): String =
        "new(void=$identifier, this=$owner, new=$flashConfig, class=$optionalLabel, long=$label, " +
            "try=$clusterConfig, if=$assuranceType, for=$payloadHolder, do=$gpaConfig, char=$detectionParams, " +
            "case=$scanConfig, int=$optionalNote, goto=$primaryEnabled, else=$secondaryEnabled, " +
            "break=$tertiaryEnabled, byte=$conditionChecker)"
}
