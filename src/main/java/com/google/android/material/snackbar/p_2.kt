package com.google.android.material.snackbar

import android.view.View
import android.widget.TextView

object p_2 {
    @JvmStatic
    fun E(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
}

fun Snackbar.D(): TextView = view.findViewById(com.google.android.material.R.id.snackbar_text)

fun Snackbar.F(duration: Int) = setDuration(duration)

fun Snackbar.y(anchor: View) = setAnchorView(anchor)

fun Snackbar.G() = show()
