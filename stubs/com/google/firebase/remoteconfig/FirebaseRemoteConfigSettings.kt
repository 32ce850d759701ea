// A stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served
// by Maven Central). The minimum fetch interval has no server to apply to, so it is not kept.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    /**
     * Firebase's builder also has setFetchTimeoutInSeconds, which this one lacks.
     */
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
