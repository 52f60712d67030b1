package com.nortevik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** The texts that the Compose views under [root] show. */
fun allTexts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walk(it) }
    }
    fun walkView(view: View) {
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
    }
    walkView(root)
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

/** The browser's part of sign-in: opens the authorize [url] and returns the redirect it answers with. */
fun browserRedirect(url: String): String =
    okhttp3.OkHttpClient.Builder().followRedirects(false).build()
        .newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

// issue 9
/** Every semantics node of the Compose views under [root]. */
fun semanticsNodes(root: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
    fun walkView(view: View) {
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
    }
    walkView(root)
    return out
}

/** Clicks the clickable Compose node that shows [label], as text or as its description. */
fun View.click(label: String) {
    fun SemanticsNode.labels(): List<String> = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + children.flatMap { it.labels() }
    fun SemanticsNode.find(): SemanticsNode? =
        children.firstNotNullOfOrNull { it.find() } ?: takeIf { config.getOrNull(SemanticsActions.OnClick) != null && label in labels() }
    fun View.roots(): List<ViewRootForTest> =
        (if (this is ViewRootForTest) listOf(this) else emptyList()) +
            (if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).roots() } else emptyList())
    roots().firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find() }.config[SemanticsActions.OnClick].action!!()
}
