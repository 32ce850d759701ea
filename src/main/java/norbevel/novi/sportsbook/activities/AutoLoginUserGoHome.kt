/*
 * Suspend step that ignores its coroutine scope and sends the splash activity home.
 */
package norbevel.novi.sportsbook.activities

import kotlinx.coroutines.CoroutineScope

internal class AutoLoginUserGoHome(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.gotoHome()
    }
}
