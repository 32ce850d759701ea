/*
 * Pushes the password field's current text into the factory's password pipeline.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines

/** Emits password field value to LoginPipeLines. */
internal suspend fun emitPasswordValue(factory: LoginViewFactory, textState: MutableState<TextFieldValue>) {
    // The cast throws ClassCastException if the factory's pipelines is not a LoginPipeLines.
    val pipelines = factory.pipelines as LoginPipeLines
    // Only the plain text is sent; selection and composition held in TextFieldValue are dropped.
    pipelines.password.emit(textState.value.text)
}
