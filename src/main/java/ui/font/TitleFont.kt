/*
 * Builds the title's font from the bundled Pacifico resource with a chosen weight and variation
 * settings; the helpers give the default weight, Normal, and empty variation settings.
 */
package ui.font

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.nortevik.R

object FontWeights {
    val title = FontWeight.Normal
}

fun FontSettings(): FontVariation.Settings = FontVariation.Settings()

/** The font of the app's title. */
@OptIn(ExperimentalTextApi::class)
fun TitleFont(weight: FontWeight, settings: FontVariation.Settings): Font =
    Font(R.font.pacifico_regular, weight, FontStyle.Normal, variationSettings = settings)
