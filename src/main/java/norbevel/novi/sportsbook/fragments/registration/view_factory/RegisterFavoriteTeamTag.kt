/*
 * Stateless semantics callback that gives the favourite-team field the fixed test tag
 * "favouriteTeam", so UI tests can find it.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object RegisterFavoriteTeamTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "favouriteTeam"
    }
}
