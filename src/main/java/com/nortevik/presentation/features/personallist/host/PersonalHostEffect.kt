package com.nortevik.presentation.features.personallist.host

/** What the personal lists' host shows once. */
sealed interface PersonalHostEffect {
    class Error(val error: String) : PersonalHostEffect
}
