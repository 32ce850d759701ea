/*
 * A settings row with a title and a switch whose changes are passed to one stored callback.
 * setSwitchCallBack stores the callback and attaches it. setSwitchChecked changes the state
 * without calling it, then reattaches the listener. Disabling the row dims the title.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class SettingsItemSwitchView : ConstraintLayout {
    private lateinit var txtTitle: TextView
    private lateinit var switchView: Switch
    var indicator: String? = null

    /**
     * Stored so setSwitchChecked can reattach the listener after clearing it. null means no
     * callback has been set yet.
     */
    private var switchCallBackInst: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_settings_item_switch, this, true)

        txtTitle = findViewById(R.id.settings_item_title_txt)
        switchView = findViewById(R.id.settingsItemSwitch)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)

            // index 1: title
            txtTitle.text = styledAttributes?.getString(1)
            styledAttributes?.recycle()
        }
    }

    fun setDescription(text: String) {
    }

    fun setSwitchChecked(isChecked: Boolean) {
        // The listener is cleared first, so a state change made in code, such as restoring a saved
        // value, never reaches the callback.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = isChecked
        // With no stored callback there is nothing to reattach, so the switch is left without a
        // listener.
        if (switchCallBackInst == null) {
            return
        }
        switchView.setOnCheckedChangeListener { _, isChecked ->
            switchCallBackInst!!.invoke(isChecked)
        }
    }

    fun setSwitchCallBack(switchCallBack: (Boolean) -> Unit) {
        this.switchView.setOnCheckedChangeListener(null)
        switchCallBackInst = switchCallBack
        switchView.setOnCheckedChangeListener { _, isChecked -> switchCallBack.invoke(isChecked) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the title's alpha changes: 1 when enabled and 0.5 when disabled.
        if (enabled) {
            this.txtTitle.alpha = 1f
        } else if (!enabled) {
            this.txtTitle.alpha = 0.5f
        }
    }
}
