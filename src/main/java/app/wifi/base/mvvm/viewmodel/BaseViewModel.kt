package app.wifi.base.mvvm.viewmodel

import androidx.lifecycle.ViewModel

/** A view model over one repository. */
abstract class BaseViewModel(private val repository: Any) : ViewModel() {

    /**
     * Returns the repository given to the constructor; subclasses may override it.
     */
    open fun getRepository(): Any = repository

    /** Called by a subclass once its fields are set. */
    open fun initialize() {
    }
}
