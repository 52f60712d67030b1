/*
 * Collects several unrelated callbacks in one class: it turns profile-installer diagnostics and
 * result codes into log lines, picks typefaces from a weight and style, copies a byte range, and
 * creates a Firebase analytics component on request. The companion holds stateless converters that
 * map remote image and status data to entities and reduce list actions to a new state plus
 * follow-up actions. The only state kept between calls is the static instance field.
 */
package app.compat

import V0.t_2
import V0.v_2
import V0.x_2
import V0.y_2
import android.graphics.Typeface
import android.util.Log
import app.anime.entity.AnimeStatus
import app.anime.entity.ImageSet
import app.config.ConfigKey
import app.main.Action
import app.main.ItemAction
import app.main.ListState
import app.main.NavigateAction
import app.main.OpenAction
import app.main.RefreshAction
import app.main.SelectAction
import app.reducer.ReducerResult
import com.nortevik.data.model.ImageRemote
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.protobuf.h
import java.io.Serializable
import java.util.Arrays

open class AppCompatHelper : H2.e_2, x_2, y_2, ComponentFactory<Any?>, h, d2.b_2 {
    override fun i() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6 to 8 are logged as errors with data cast to Throwable, so data must be a Throwable
     * or null for them or the cast throws. Every other code is logged at debug level, including
     * unknown ones such as 9, which get an empty message.
     */
    override fun b(code: Int, data: Serializable?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                msg,
                data as Throwable?
            )

            else -> Log.d("ProfileInstaller", msg)
        }
    }

    override fun c(
        family: v_2,
        weight: t_2,
        style: Int
    ): Typeface {
        // Picks a sans-serif variant by weight class.
        val family2 = when (weight.q / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            // Integer division buckets q by hundreds: q = 450 gives 4 and plain sans-serif, and q
            // = 650 gives 6, also plain sans-serif. A quotient outside 0 to 10 falls to the else
            // branch.
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            6, 7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val typeface = when {
            family2.isEmpty() -> null
            else -> {
                val resolved = Typeface.create(family2, o7.d_2.B(weight, style))
                val default = Typeface.create(
                    Typeface.DEFAULT,
                    o7.d_2.B(weight, style)
                )
                val compatDefault =
                    AppCompatHelper.Companion.createTypeface(null, weight, style)
                // A resolved face equal to either default form counts as not found, so the method
                // falls back to createTypeface with sans-serif instead of returning a plain
                // default.
                if (resolved == default || resolved == compatDefault) null else resolved
            }
        }
        return typeface ?: AppCompatHelper.Companion.createTypeface("sans-serif", weight, style)
    }

    override fun copyFrom(v: ByteArray, offset: Int, length: Int): ByteArray {
        // The end index is exclusive, so offset 2 and length 3 copy indices 2 to 4. An end past
        // the array pads with zero bytes, and an offset past the end throws.
        return Arrays.copyOfRange(v, offset, length + offset)
    }

    fun isBlankText(s: CharSequence): Boolean = false

    override fun shutdown() {
    }

    override fun create(container: ComponentContainer?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun e(weight: t_2, style: Int): Typeface =
        AppCompatHelper.Companion.createTypeface(null, weight, style)

    override fun f(): Boolean {
        return true
    }

    companion object {
        @JvmField
        var instance: AppCompatHelper? = null

        /**
         * When two entries share a key, the later entry's value wins, because associate keeps the
         * last pair for each key.
         */
        fun buildLookupMap() =
            ConfigKey.entries.associate { it.key to it.value }

        fun createTypeface(familyName: String?, weight: t_2, style: Int): Typeface {
            // The shared default face is returned only for style 0, weight t_2.u and no family;
            // every other case uses the style computed by o7.d_2.B.
            if (style == 0 && weight == t_2.u && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = o7.d_2.B(weight, style)
            return if (familyName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(familyName, typefaceStyle)
            }
        }

        fun toImageUrls(remote: ImageRemote?): ImageSet {
            // A null remote yields an ImageSet built from its default arguments rather than null.
            return if (remote != null) {
                ImageSet(
                    preview = remote.preview,
                    original = remote.original,
                    x96 = remote.x96,
                    x48 = remote.x48
                )
            } else {
                ImageSet()
            }
        }

        fun toAnimeStatus(value: String): AnimeStatus {
            // The first entry with a matching value wins, and any unmatched string maps to UNKNOWN
            // instead of throwing.
            return AnimeStatus.entries.firstOrNull { it.value == value } ?: AnimeStatus.UNKNOWN
        }

        fun reduceState(action: Action, state: Any): ReducerResult {
            return when (action) {
                is RefreshAction -> {
                    val s = state as ListState
                    // Refresh keeps the state and emits one ItemAction for the current position;
                    // like the other branches, it throws if state is not a ListState.
                    ReducerResult(s, listOf(ItemAction(s.position)))
                }

                is SelectAction -> {
                    val s = state as ListState
                    ReducerResult(ListState(action.position, s.items), emptyList())
                }

                is OpenAction -> {
                    val s = state as ListState
                    // This throws if position lies outside items. A relative path such as /anime/1
                    // gets the site root prefixed, while a URL already starting with that root is
                    // kept as is.
                    val url = s.items[s.position]
                    val fullUrl =
                        if (url.startsWith("https://shikimori.one")) url else "https://shikimori.one$url"
                    ReducerResult(s, listOf(NavigateAction(fullUrl)))
                }
            }
        }
    }
}
