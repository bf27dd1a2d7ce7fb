package com.velvivia.consumervpn

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import localapi.LocalApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/**
 * The host's part of a start: the replacement server on the port the app's settings name, then
 * the manifest's launcher activity through the real App, following the screens it opens and
 * printing what each shows. Run with
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launch() {
        val server = LocalApiServer(Integer.getInteger("localapi.port", 8080), Paths.get("stubs/data"))
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                repeat(100) { shadowOf(Looper.getMainLooper()).idle() }
                println("[${screen.simpleName}] " + texts(activity.window.decorView).joinToString(" | "))
                intent = shadowOf(app).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }
}
