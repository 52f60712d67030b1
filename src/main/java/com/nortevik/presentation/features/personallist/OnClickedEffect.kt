package com.nortevik.presentation.features.personallist

import userrate.UserRateParams

/** A tapped row: the rate editor opens for [params]. */
class OnClickedEffect(val params: UserRateParams)
