package com.nortevik

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigKey
import com.nortevik.presentation.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * The Compose roots under [view], each laid out first: Robolectric draws no frame on an invalidate, so a
 * change that only invalidates (rows of a list replaced) would not be laid out yet.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeRoots(view: View): List<ViewRootForTest> =
    (if (view is ViewRootForTest) listOf(view.also { it.measureAndLayoutForTest() }) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

/** The texts that the Compose views under [root] show. */
fun allTexts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walk(it) }
    }
    composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** Draws [root] into target/screens/[name].png. */
fun saveScreenshot(root: View, name: String): File {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Whether [root] shows the image at [url] (the stand-in's images are one colour each) over 500 pixels or more. */
fun showsImage(root: View, url: String): Boolean {
    val bytes = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
    val colour = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(0, 0)
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    return pixels.count { it == colour } >= 500
}

/** The browser's part of sign-in: opens the authorize [url] and returns the redirect it answers with. */
fun browserRedirect(url: String): String =
    okhttp3.OkHttpClient.Builder().followRedirects(false).build()
        .newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

/** Every semantics node of the Compose views under [root]. */
fun semanticsNodes(root: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
    composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** Types [text] into the first text field under this view, in place of what it held. */
fun View.setText(text: String) {
    semanticsNodes(this).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the clickable Compose node under this view that shows [label], as text or as its description. */
fun View.click(label: String) {
    fun SemanticsNode.labels(): List<String> = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + children.flatMap { it.labels() }
    fun SemanticsNode.find(): SemanticsNode? =
        children.firstNotNullOfOrNull { it.find() } ?: takeIf { config.getOrNull(SemanticsActions.OnClick) != null && label in labels() }
    composeRoots(this).firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find() }.config[SemanticsActions.OnClick].action!!()
}

/** Starts the web service's stand-in and points the app at it (signed in if [signIn]); after the test clears the token and stops it. */
class StubRule(private val paused: Boolean = false, private val signIn: Boolean = false) : ExternalResource() {
    val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    var server: StubServer = StubServer.start(0)

    override fun before() {
        if (paused) ShadowChoreographer.setPaused(true)
        component.configManagerProvider.get().set(ConfigKey.BASE_URL, server.baseUrl())
        if (signIn) runBlocking { component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
    }

    override fun after() {
        runBlocking { component.preferencesProvider.get().saveToken(null) }
        server.close()
    }
}

/** Runs the main looper [times] steps of 50 ms, pausing [pause] ms between, until [done] holds; tells whether it did. */
fun idleUntil(times: Int, pause: Long = 30, done: () -> Boolean = { false }): Boolean {
    repeat(times) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(pause)
    }
    return false
}

fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper a while, or until [done] holds (up to 200 steps: the machine may be slow); tells whether it did. */
fun settle(done: (() -> Boolean)? = null) = idleUntil(if (done == null) 40 else 200) { done?.invoke() == true }

/** The main screen on its profile tab. */
fun profileTab(): MainActivity = launchMain().also {
    settle()
    it.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
}

/** The nav host of the tab shown. */
fun MainActivity.shownHost() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }

/** The Compose nodes of the activity's window and of the dialogs shown over it. */
fun MainActivity.nodes(): List<SemanticsNode> {
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    return windows.flatMap { semanticsNodes(it) }
}

/** Clicks the innermost clickable node that shows the string [label], then lets the app run a while. */
fun MainActivity.click(label: Int) {
    val text = getString(label)
    fun SemanticsNode.shows(): Boolean = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        children.any { it.shows() }
    nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows() }.config[SemanticsActions.OnClick].action!!()
    settle()
}
