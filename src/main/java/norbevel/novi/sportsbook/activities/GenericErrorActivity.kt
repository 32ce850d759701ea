/*
 * Shows a generic error screen whose OK button closes it. render ignores every view state, so the
 * UserViewModel resolved here is never used for display.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenericErrorActivity: BaseActivity<UserViewModel>(),View.OnClickListener {
    override fun render(viewState: ViewState) {

    }

    override val viewModel: UserViewModel by viewModel()

    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun getLayoutRes(): Int = R.layout.activity_generic_error

    override fun initLayout() {
        findViewById<View>(R.id.errorOkBtn).setOnClickListener(this)

    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.errorOkBtn -> {

                // Only this activity is closed, and no result is set before finishing.
                finish()

            }
        }
    }


}
