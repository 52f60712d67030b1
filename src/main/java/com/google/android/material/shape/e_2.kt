package com.google.android.material.shape

/** The module the chronology screen's bindings share (an R8-merged name); it holds nothing the screen reads. */
class e_2
