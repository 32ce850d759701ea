/*
 * Carries only a Theme, so two instances are equal exactly when their themes are equal.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Theme

data class LoadingHeaderModel(
    val theme: Theme
)
