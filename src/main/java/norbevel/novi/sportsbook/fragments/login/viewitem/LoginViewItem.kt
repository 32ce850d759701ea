/*
 * Holds the state of a login screen as one ViewFactoryModel: two optional input-field models, two
 * pre-login toggles and the login button model.
 */
package norbevel.novi.sportsbook.fragments.login.viewitem

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin

/**
 * Both input models are nullable, while touchId and rememberMe are both PreLoginAction values.
 */
data class LoginViewItem(val userNameInputModel: UserNameInputModel?,
                         val passwordInputModel: PasswordInputModel?,
                         val touchId: PreLoginAction, val rememberMe: PreLoginAction,
                         val buttonModelLogin: ButtonModelLogin
) : ViewFactoryModel
