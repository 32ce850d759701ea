/*
 * Text-change handler for the CPF input that rejects an edit ending in '.' or '-'. It stores any
 * other text in the field state, then emits the field's sysname, text and validation regex to the
 * CPF update pipeline.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelCPF
import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegistrationInputComponentCpfTextChanged(
    private val coroutineScope: CoroutineScope,
    private val textState: MutableState<String>,
    private val factory: RegistrationInitialViewFactory,
    private val item: RegistrationInputModelCPF
) :
    Function1<String, Unit> {
    override fun invoke(newText: String) {
        // Only the last character is checked: typing '123.' leaves the field unchanged and emits
        // nothing, while an empty string passes.
        newText.takeLast(1).let {result->
            if(!(result == "." || result == "-")){
                textState.value = newText
            }else return
        }

        // The emit runs in a new coroutine and reads the state value that was just set above.
        coroutineScope.launch {
            (factory.pipelines as RegistrationPipeLines).registrationItemUpdateCPF.apply {
                emit(
                    Pair(
                        Triple(
                            item.sysname, textState.value, item.regexValidation
                        ), false
                    )
                )

            }
        }
    }
}
