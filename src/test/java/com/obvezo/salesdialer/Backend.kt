package com.obvezo.salesdialer

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.obvezo.salesdialer.stub.server.BackendServer
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/** The stand-in backend, started once for the test run, and a wait that keeps the main looper going. */
object Backend {
    val server: BackendServer? by lazy {
        try {
            BackendServer("stubs/com/obvezo/salesdialer/stub/server/seed.json", "target/stub-server/server.p12",
                host = System.getProperty("stub.address", "127.0.0.1")).apply { start() }
        } catch (e: BindException) {
            null // already serving, started by another test sandbox of this run
        }
    }

    fun start() {
        server
        // androidx keeps the first Application it is given in a static factory and builds every later
        // AndroidViewModel on it; Robolectric makes a new Application (and prefs) for each test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the condition holds (replies arrive on it), failing after thirty seconds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
