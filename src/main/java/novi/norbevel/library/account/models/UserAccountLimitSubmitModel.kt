/*
 * Collects a password, a limit type and limit values keyed by LimitFrequency; all start empty or
 * null.
 */
package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.LimitFrequency

/**
 * Each instance gets its own map, since the default is evaluated per construction.
 */
data class UserAccountLimitSubmitModel(
        @JvmField var password: String? = null,
        @JvmField var limitType: String? = null,
        @JvmField var limitsValues: MutableMap<LimitFrequency, Int> = mutableMapOf()
)
