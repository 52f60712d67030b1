/*
 * Reaches private state of Room's invalidation tracker by reflection, reading each value from the
 * declared field of that name. The file-level suppression lets this code name Room's internal
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database.shikimori

import android.content.Intent
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObservedTableStates
import androidx.room.TriggerBasedInvalidationTracker
import com.nortevik.data.database.ShikimoriDatabase_Impl

// Room keeps its invalidation tracker's state in private fields; the open delegate reads them by
// these names.
private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Returns the database's tracker, which is visible here only because the visibility checks are
 * suppressed.
 */
internal fun ShikimoriDatabase_Impl.getChangeTracker(): InvalidationTracker = invalidationTracker
/**
 * getDeclaredField throws NoSuchFieldException if Room's class has no field by that name; the cast
 * throws ClassCastException if the field's type differs.
 */
internal val InvalidationTracker.triggerTracker get() = field("implementation") as TriggerBasedInvalidationTracker
/**
 * !! makes a null lock fail at once with a NullPointerException.
 */
internal val InvalidationTracker.clientLock get() = field("trackerLock")!!
/**
 * The cast is nullable, so a missing client reads as null instead of failing.
 */
internal val InvalidationTracker.multiInstanceClient get() = field("multiInstanceInvalidationClient") as MultiInstanceInvalidationClient?
internal val InvalidationTracker.serviceIntent get() = field("multiInstanceInvalidationIntent") as Intent?
internal val TriggerBasedInvalidationTracker.useTempTable get() = field("useTempTable") as Boolean
internal val TriggerBasedInvalidationTracker.observerState get() = field("observedTableStates") as ObservedTableStates
internal val ObservedTableStates.lock get() = field("lock")!!
