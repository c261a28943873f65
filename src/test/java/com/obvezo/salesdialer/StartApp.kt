package com.obvezo.salesdialer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvezo.salesdialer.stub.server.BackendServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric, its host here: the host creates App from the manifest and
 * launches the launcher activity; the texts on screen are printed. The stand-in backend runs beside it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Started ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        val activityClass = try {
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("Launcher activity ${launch.component!!.className} is not in the build yet")
            return
        }
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("Showing ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) println("  $text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The stand-in backend beside the app, on the hosts that the start's hosts file maps here.
            val server = BackendServer("stubs/com/obvezo/salesdialer/stub/server/seed.json", "target/stub-server/server.p12")
            server.start()
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
