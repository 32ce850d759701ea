/*
 * Suspend block that emits the current username text into the username flow of
 * loginViewFactory.pipelines, treated as LoginPipeLines. UsernameFocusChanged launches it when the
 * field loses focus.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import kotlinx.coroutines.CoroutineScope

internal class UsernamePublisher(
    private val loginViewFactory: LoginViewFactory,
    private val textState: MutableState<TextFieldValue>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = scope.run {
        (loginViewFactory.pipelines as LoginPipeLines)
            .username
            .emit(LoginViewFactory.usernameText(textState).text)
    }
}
