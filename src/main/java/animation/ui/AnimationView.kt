/*
 * Shows a Lottie animation for the app's screens.
 */
package animation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

/** Plays a composition in a loop. */
@Composable
fun AnimationView(composition: LottieComposition?, modifier: Modifier = Modifier) {
    // The composition may still be null; it goes to LottieAnimation as is, with an unbounded
    // iteration count.
    LottieAnimation(composition, modifier, iterations = LottieConstants.IterateForever)
}
