package com.nortevik.presentation.features.personallist

import userrate.UserRateParams

/** A tapped row: the rate editor opens for [text]. */
class OnClickedEffect(val text: UserRateParams)
