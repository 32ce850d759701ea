// A stand-in for the ID-scan vendor's native ALE encryption library (SWIG binding): the settings
// a core is made with.
package com.ixrerex.ale.swig

open class ALESettings {
    var keyID: String = ""
    var publicKey: String = ""
    var directory: String = ""
}
