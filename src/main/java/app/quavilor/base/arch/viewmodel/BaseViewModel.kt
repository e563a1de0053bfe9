package app.quavilor.base.arch.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the news module's view models. */
open class BaseViewModel : ViewModel()
