/*
 * Handles the store's events for the viewer. ScrollToPageEvent moves the pager straight to the
 * given page. ShareEvent builds a plain-text SEND intent, sets the calling package and, when the
 * context chain reaches an Activity, the calling component, each under both the androidx and the
 * support-library extra keys, and then opens the system chooser. Any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.screenshots

import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import app.screenshots.store.ScreenshotsEvent
import app.screenshots.store.ScrollToPageEvent
import app.screenshots.store.ShareEvent
import kotlin.NoWhenBranchMatchedException

class ShareScreenshotCoroutine(
  val scope: PagerState,
  val context: Context,
) : suspend (ScreenshotsEvent) -> Unit {

  override suspend fun invoke(event: ScreenshotsEvent) {
    when (event) {
      is ScrollToPageEvent -> {
        // scrollToPage moves without animation and suspends until the pager is on the page.
        this.scope.scrollToPage(event.page)
      }
      is ShareEvent -> {
        val shareText = event.text
        val ctx = this.context
        var packageName: String?
        var component: ComponentName?
        var shareIntent = Intent().setAction("android.intent.action.SEND")
        packageName = ctx.packageName
        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
        // FLAG_ACTIVITY_NEW_DOCUMENT is set on the inner SEND intent, not on the chooser built at
        // the end.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walk the wrapper chain to find the hosting activity, if any
        var context: Context? = ctx
        do {
          if (context is ContextWrapper) {
            if (context is Activity) {
              break
            }
            context = context.baseContext
          } else {
            context = null
            break
          }
        } while (true)
        // context is null when the chain ends at a non-wrapper without reaching an Activity; the
        // calling-activity extras are then left out.
        val activity = context as? Activity
        if (activity != null) {
          component = activity.componentName
          shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", component)
          shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", component)
        }
        shareIntent.setType("text/plain")
        shareIntent.putExtra("android.intent.extra.TEXT", shareText as CharSequence)
        shareIntent.setAction("android.intent.action.SEND")
        // The stream extra and the clip data are removed, so the intent carries only the text
        // extra.
        shareIntent.removeExtra("android.intent.extra.STREAM")
        shareIntent.setClipData(null as ClipData?)
        // Masking with inv() clears just the FLAG_GRANT_READ_URI_PERMISSION bit and keeps every
        // other flag, NEW_DOCUMENT included.
        shareIntent.setFlags(shareIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
        // The chooser has no title and is started from the original ctx, not from the Activity
        // found above.
        ctx.startActivity(Intent.createChooser(shareIntent, null as CharSequence?))
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
