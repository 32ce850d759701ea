/*
 * The categories that SupplementalImageConfig.fromJson accepts, matched by exact name.
 */
package com.ixrerex.core.models

/** Kinds of extra pictures a document part may ask for. */
enum class SupplementalImageCategory {
    FLASH, TILTED
}
