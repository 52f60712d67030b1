package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last row of a list that has another page to load: a spinner while it comes. */
@Composable
fun ListFooter(modifier: Modifier) = CircularProgressIndicator(modifier.padding(vertical = 16.dp))
