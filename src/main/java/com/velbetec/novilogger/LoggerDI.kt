/*
 * Builds a Koin module that supplies a DetailsViewModel tied to the passed Application, plus
 * DetailsLoggerDataFactory instances.
 */
package com.velbetec.novilogger

import android.app.Application
import com.velbetec.novilogger.factories.DetailsLoggerDataFactory
import com.velbetec.novilogger.ui.viewModel.DetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object LoggerDI {

    fun logger(application: Application): Module {
        return module {
            viewModel { DetailsViewModel(application) }
            // A factory definition creates a new instance for each injection instead of sharing
            // one.
            factory { DetailsLoggerDataFactory() }
        }
    }
}
