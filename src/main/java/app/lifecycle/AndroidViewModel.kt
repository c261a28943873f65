/*
 * ViewModel base that keeps the Application given to its constructor and returns it cast to
 * whichever Application subtype the caller asks for.
 */
package app.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Application context aware [ViewModel].
 */
abstract class AndroidViewModel(application: Application) : ViewModel() {
    private val application: Application

    init {
        this.application = application
    }

    /**
     * Returns the application.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T {
        return application as T
    }
}
