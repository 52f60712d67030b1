package animation

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

typealias RawResSpec = LottieCompositionSpec.RawRes

@Composable
fun rememberComposition(spec: LottieCompositionSpec): LottieCompositionResult = rememberLottieComposition(spec)
