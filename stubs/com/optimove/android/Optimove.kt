// A stand-in for the Optimove SDK (com.optimove.android), which Maven Central does not serve. No
// Optimove service is reached: the user id set here is only kept locally (and shown back in
// userInfo), events are not reported anywhere, and there is no installation id.
package com.optimove.android

class Optimove private constructor() {

    @Volatile
    private var currentUserId: String? = null

    val userInfo: UserInfo
        get() = UserInfo(currentUserId ?: "", "")

    fun setUserId(userId: String) {
        currentUserId = userId
    }

    fun signOutUser() {
        currentUserId = null
    }

    /** No Optimove service here: the event goes nowhere. */
    fun reportEvent(eventName: String?, parameters: Map<String, Any?>?) {}

    companion object {
        private val instance = Optimove()

        @JvmStatic
        fun getInstance(): Optimove = instance
    }
}

class UserInfo(val userId: String, val installationId: String)
