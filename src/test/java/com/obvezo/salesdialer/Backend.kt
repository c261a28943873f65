package com.obvezo.salesdialer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obvezo.salesdialer.stub.server.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.util.Collections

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
        clearSnackbars()
    }

    /** The request lines the backend logged since record(). */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Logs the backend's requests afresh, for sent(). */
    fun record() {
        requests.clear()
        server?.log = { line -> requests.add(line) }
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

/**
 * Forgets the snackbar that material's static manager holds as shown (an earlier test's, or an earlier one of this
 * test), so that the next one shows at once: one that waits its turn is held only weakly, and a collection drops it.
 */
fun clearSnackbars() =
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

/** Whether the backend has served path since Backend.record(). */
fun sent(path: String) = synchronized(Backend.requests) { Backend.requests.any { it.contains(" $path ") } }

/** Signs the seeded user in by the session prefs the login screen writes. */
fun signIn(admin: Boolean) {
    val (id, hash, pass, user) = if (admin) listOf("101", "h101ada", "p101ada", "ut101") else listOf("102", "h102ben", "p102ben", "ut102")
    RuntimeEnvironment.getApplication().getSharedPreferences("sd_saas_session_prefs", 0).edit()
        .putString("pref_user_id", id).putString("pref_user_hash", hash).putString("pref_user_pass_hash", pass)
        .putString("pref_user_base_plan", "pro").putString("pref_user_token", user).putString("pref_company_token", "ct1")
        .putBoolean("pref_is_admin", admin).commit()
}

/** Picks the dropdown entry showing label, as a tap on its row does. */
fun pick(input: AutoCompleteTextView, label: String) {
    val adapter = input.adapter
    val position = (0 until adapter.count).first { adapter.getItem(it).toString().contains(label) }
    input.setText(adapter.getItem(position).toString(), false)
    input.onItemClickListener.onItemClick(null, input, position, adapter.getItemId(position))
}

/** Whether the view or one of its descendants shows exactly text. */
fun shows(view: View, text: String): Boolean = when {
    view is TextView && view.text.toString() == text -> true
    view is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    else -> false
}
