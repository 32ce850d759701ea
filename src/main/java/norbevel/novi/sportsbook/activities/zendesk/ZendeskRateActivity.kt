/*
 * Rating screen that finishes on a dismiss tap, on any returned activity result, or on
 * destruction.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.content.Intent
import android.view.View
import norbevel.novi.sportsbook.databinding.ActivityZendeskRateBinding

/**
 * Rating screen shown after a chat; it closes on dismiss or when a launched activity returns.
 */
class ZendeskRateActivity : BaseZenDeskActivity(), View.OnClickListener {
    override val binding: ActivityZendeskRateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZendeskRateBinding.inflate(layoutInflater)
    }

    companion object {
        const val REQUEST_ACTIVITY_CODE = 2010
    }

    override fun initLayout() {
        super.initLayout()
        binding.dismiss.setOnClickListener(this)
    }

    /**
     * Finishes whichever view was clicked; only the dismiss button is given this listener.
     */
    override fun onClick(v: View?) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }
}
