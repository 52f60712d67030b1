/*
 * Routes calls from several callback interfaces through one class. The methods that serve more
 * than one callback switch on kind, cast target to the type that branch expects, and then either
 * hand off to a helper or do the work inline. The execute branches that touch the database run
 * inside a transaction that is ended in a finally block, so a thrown error rolls back instead of
 * committing. onValue starts view-model work for three screens, while create, handle and f forward
 * to Crashlytics and Remote Config code. apply, unregisterSelf, handleCommitContent and then
 * ignore kind and use target directly.
 */
package app.ui

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import app.abt.ExperimentsManager
import app.actions.TaskLambda
import app.base.BaseViewModel
import app.components.InstanceContainer
import app.components.InstanceFactory
import app.config.RemoteConfigFacade
import app.core.FieldBag
import app.deferred.LazyProvider
import app.deferred.ProviderHandler
import app.details.DetailsLoadTask
import app.events.ValueListener
import app.functions.CallbackFunction
import app.mapping.SwitchFunction
import app.model.SortingState
import app.personallist.PersonalListViewModel
import app.personallist.ViewModelCallback
import app.platform.PlatformContentInfoBuilder
import app.presentation.screens.StartupRoutine
import app.registry.ListenerRegistry
import app.rollouts.RolloutsDispatch
import app.support.TaggedDelegate
import app.sync.GuardedSection
import app.tasks.TaskFactory
import app.transport.PayloadTransformer
import app.util2.CompatContentInfoBuilder
import app.util2.ContentInfoBuilder
import app.util2.ResultChecker
import app.widget.ContentInputView
import com.nortevik.presentation.MainActivity
import com.nortevik.presentation.features.details.AnimeDetailsFragment
import com.nortevik.presentation.features.personallist.PersonalListFragment
import com.nortevik.presentation.features.routing.RoutingActivity
import com.google.android.datatransport.runtime.scheduling.persistence.n_2
import com.google.android.datatransport.runtime.x_2
import com.google.android.gms.common.internal.r_2
import com.google.android.gms.tasks.B_2
import com.google.android.material.navigation.j_2
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.sessions.X_2
import com.google.firebase.sessions.Y_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import org.json.JSONException

// kind selects which of the wrapped callbacks this instance stands for.
@Suppress("CLASS_NAME_INCORRECT", "FILE_CONTENT_SHOULD_MATCH_NAMING", "UNCHECKED_CAST")
class ListenerAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : PayloadTransformer, InstanceFactory, GuardedSection, ProviderHandler,
    com.google.android.gms.tasks.b_2, com.google.android.gms.tasks.h, ValueListener, j_2 {

    /**
     * Fixes kind at 17. No when in this class names 17, so every switching method sends this
     * instance to its else branch.
     */
    constructor(function: CallbackFunction) : this(function, 17)

    // Kind 19 lives in TabEventListener.
    override fun a(item: MenuItem): Boolean = TabEventListener(this.target as MainActivity).onNavigationItemSelected(item)

    override fun apply(o: Any?): Any? {
        // Casts the input to X_2, encodes it through Y_2.b.a, logs the event's a.name and returns
        // the encoded text as UTF-8 bytes. Any other input type throws ClassCastException.
        val event = o as X_2
        val encoded = Y_2.b.a(event)
        Log.d("EventGDTLogger", "Session Event Type: " + event.a.name)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Branches 4 and 6 and the default return null. Branch 5 returns what n_2.i built. Branches 4,
     * 5 and the default commit only if setTransactionSuccessful runs before endTransaction.
     */
    override fun execute(): Any? = when (this.kind) {
        4 -> {
            // Unlike kinds 5 and 6, the store is reached through the target's i field, not through
            // the target itself.
            val store = (this.target as com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2).i as n_2
            val database = store.A()
            database.beginTransaction()
            try {
                // If n_2.o throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the work back.
                n_2.o(store, database)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        5 -> {
            val store = this.target as n_2
            // FieldBag starts with first and third null, second an empty list and fourth an empty
            // string. n_2.i receives it together with the map and the cursor.
            val metrics = FieldBag()
            metrics.first = null
            metrics.second = ArrayList<Any?>()
            metrics.third = null
            metrics.fourth = ""
            val map = HashMap<Any?, Any?>()
            val database = store.A()
            database.beginTransaction()
            try {
                val cursor = database.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    arrayOf<String>()
                )
                // The cursor is closed in its own finally block, before the transaction ends,
                // whether n_2.i returns or throws.
                val result = try {
                    n_2.i(store, map, metrics, cursor)
                } finally {
                    cursor.close()
                }
                database.setTransactionSuccessful()
                // Becomes the value of the whole kind 5 branch only after the commit is marked.
                result
            } finally {
                database.endTransaction()
            }
        }
        // Kind 6 calls n_2.x directly and opens no transaction here.
        6 -> (this.target as n_2).x()
        else -> {
            val initializer = this.target as com.google.android.datatransport.runtime.scheduling.jobscheduling.o_2
            val database = (initializer.b as n_2).A()
            database.beginTransaction()
            // The join keeps only transport contexts that have at least one row in events, and
            // distinct drops the repeats that several events for one context would produce. n_2.r0
            // takes this cursor and SwitchFunction(19), and its result is cast to a list.
            val contexts = try {
                val found = n_2.r0(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    SwitchFunction(19)
                ) as List<*>
                database.setTransactionSuccessful()
                found
            } finally {
                database.endTransaction()
            }
            // The loop runs after the transaction has ended, so each initializer.c.a(context, 1)
            // call happens outside it. An empty list makes no call.
            for (context in contexts) {
                initializer.c.a(context as x_2, 1)
            }
            null
        }
    }

    override fun onValue(o: Any?) {
        when (this.kind) {
            1 -> {
                // Kind 1 and the default branch both read the value as a nullable SortingState.
                // Kind 2 ignores the value.
                val state = o as SortingState?
                val viewModel: PersonalListViewModel = (this.target as PersonalListFragment).getViewModel()
                // A null state skips the work entirely for kind 1, while the default branch passes
                // a null state on to DetailsLoadTask.
                if (state != null) {
                    // runWithCallbacks receives the sorting task along with two ViewModelCallback
                    // instances built from the same view model, with kinds 5 and 6.
                    BaseViewModel.runWithCallbacks(
                        viewModel,
                        TaskLambda(7, viewModel, state),
                        ViewModelCallback(viewModel, 5),
                        ViewModelCallback(viewModel, 6)
                    )
                }
            }
            2 -> {
                val viewModel = (this.target as RoutingActivity).viewModel.value
                viewModel.launch(StartupRoutine(viewModel, null, 2))
            }
            else -> {
                val state = o as SortingState?
                val viewModel = (this.target as AnimeDetailsFragment).getViewModel()
                viewModel.launch(DetailsLoadTask(state, viewModel, null, 10))
            }
        }
    }

    /**
     * Kind 3 returns the wrapped object itself and ignores the container. Any other kind builds
     * the instance through CrashlyticsRegistrar.a from the container.
     */
    override fun create(container: InstanceContainer?): Any? = when (this.kind) {
        3 -> this.target
        else -> CrashlyticsRegistrar.a(this.target as CrashlyticsRegistrar, container)
    }

    override fun handle(provider: LazyProvider?) {
        when (this.kind) {
            // Kind 9 hands the provider to the native-component proxy. Any other kind treats
            // target as a CrashlyticsRemoteConfigListener for RemoteConfigDeferredProxy.a.
            9 -> CrashlyticsNativeComponentDeferredProxy.b(
                this.target as CrashlyticsNativeComponentDeferredProxy,
                provider
            )
            else -> RemoteConfigDeferredProxy.a(this.target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Kinds 11 to 14 pass the task to static helpers, each with target cast differently. The else
     * branch returns true only when task.j() holds, after clearing fetched configs and publishing
     * experiments and rollouts.
     */
    override fun f(task: B_2): Any? = when (this.kind) {
        11 -> SessionReportingCoordinator.b(this.target as SessionReportingCoordinator, task)
        12 -> Utils.a(this.target as CountDownLatch, task)
        13 -> CrashlyticsWorker.d(this.target as Runnable, task)
        14 -> CrashlyticsWorker.e(this.target as com.google.android.gms.tasks.h, task)
        else -> {
            val facade = this.target as RemoteConfigFacade
            val activated: Boolean
            if (task.j()) {
                // The fetched configs are now activated: drop them, both cached and on disk.
                val cache = facade.fetchedConfigsCache
                // The cache and the storage are each changed under their own monitor, so other
                // code synchronizing on the same objects never sees a half-made change.
                synchronized(cache) {
                    cache.c = TaskFactory.completed(null)
                }
                val storage = cache.b
                synchronized(storage) {
                    storage.a.deleteFile(storage.b)
                }
                // A null g() result skips experiments and rollouts, but the result still counts as
                // activated.
                val container = task.g() as com.google.firebase.remoteconfig.internal.g_2?
                if (container != null) {
                    val experiments = container.d
                    val abTesting: ExperimentsManager? = facade.abTesting
                    // Without an ABT manager, experiments are left untouched. A parse or ABT
                    // failure is only logged, and rollouts are still published.
                    if (abTesting != null) {
                        try {
                            abTesting.replaceAll(RemoteConfigFacade.parseExperiments(experiments))
                        } catch (e: JSONException) {
                            Log.e(
                                "FirebaseRemoteConfig",
                                "Could not parse ABT experiments from the JSON response.",
                                e
                            )
                        } catch (e: AbtException) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                        }
                    }
                    val handler = facade.rolloutsHandler
                    try {
                        // handler.second's k builds one state from the container. Each listener in
                        // fourth gets that same state through its own RolloutsDispatch on the
                        // executor in third. If k throws, no listener is queued.
                        val state = (handler.second as r_2).k(container)
                        for (listener in handler.fourth as Set<CrashlyticsRemoteConfigListener>) {
                            (handler.third as Executor).execute(RolloutsDispatch(listener, state, 0))
                        }
                    } catch (e: FirebaseRemoteConfigException) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                            e
                        )
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                }
                activated = true
            } else {
                activated = false
            }
            activated
        }
    }

    // Removes the first registered entry equal to the wrapped function.
    fun unregisterSelf() {
        // The new list is built and assigned under the lock. Example: with items [a, b, a, c] and
        // target a, the loop breaks at once and the result is [b, a, c]. With no match, an equal
        // new list is stored.
        synchronized(ListenerRegistry.lock) {
            val target: Any = this.target
            val source = ListenerRegistry.items as List<*>
            val filtered = ArrayList<Any?>()
            for (item in source) {
                if (item == target) break
                filtered.add(item)
            }
            // filtered is shorter only when the loop broke, so filtered.size is the index of the
            // match, and adding one skips it.
            if (filtered.size < source.size) {
                filtered.addAll(source.subList(filtered.size + 1, source.size))
            }
            ListenerRegistry.items = filtered
        }
    }

    /**
     * Returns true when ResultChecker.receiveContent returns null for the built payload. Returns
     * false for any other result or when the permission request fails.
     */
    fun handleCommitContent(w: TaggedDelegate, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdk = Build.VERSION.SDK_INT
        // Flag bit 1 asks for permission first and is honored only on API 25 and later. The
        // content info then goes into a copy of the extras, so the caller's bundle stays
        // unchanged.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (w.payload as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // A failed permission request returns before any payload is built.
                return false
            }
            val inputContentInfo = (w.payload as ContentInfoSource).inputContentInfo() as Parcelable
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val source = w.payload as ContentInfoSource
        val clipData = ClipData(
            source.description(),
            ClipData.Item(source.contentUri())
        )
        val builder: ContentInfoBuilder
        // API 31 and later use the platform builder. Older versions fill the compat builder's clip
        // and source fields directly. Both paths use source 2.
        if (sdk >= 31) {
            builder = PlatformContentInfoBuilder(clipData, 2)
        } else {
            val compat = CompatContentInfoBuilder()
            builder = compat
            compat.clip = clipData
            compat.source = 2
        }
        builder.setLinkUri(source.linkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        return ResultChecker.receiveContent(this.target as ContentInputView, payload) == null
    }

    /**
     * Ignores o and returns a task already completed with the target.
     */
    override fun then(o: Any?): com.google.android.gms.tasks.i =
        TaskFactory.completed(this.target as com.google.firebase.remoteconfig.internal.i)
}
