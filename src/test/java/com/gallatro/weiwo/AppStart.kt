/*
 * Starts the launcher activity declared in the manifest under Robolectric with native graphics,
 * then lets the main looper run half a second of queued work. It reports the screen twice, as the
 * visible texts and as a PNG. The activity window is drawn first. If a dialog is still showing, it
 * is drawn centred over a dimmed copy of that window, because a dialog has its own window and
 * decor view.
 */
package com.gallatro.weiwo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: starts the backend replacement, then lets Robolectric create the app
 * and its launcher activity from the manifest, prints the texts on the screen and saves it as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Reading TestSupport.server starts the backend replacement on first use and sets the API
        // and upload host properties, before the launcher activity is built below.
        println("backend replacement at ${TestSupport.server.url()}")
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry; the !! fails the run if the
        // package declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        // Advancing the looper clock by 500 ms runs work posted with delays inside that window,
        // not just what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Only the latest dialog counts, and only while it is still showing; a dismissed one
        // yields null and nothing extra is drawn.
        val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val screen = activity.window.decorView
        println("screen: ${activity.javaClass.simpleName}${if (shown != null) " with a dialog" else ""}")
        texts(activity.window.decorView).plus(shown?.let { texts(it) } ?: emptyList()).forEach { println("  $it") }
        // A view that was never laid out has zero width or height, which createBitmap rejects, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (shown != null) {
            // An alpha of 120 out of 255 darkens the activity under the dialog.
            canvas.drawARGB(120, 0, 0, 0)
            // Centres the dialog, e.g. a screen 1080 wide with a dialog 800 wide shifts it 140 to
            // the right.
            canvas.translate((screen.width - shown.width) / 2f, (screen.height - shown.height) / 2f)
            shown.draw(canvas)
        }
        File("target").mkdirs()
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    /**
     * Walks the tree depth-first in child order; a view that is not VISIBLE hides its whole
     * subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
