/*
 * Gathers many unrelated zero-argument actions behind one callable type and picks which one runs
 * from the integer kind fixed at construction. Each branch casts target to the type it expects.
 * Most branches are thin accessors that return a view-model factory, a size or a wrapped value.
 * Others do real work: loading a list, launching a status request, building an SQLite helper or a
 * dependency component, or measuring a request body. The final branch is a bitmap decoder that
 * peeks the source for bounds and then for EXIF orientation, chooses config and sampling, decodes,
 * and rotates or mirrors the result.
 */
package app.dispatch

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.animation.ScrollMeasureState
import app.body.BodyWriter
import app.body.CountingSink
import app.compat.AppCompatHelper
import app.compose.FractionProvider
import app.compose.LerpBounds
import app.decoding.BitmapDecodeTask
import app.decoding.DecodePaints
import app.decoding.DecodeResult
import app.decoding.DensityMetadata
import app.decoding.ExifData
import app.decoding.ExifInputStream
import app.decoding.ExifSupport
import app.deferred.DeferredValue
import app.di.AppComponent
import app.dialog.FieldDialog
import app.errors.Failures
import app.exif.ExifReader
import app.holder.OwnerRef
import app.imagerequest.RequestComponent
import app.imagesize.ScaleMode
import app.imagesize.TargetSize
import app.imageutil.SizeUtils
import app.io.FailureCapturingSource
import app.loader.ImageLoaderHost
import app.material.BooleanHolder
import app.material.ValueHolder
import app.net.NetRequest
import app.network.CallFactory
import app.network.ClientFactory
import app.network.ErrorMappers
import app.network.HttpClient
import app.personallist.ListRefresher
import app.personallist.ResultState
import app.personallist.StateCallbacks
import app.notifications.ScreenCallbacks
import app.presentation.screens.ScreenCallbacksAction
import app.presentation.screens.ScreenCallbacksAction2
import app.remote.CalendarSource
import app.remote.ListQuery
import app.sqlite.OpenHelper
import app.sqlite.SupportOpenHelper
import app.adapter.CallbackAdapter
import app.ui.compose.ComposeHelpers
import app.notifications.StatefulViewModel
import app.support.TaggedDelegate
import app.unit.Dp
import app.userrate.UserRatesRequest
import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import com.nortevik.presentation.features.authorization.AuthorizationActivity
import com.nortevik.presentation.features.calendar.CalendarFragment
import com.nortevik.presentation.features.history.HistoryFragment
import com.nortevik.presentation.features.home.HomeFragment
import com.nortevik.presentation.features.personallist.PersonalListFragment
import com.nortevik.presentation.features.personallist.host.PersonalHostFragment
import com.nortevik.presentation.features.profile.ProfileFragment
import com.nortevik.presentation.features.routing.RoutingActivity
import com.nortevik.presentation.features.settings.SettingsFragment
import com.nortevik.presentation.features.userrate.UserRateActivity
import kotlin.math.roundToInt
import okio.buffer

/**
 * target is untyped, so a caller must pair it with a matching kind or the cast in that branch
 * throws ClassCastException. Kinds 0 to 28 are matched explicitly, and any other value, negatives
 * included, falls into the image-decoding branch.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as ListViewModel
                val useCase = viewModel.useCase
                val id = viewModel.id
                // Both use-case modes run the same query against the same repository and id; they
                // differ only in the last ListQuery argument, which is 1 for mode 0 and 0 for
                // every other mode.
                val result = when (useCase.mode) {
                    0 -> {
                        val repository = useCase.source.repository
                        repository.runQuery(ListQuery(repository, id, 1))
                    }
                    else -> {
                        val repository = useCase.source.repository
                        repository.runQuery(ListQuery(repository, id, 0))
                    }
                }
                return result
            }
            1 -> {
                return (target as HistoryFragment).viewModelFactory
            }
            2 -> {
                // Registers three callbacks on the fragment's view model: one
                // ScreenCallbacksAction and two ScreenCallbacksAction2 instances that differ only
                // in their integer kind.
                val viewModel = (target as ScreenCallbacks).fragment.viewModel
                StatefulViewModel.observe(
                    viewModel,
                    ScreenCallbacksAction(viewModel, 1),
                    ScreenCallbacksAction2(viewModel, 2),
                    ScreenCallbacksAction2(viewModel, 3)
                )
                return Unit
            }
            3 -> {
                return (target as HomeFragment).viewModelFactory
            }
            4 -> {
                // Returns the element count of any list, boxed as Any?.
                return (target as List<*>).size
            }
            5 -> {
                val host = (target as TaggedDelegate).payload
                val personalListViewModel = (host as PersonalListFragment).viewModel
                val uiState = personalListViewModel.uiState.value.status
                // The whole list is refreshed only when no ResultState is showing yet and no title
                // is set. Otherwise only statuses for the current title are reloaded, so a
                // ResultState with a null title does nothing at all.
                if (uiState !is ResultState && personalListViewModel.title == null) {
                    personalListViewModel.refresh()
                } else {
                    val title = personalListViewModel.title
                    if (title != null) {
                        val statusRequest = personalListViewModel.statusJob
                        // A still-active status job is cancelled first, so the previous request
                        // stops before its replacement is stored in statusJob.
                        if (statusRequest != null && statusRequest.isActive) {
                            personalListViewModel.statusJob?.cancel(null)
                        }
                        val repository = personalListViewModel.userRatesRepository
                        val requestValue = UserRatesRequest(repository, true, title, null)
                        // The launched job is stored in statusJob, which the next call through
                        // this branch checks and cancels if it is still active.
                        personalListViewModel.statusJob = StatefulViewModel.launch(
                            personalListViewModel,
                            NetRequest(requestValue),
                            ListRefresher(personalListViewModel, null),
                            StateCallbacks(personalListViewModel, 3),
                            "",
                            48
                        )
                    }
                }
                return Unit
            }
            6 -> {
                return (target as PersonalHostFragment).viewModelFactory
            }
            7 -> {
                return (target as ProfileFragment).viewModelFactory
            }
            8 -> {
                // The fetch lives in CalendarSource.getCalendar().
                return (target as CalendarSource).getCalendar()
            }
            9 -> {
                return (target as RoutingActivity).viewModelFactory
            }
            10 -> {
                return (target as ScrollMeasureState).measure()
            }
            11 -> {
                // Interpolates between the fixed LerpBounds endpoints at the fraction the provider
                // returns, then wraps the float in Dp.
                val lerped = ComposeHelpers.lerpFloat(
                    LerpBounds.start,
                    LerpBounds.end,
                    (target as FractionProvider).invoke()
                )
                return Dp(lerped)
            }
            12 -> {
                return (target as ValueHolder).content
            }
            13 -> {
                // Reads the state so that the caller observes it
                (target as BooleanHolder).state.value
                return Unit
            }
            14 -> {
                // Identity branch that hands back the captured target unchanged.
                return target
            }
            15 -> {
                return (target as SettingsFragment).viewModelFactory
            }
            16 -> {
                return (target as UserRateActivity).viewModelFactory
            }
            17 -> {
                // Each call creates a new dialog and binds the target string to it.
                val fieldDialog = FieldDialog()
                fieldDialog.bind(target as String)
                return fieldDialog
            }
            18 -> {
                // Measures a body's length by writing it fully into a counting sink. The buffered
                // wrapper must be flushed before bytesWritten is read, or bytes still held in the
                // buffer would be missed.
                val sink = CountingSink()
                val bufferedSink2 = sink.buffer()
                val byteString = target as BodyWriter
                byteString.writeTo(bufferedSink2)
                bufferedSink2.flush()
                val byteCount = sink.bytesWritten
                // After writing, the body's parts map must hold no values. If any value remains,
                // the failure built from the iterator is thrown instead of the count being
                // returned.
                val iterator = byteString.parts.values.iterator()
                if (iterator.hasNext()) {
                    throw Failures.unexpectedElement(iterator)
                }
                return byteCount
            }
            19 -> {
                return (target as com.google.android.gms.common.internal.r_2).e(":memory:")
            }
            20 -> {
                return target as HttpClient
            }
            21 -> {
                // Calls the deferred value's initializer directly on every invocation of this
                // kind, rather than reading a stored value, and casts the result to CallFactory.
                return ((target as DeferredValue).initializer.invoke()) as CallFactory
            }
            22 -> {
                // Delegates to another DispatchLambda and casts its result, so one lambda can
                // obtain a client factory built by a nested kind.
                return ((target as DispatchLambda).invoke()) as ClientFactory
            }
            23 -> {
                return (target as MainActivity).viewModelFactory
            }
            24 -> {
                val openHelper = target as SupportOpenHelper
                // The adapter's target is cleared to null before it is handed to the helper,
                // together with the support helper's context, name and callback.
                val callbackAdapter = CallbackAdapter(29, false)
                callbackAdapter.target = null
                val helper: SQLiteOpenHelper = OpenHelper(
                    openHelper.context,
                    openHelper.name,
                    callbackAdapter,
                    openHelper.callback
                )
                // Write-ahead logging is set after construction and follows the support helper's
                // useWriteAheadLog flag.
                helper.setWriteAheadLoggingEnabled(openHelper.useWriteAheadLog)
                return helper
            }
            25 -> {
                // Builds the dependency component around the application context taken from the
                // app instance.
                val applicationContext = (target as ShikimoriApp).applicationContext
                return AppComponent(
                    AppCompatHelper(),
                    AppCompatHelper(),
                    com.google.android.material.shape.e_2(),
                    applicationContext
                )
            }
            26 -> {
                return (target as AuthorizationActivity).viewModelFactory
            }
            27 -> {
                // The observer (pull-to-refresh) lives in CalendarViewModel.refresh().
                ((target as OwnerRef).owner as CalendarFragment).viewModel.refresh()
                return Unit
            }
            28 -> {
                // Reads the held request component and casts it, so the cast fails if a value of
                // another type is stored there.
                return (target as ImageLoaderHost).requestComponent.value as RequestComponent
            }
            else -> {
                // Decodes from one buffered source in three reads. The bounds read and the EXIF
                // read use peek(), so nothing is consumed, and the final decode reads the stream
                // itself.
                val options = BitmapFactory.Options()
                val imageRequest = target as BitmapDecodeTask
                val decodeSource = imageRequest.source
                val exceptionSource = FailureCapturingSource(decodeSource.source())
                val bufferedSource = exceptionSource.buffer()
                // With inJustDecodeBounds set, only outWidth, outHeight, outMimeType and outConfig
                // are filled and no pixels are allocated.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                // The wrapping source records read failures, and each one is rethrown right after
                // the read that hit it so that it does not surface only as a null bitmap later.
                val boundsException = exceptionSource.exception
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val exifPolicy = imageRequest.exifPolicy.ordinal
                // Policy ordinal 0 skips EXIF, ordinal 1 reads it only for MIME types listed in
                // ExifSupport, and ordinal 2 always reads it.
                val exifData = when (exifPolicy) {
                    0 -> ExifData.NONE
                    1, 2 -> if (exifPolicy == 1 &&
                        (outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType))
                    ) {
                        ExifData.NONE
                    } else {
                        val exifAttributes = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                        val attribute = exifAttributes.findAttribute("Orientation")
                        val flipOrientation = if (attribute != null) {
                            try {
                                attribute.readInt(exifAttributes.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. A missing tag or
                        // a value that fails to parse counts as 1, which means no transform.
                        val flipped = flipOrientation == 2 || flipOrientation == 7 ||
                            flipOrientation == 4 || flipOrientation == 5
                        val attribute2 = exifAttributes.findAttribute("Orientation")
                        val exifOrientation = if (attribute2 != null) {
                            try {
                                attribute2.readInt(exifAttributes.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Maps orientation to degrees: 3 or 4 gives 180, 6 or 7 gives 90, and 5 or
                        // 8 gives 270. Orientation 2 gives 0 and is therefore a pure mirror.
                        val rotation = when (exifOrientation) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifData(rotation, flipped)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Checks for read errors raised while the EXIF peek consumed its copy of the
                // stream.
                val exifException = exceptionSource.exception
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val decodeOptions = imageRequest.options
                // inPreferredColorSpace exists only from API 26, so it is set only behind this
                // version check.
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotationAngle = exifData.rotationDegrees
                var bitmapConfig = decodeOptions.config
                val isFlipped = exifData.isFlipped
                // When a rotation or mirror will be applied later through a Canvas, the config may
                // be forced to ARGB_8888 before decoding.
                if ((isFlipped || rotationAngle > 0) &&
                    (bitmapConfig == null || com.google.common.util.concurrent.b_2.M(bitmapConfig))
                ) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 halves the memory per pixel and is chosen only for JPEG, which has no
                // alpha channel, and only when ARGB_8888 was otherwise selected.
                if (decodeOptions.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                // If the bounds read reported an RGBA_F16 source on API 26 or later, that wide
                // format is kept unless HARDWARE was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    bitmapConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    bitmapConfig
                }
                val metadata = decodeSource.metadata()
                val context = decodeOptions.context
                val dstSize = decodeOptions.size
                // Resources that carry density metadata and are decoded at original size are
                // scaled by the system from their own density to the screen density. For example,
                // 160 to 480 gives three times the size.
                if (metadata is DensityMetadata && dstSize == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // A non-positive bound from the bounds read means the size is unknown, so the
                    // image is decoded with no sampling and no scaling.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 or 270 degree rotations the source width and height are
                            // swapped, so they are compared with the target in the orientation the
                            // image will finally have.
                            val srcWidth = if (rotationAngle == 90 || rotationAngle == 270) {
                                outHeight
                            } else {
                                outWidth
                            }
                            val srcHeight = if (rotationAngle == 90 || rotationAngle == 270) {
                                outWidth
                            } else {
                                outHeight
                            }
                            val scaleMode = decodeOptions.scale
                            val dstWidth = if (dstSize == TargetSize.ORIGINAL) {
                                srcWidth
                            } else {
                                SizeUtils.toPx(dstSize.width, scaleMode)
                            }
                            val dstHeight = if (dstSize == TargetSize.ORIGINAL) {
                                srcHeight
                            } else {
                                SizeUtils.toPx(dstSize.height, scaleMode)
                            }
                            // highestOneBit rounds each ratio down to a power of two. For example,
                            // 4000/1000 = 4 stays 4, while 3000/1000 = 3 becomes 2.
                            val widthResolver = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightResolver = Integer.highestOneBit(srcHeight / dstHeight)
                            // FIT takes the smaller per-axis factor and FILL the larger one. A
                            // target larger than the source gives a ratio of 0 and so a factor of
                            // 0, which is raised to 1.
                            var sampleSize = when (scaleMode) {
                                ScaleMode.FIT -> {
                                    Math.min(widthResolver, heightResolver)
                                }
                                ScaleMode.FILL -> {
                                    Math.max(widthResolver, heightResolver)
                                }
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            // These are the scales left after sampling. For example, a 3000 source
                            // with sample 2 and a 1000 target gives 1000 / 1500 ≈ 0.667. FIT then
                            // keeps the larger axis ratio and FILL the smaller.
                            val ratioWidth = dstWidth / (srcWidth / sampleSize.toDouble())
                            val ratioHeight = dstHeight / (srcHeight / sampleSize.toDouble())
                            var scale = when (scaleMode) {
                                ScaleMode.FIT -> {
                                    Math.max(ratioWidth, ratioHeight)
                                }
                                ScaleMode.FILL -> {
                                    Math.min(ratioWidth, ratioHeight)
                                }
                            }
                            // allowInexactSize forbids upscaling, so any scale above 1 is clamped
                            // to 1 and the sampled image is left as it is.
                            if (decodeOptions.allowInexactSize && scale > 1.0) {
                                scale = 1.0
                            }
                            val isExact = scale == 1.0
                            options.inScaled = !isExact
                            if (!isExact) {
                                // Scaling is expressed as the ratio inTargetDensity / inDensity,
                                // with Int.MAX_VALUE on one side for precision. A scale of 0.5
                                // gives inDensity MAX and inTargetDensity about MAX / 2.
                                if (scale > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // This is the only read that consumes the stream, and use closes the source once
                // it finishes.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                val decodeException = exceptionSource.exception
                if (decodeException != null) {
                    throw decodeException
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The bitmap's density is set to the screen density whatever inDensity was used
                // for scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationAngle > 0) {
                    // The mirror is applied before the rotation, both about the bitmap centre.
                    // mapRect then yields the transformed bounds, and any negative offset is
                    // translated back so the drawing starts at the origin.
                    val matrix = Matrix()
                    val pivotX = bitmap.width / 2.0f
                    val pivotY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, pivotX, pivotY)
                    }
                    if (rotationAngle > 0) {
                        matrix.postRotate(rotationAngle.toFloat(), pivotX, pivotY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // For quarter turns the output bitmap swaps width and height. A null source
                    // config falls back to ARGB_8888.
                    val out = if (rotationAngle == 90 || rotationAngle == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(out).drawBitmap(bitmap, matrix, DecodePaints.paint)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed copy is kept and returned.
                    bitmap.recycle()
                    bitmap = out
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result counts as sampled when either subsampling or density scaling was
                // applied.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(drawable, isSampled)
            }
        }
    }
}
