package com.ixrerex.core.error

import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.sdk.error.IxrerexError
import java.util.Locale

/**
 * An internal error: its case plus two detail numbers (where it happened and what failed).
 */
class Error(val errorCase: ErrorCase, val detail: Int, val subDetail: Int) {

    /** The public form; the code is e.g. "G10000" for case G, detail 1, sub-detail 0. */
    fun toIxrerexError() = IxrerexError(
        errorCase.domain,
        errorCase.message,
        errorCase.isRetryable,
        String.format(Locale.ENGLISH, "%s%d%04d", errorCase.domain, detail, subDetail)
    )
}
