package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.viewitem.LoginViewItem
import norbevel.novi.sportsbook.fragments.login.viewitem.PasswordInputModel
import norbevel.novi.sportsbook.fragments.login.viewitem.PreLoginAction
import norbevel.novi.sportsbook.fragments.login.viewitem.UserNameInputModel
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin

@Preview
@Composable
fun DefaultPreviewLogin() {
    // Preview with empty username and password fields and both pre-login toggles off.
    val factory = LoginViewFactory(
        LoginPipeLines(),
    )
    factory.initComposable(
        LoginViewItem(
            UserNameInputModel(
                R.string.username_hint,
                null,
                "",
                ""
            ),
            passwordModel = PasswordInputModel(
                R.string.register_password_hint,
                null,
                "",
                ""
            ),
            rememberMeModel = PreLoginAction(
                actionLabel = R.string.login_btn_rememberMe,
                false,
                imageIdentifier = "remeber",
                actionKey = "remember",
            ),
            touchFaceIdModel = PreLoginAction(
                actionLabel = R.string.login,
                false,
                imageIdentifier = "touch",
                actionKey = "login",
            ),
            buttonLoginModel = ButtonModelLogin(true, false)
        )
    )
}
