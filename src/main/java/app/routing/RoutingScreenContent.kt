/*
 * Renders the routing screen in Compose as one of two callable instances. The companion's content
 * instance (variant 0) draws a centered splash with a title and a Lottie animation. The preview
 * instance (variant 1) instead runs RoutingThemeContent.content inside AppTheme. Every non-zero
 * variant takes the themed path. The splash branch is not wrapped in AppTheme, so its colors and
 * typography come from whatever composition locals are provided above it.
 */
package app.routing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import animation.ui.AnimationView
import ui.design.LocalAppColors
import ui.design.LocalAppTypography
import ui.font.FontSettings
import ui.font.FontWeights
import ui.font.TitleFont
import ui.theme.AppTheme

class RoutingScreenContent(
    val variant: Int,
) {
    @Composable
    public operator fun invoke() {
        when (variant) {
            0 -> SplashContent()
            else -> {
                AppTheme(content = RoutingThemeContent.content)
            }
        }
    }

    public companion object {
        public val content: RoutingScreenContent = RoutingScreenContent(0)

        public val preview: RoutingScreenContent = RoutingScreenContent(1)
    }
}

@Composable
private fun SplashContent() {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously from a raw resource; its value stays null until
        // loading finishes, and AnimationView is handed that null until then.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131886084))
        val string: String = stringResource(2131951707)
        // This is the same composition local read into colors above, used here for the text color.
        val tint: Color = LocalAppColors.current.text
        // Passing fontFamily explicitly overrides any family set in typography.heading, because
        // Text's explicit parameters take precedence over the style.
        val fontFamily = FontFamily(listOf(TitleFont(FontWeights.title, FontSettings())))
        val typography = LocalAppTypography.current
        Text(
            text = string,
            color = tint,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            style = typography.heading,
        )
        // The animation sits below the text in a fixed 120 dp square, whatever the size of the
        // loaded composition.
        AnimationView(composition.value, Modifier.size(120.dp))
    }
}
