package com.nortevik

import android.app.Application
import app.di.AppComponent

class ShikimoriApp : Application() {

    /**
     * Built on first use. Activities read it as [component], fragments as `appComponent.value`.
     */
    val appComponent: Lazy<AppComponent> = lazy { AppComponent(this) }

    val component: AppComponent
        get() = appComponent.value
}
