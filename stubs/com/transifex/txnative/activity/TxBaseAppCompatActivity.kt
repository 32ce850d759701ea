// A stand-in for Transifex Native's base activity (com.transifex.txnative, not served by Maven
// Central): an AppCompatActivity whose context goes through TxNative.wrap, so its strings come from
// the app's own resources.
package com.transifex.txnative.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.transifex.txnative.TxNative

open class TxBaseAppCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TxNative.wrap(newBase))
    }
}
