/*
 * Inflates the home activity's ActivityHomeBinding from the activity's layout inflater and hands
 * it back as a plain ViewBinding.
 */
package norbevel.novi.sportsbook.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import norbevel.novi.sportsbook.databinding.ActivityHomeBinding

internal class HomeScreenBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Each call inflates a fresh binding with no parent view.
        return ActivityHomeBinding.inflate(activity.layoutInflater)
    }
}
