// A stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven
// Central does not serve: connections are handed back as they are, with no timing recorded.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
