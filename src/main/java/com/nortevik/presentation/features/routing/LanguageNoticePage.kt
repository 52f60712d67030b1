/*
 * Shows the first-start language notice as a full-screen column with a title, a description and
 * one button, centred vertically inside the app theme. The page keeps no state, and onPositive is
 * its only way forward.
 */
package com.nortevik.presentation.features.routing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nortevik.R
import ui.design.LocalAppColors
import ui.theme.AppTheme

/** The language notice of the first start (LanguageNoticeDestination); its button goes on with the start-up. */
@Composable
fun LanguageNoticePage(onPositive: () -> Unit) {
    AppTheme {
        // LocalAppColors has to be read inside the AppTheme block, so that it picks up the theme's
        // colours; that is why colors is taken here and not outside.
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().background(colors.background).padding(24.dp), verticalArrangement = Arrangement.Center) {
            Text(stringResource(R.string.language_disclaimer_title), color = colors.text, fontSize = 20.sp)
            Text(stringResource(R.string.language_disclaimer_description), Modifier.padding(vertical = 16.dp), color = colors.text)
            // End alignment puts the button at the trailing edge, and tapping it only calls
            // onPositive.
            Button(onPositive, Modifier.align(Alignment.End)) { Text(stringResource(R.string.language_disclaimer_positive)) }
        }
    }
}
