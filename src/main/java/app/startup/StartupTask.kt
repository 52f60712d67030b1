/*
 * Runs one of several startup or callback jobs on whatever thread executes it, chosen by `type`.
 * The meaning of `target`, `data` and `extra` depends on that type, and each branch casts them, so
 * a wrong combination throws ClassCastException. Type 0 sets up emoji loading with the executor
 * from `EmojiFontLoader`, type 3 forwards to Crashlytics, type 4 logs a remote-config
 * personalization choice, and types 5 and above deliver a network call's result or failure. Types
 * 1 and 2 work on views and fragments.
 */
package app.startup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.B0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.e_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.p_2
import androidx.fragment.app.u0_2
import app.common.util.AppHelpers
import app.inject.ComponentProvider
import app.network.CallCallback
import app.network.CallResponse
import app.network.ExecutorCall
import app.remoteconfig.PersonalizationLogger
import app.util.MiscHelpers
import com.google.android.gms.common.internal.r_2
import com.google.firebase.analytics.connector.d_2
import com.google.firebase.analytics.connector.f
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.g_2
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

class StartupTask(val target: Any?, val data: Any?, val extra: Any?, val type: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val loader = target as EmojiFontLoader
                val callback = data as MiscHelpers
                val scheduledExecutorService = extra as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException, which the catch below reports to
                    // the callback.
                    val config = AppHelpers.createDefaultEmojiConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    // `config.loader` is cast to both `LoaderState` and `LoaderCallback`, so it
                    // must implement both.
                    val loaderState = config.loader as LoaderState

                    // The executor is stored under the state's lock before `load` starts, so the
                    // loader state holds it by the time loading begins.
                    synchronized(loaderState.lock) {
                        loaderState.executor = scheduledExecutorService
                    }
                    (config.loader as LoaderCallback).load(ExecutorBoundCallback(callback, scheduledExecutorService))
                } catch (e: Throwable) {
                    // Any failure during setup is reported once, and the executor is shut down so
                    // it accepts no further work.
                    callback.onFailure(e)
                    scheduledExecutorService.shutdown()
                }
            }
            1 -> {
                val container = target as ViewGroup
                val effect = extra as e_2
                // `data` must be a View that is in a transition inside the container.
                container.endViewTransition(data as View)
                effect.c.a.c(effect)
            }
            2 -> {
                // Only the cast runs here, so a wrong type still throws.
                extra as p_2
                // Both fragments are only read here; each must be non-null
                val inFragment: Fragment = (target as B0_2).c
                val outFragment: Fragment = (data as B0_2).c
                val transitionImpl: u0_2? = p0_2.a
            }
            3 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val th = data as Throwable
                val map = extra as Map<String, String>
                // The throwable and the string map are passed through unchanged.
                CrashlyticsCore.i(crashlyticsCore, th, map)
            }
            4 -> {
                val logger = target as PersonalizationLogger
                val str = data as String
                val remoteConfig = extra as g_2
                val rcListener = logger.loggingState
                // A null connector ends the branch without logging anything.
                val connector = (rcListener.r as ComponentProvider).get() as d_2?
                if (connector != null) {
                    val metadata = remoteConfig.e
                    // Logging happens only when both JSON objects are non-empty, the key `str` has
                    // an entry, and its `choiceId` is non-empty.
                    if (metadata.length() >= 1) {
                        val armValObj = remoteConfig.b
                        if (armValObj.length() >= 1) {
                            val armObj = metadata.optJSONObject(str)
                            if (armObj != null) {
                                val groupName = armObj.optString("choiceId")
                                if (groupName.isNotEmpty()) {
                                    // Each choice is logged only once per key
                                    synchronized(rcListener.s as Map<*, *>) {
                                        val groupNames = rcListener.s as MutableMap<String, String>
                                        if (groupName == groupNames[str]) {
                                            return
                                        }
                                        groupNames[str] = groupName
                                    }
                                    val paramsBundle = Bundle()
                                    paramsBundle.putString("arm_key", str)
                                    paramsBundle.putString("arm_value", armValObj.optString(str))
                                    paramsBundle.putString("personalization_id", armObj.optString("personalizationId"))
                                    // A missing `armIndex` is logged as -1.
                                    paramsBundle.putInt("arm_index", armObj.optInt("armIndex", -1))
                                    paramsBundle.putString("group", armObj.optString("group"))
                                    val analytics = connector as f
                                    // Two events are sent in order: the assignment details, then
                                    // `_fpc` carrying only the choice id.
                                    analytics.f("fp", "personalization_assignment", paramsBundle)
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", groupName)
                                    analytics.f("fp", "_fpc", bundle2)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val call = (target as r_2).s as ExecutorCall
                // Cancellation is checked first, so a canceled call reports an IOException
                // "Canceled" even when `extra` holds a response.
                val canceled = call.delegate.isCanceled()
                val callback = data as CallCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, extra as CallResponse)
                }
            }
            else -> {
                // Covers every type other than 0 to 5, and `extra` must be a Throwable.
                val call = (target as r_2).s as ExecutorCall
                (data as CallCallback).onFailure(call, extra as Throwable)
            }
        }
    }
}
