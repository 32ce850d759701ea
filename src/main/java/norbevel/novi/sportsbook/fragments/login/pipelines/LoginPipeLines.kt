/*
 * Groups the event channels the login screen writes to. The typed username and password go out as
 * shared flows, while checkbox toggles, login taps, extra actions and back presses go out as
 * single live events.
 */
package norbevel.novi.sportsbook.fragments.login.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginPipeLines : PipelinesConformer{
    val preLoginActions = SingleLiveEvent<Pair<Boolean,String>>()
    val username = MutableSharedFlow<String>()
    val password = MutableSharedFlow<String>()
    val buttonLoginAction = SingleLiveEvent<Boolean>()
    val extraActions = SingleLiveEvent<ExtraLoginActions>()
    val onBackAction = SingleLiveEvent<Boolean>()
}
