/*
 * Shared helpers for the view-model tests. They start the library on the test backend and log a
 * user in, waiting for the answer. They also provide a lifecycle owner that is already resumed, so
 * observers registered on it receive updates at once.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Backend
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.await
import novi.norbevel.library.initLibrary

/** The library started against the backend stand-in, as the app's Application starts it. */
internal fun startOnBackend() = initLibrary(Backend.start())

/** Logs [user] in on the stand-in (the session cookie is kept for the next calls). */
internal fun login(user: String, password: String): UserLoginModel {
    var answer: UserLoginModel? = null
    LoginController(user, password, NoviAccountStorage.shared.deviceId ?: "", NoviAccountStorage.shared.deviceInfos, null).apply {
        // Subscribes before fetchData so the answer cannot arrive unobserved.
        response.subscribe { answer = it }
        fetchData()
    }
    return await { answer }
}

/** A screen that is showing, for the view models' observe(owner, ...) calls. */
internal class ShownScreen : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry
}
