package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** The Compose composer and its members under the names the compiled-form callers use. */
typealias n_2 = Composer

fun Composer.x(): Boolean = skipping
fun Composer.N() = skipToGroupEnd()
@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.W() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.g0() = useNode()
fun Composer.H(): Any? = rememberedValue()
@OptIn(InternalComposeApi::class)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.S(key: Int) = startReplaceGroup(key)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.d0(value: Any?) = updateRememberedValue(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** Ends the current node when [node] is true, else the current replace group. */
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
