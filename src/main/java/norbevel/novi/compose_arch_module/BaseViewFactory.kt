/*
 * Base for Compose view factories that hold a pipelines object and render a ViewState of model M;
 * the default handleState draws only an empty full-screen Surface in the theme background colour.
 */
package norbevel.novi.compose_arch_module

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

abstract class BaseViewFactory<T: PipelinesConformer, M : ViewFactoryModel>(val pipelines : T) {


    @Composable
    open fun handleState(viewstate : ViewState<out M>){
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {

        }
    }

}
