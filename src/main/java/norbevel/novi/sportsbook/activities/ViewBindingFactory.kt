/*
 * Inflates a new ActivityWebCasinoGameBinding from the activity's layout inflater on every call
 * and returns it typed as a plain ViewBinding.
 */
package norbevel.novi.sportsbook.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import norbevel.novi.sportsbook.databinding.ActivityWebCasinoGameBinding

class ViewBindingFactory(private val activity: AppCompatActivity) :
    () -> ViewBinding by {
        ActivityWebCasinoGameBinding.inflate(activity.layoutInflater)
    }
