/*
 * Starts emoji font loading on its own background thread and offers helpers for package lookups,
 * instant-app checks and typeface creation. `load` builds an executor with a single thread and
 * queues a `StartupTask` of type 0 that carries this loader, the callback and the executor. That
 * task reads `context` from here.
 */
package app.startup

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.TypedValue
import app.collections.ListJoiner
import app.core.DensityProvider
import app.graphics.PaintVariations
import app.platform.PlatformVersion
import app.res.FontResources
import app.support.SupportUtils
import app.text.font.FontResourceEntry
import app.text.font.PaintHolder
import app.ui.DensityBoundFunction
import app.util.MiscHelpers
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EmojiFontLoader(context: Context, type: Int) : LoaderCallback {
    /**
     * Type 2 keeps the given context, and every other type uses the application context.
     */
    val context: Context = when (type) {
        1 -> context.applicationContext
        2 -> context
        else -> context.applicationContext
    }

    override fun load(callback: MiscHelpers) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Core size 0 and maximum 1 allow at most one worker. It starts when work is queued in the
        // unbounded deque and ends after 15 idle seconds.
        val scheduledExecutorService = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        scheduledExecutorService.allowCoreThreadTimeOut(true)
        // The executor travels with the task so it can be handed to the loader state, or shut down
        // if setup fails.
        scheduledExecutorService.execute(
            StartupTask(
                this,
                callback,
                scheduledExecutorService,
                0
            )
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * A call from this process's own uid checks this app. Otherwise, on platforms with instant-app
     * support, the caller's package name is looked up, and a null name or an unsupported platform
     * gives false.
     */
    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        if (callingUid == myUid) {
            return SupportUtils.isInstantApp(context)
        }
        if (PlatformVersion.supportsInstantApps()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    fun createTypeface(font: FontResourceEntry?): Typeface? {
        // A null font returns null before any resource is loaded.
        if (font !is FontResourceEntry) return null
        val loaded = if (context.isRestricted) {
            null
        } else {
            FontResources.loadFont(context, 2131230720, TypedValue(), 0, null, false, false)
        }
        val typeface: Typeface = loaded!!
        val variationSettings = font.variationSettings

        // Below API 26, or with no variation settings, the base typeface is returned unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            val settings = variationSettings.settings
            if (!settings.isEmpty()) {
                // One Paint per thread is reused to apply the variation settings
                val threadPaint = PaintHolder.threadPaint
                // Each thread gets its own Paint the first time through, and later calls on that
                // thread reuse it.
                var paint = threadPaint.get() as Paint?
                if (paint == null) {
                    paint = Paint()
                    threadPaint.set(paint)
                }
                // Resetting clears settings left by an earlier call on the same thread before the
                // new ones are applied.
                PaintVariations.reset(paint)
                paint.typeface = typeface
                val density = DensityProvider.fromContext(context)
                PaintVariations.applyVariationSettings(
                    paint,
                    ListJoiner.join(settings, null, DensityBoundFunction(density, 1), 31)
                )
                // The paint's typeface after the variations are applied is returned, not the base
                // typeface.
                return paint.typeface
            }
        }
        return typeface
    }
}
