package com.nortevik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config.ConfigKey
import com.nortevik.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * The README's start command: plays the host's part. It starts the web service's stand-in
 * (stubs/), launches the launcher activity, follows the activities that the app starts itself, presses the lists tab's sign-in, and
 * saves what shows into target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        // Looping animations draw a frame only when the example moves the clock.
        ShadowChoreographer.setPaused(true)
        StubServer.start(0).use { server -> run(server) }
        // Sign out again, so no token is left for whatever runs next.
        runBlocking { (RuntimeEnvironment.getApplication() as ShikimoriApp).component.preferencesProvider.get().saveToken(null) }
    }

    private fun run(server: StubServer) {
        println("web service stand-in at " + server.baseUrl())
        // The app's base URL is a setting: point it at the stand-in.
        (RuntimeEnvironment.getApplication() as ShikimoriApp).component.configManagerProvider.get().set(ConfigKey.BASE_URL, server.baseUrl())
        val launcher = Robolectric.buildActivity(Class.forName(launcherName()).asSubclass(Activity::class.java)).setup().get()
        var activity: Activity = launcher
        settle()
        saveScreenshot(activity.window.decorView, "1-" + activity.javaClass.simpleName)
        var step = 2
        // The user's part: a first start's language notice, its button.
        val positive = launcher.getString(R.string.language_disclaimer_positive)
        if (positive in allTexts(launcher.window.decorView)) launcher.window.decorView.click(positive).also { settle() }
        var caller: Activity? = null
        var started: Intent? = null
        var controller: ActivityController<out Activity>? = null
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.action == Intent.ACTION_VIEW && next.component == null) {
                // The browser's part of sign-in: return to the redirect with the code; the
                // activity's result then goes back to the one that asked for it.
                controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browserRedirect(next.dataString!!))))
                shadowOf(caller).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                activity = caller!!
                // The code exchange and the start-up work run in the background.
                repeat(10) { if (shadowOf(activity).peekNextStartedActivity() == null) settle() }
                continue
            }
            val name = next.component?.className ?: break
            val target = runCatching { Class.forName(name) }.getOrNull()?.asSubclass(Activity::class.java)
            if (target == null) {
                println("$name is not in the build yet")
                break
            }
            caller = activity
            started = next
            controller = Robolectric.buildActivity(target, next).setup()
            activity = controller.get()
            settle()
            saveScreenshot(activity.window.decorView, "${step++}-" + activity.javaClass.simpleName)
            if (activity is MainActivity) {
                // The user's part: the lists tab; signed out, its prompt's sign-in button.
                activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
                settle()
                saveScreenshot(activity.window.decorView, "${step++}-lists")
                val signIn = activity.getString(R.string.unauthorized_sign_in)
                if (signIn in allTexts(activity.window.decorView)) activity.window.decorView.click(signIn)
            }
        }
        println("screens: " + java.io.File("target/screens").list()?.sorted())
    }

    /** The activity that the manifest marks MAIN/LAUNCHER. */
    private fun launcherName(): String {
        val manifest = java.io.File("src/main/AndroidManifest.xml").readText()
        val launcher = manifest.indexOf("android.intent.category.LAUNCHER")
        val start = manifest.lastIndexOf("<activity", launcher)
        return Regex("android:name=\"([^\"]+)\"").find(manifest, start)!!.groupValues[1]
    }

    /** Lets the main looper and the background loads (images, animations) finish. */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }
}
