/*
 * Applies the password model's semanticsText as the field's test tag for UI tests.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import norbevel.novi.sportsbook.fragments.login.viewitem.PasswordInputModel

/**
 * Semantics lambda setting testTag from item.semanticsText.
 */
internal class PasswordTestTagLambda(private val item: PasswordInputModel) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Unlike the login button tag, there is no null fallback, so semanticsText is assigned
        // directly as a non-null String.
        semantics.testTag = item.semanticsText
    }
}
