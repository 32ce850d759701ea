/*
 * Shows a rating-success screen whose image bounces each time the activity becomes visible, and
 * closes when the main layout is tapped.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityRateSuccessBinding

class ZendeskRateSuccesActivity : AppCompatActivity(), View.OnClickListener {

    private var binding: ActivityRateSuccessBinding? = null

    private lateinit var animation: Animation
    private var bounceAnimation = R.anim.success_bounce

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRateSuccessBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The activity itself is the listener, so any tap on this layout reaches onClick and
        // finishes the screen.
        binding?.activityLayout?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()

        // Started in onStart, so the bounce replays whenever the activity returns from the
        // background, not only after creation.
        bounceAnimation(binding?.sucessImg, bounceAnimation)
    }

    override fun onClick(view: View?) {
        finish()
    }

    private fun bounceAnimation(animView: View?, anim: Int){
        animation = AnimationUtils.loadAnimation(this@ZendeskRateSuccesActivity, anim)
        animView?.startAnimation(animation)
    }
}
