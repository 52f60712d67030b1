package com.nortevik

import android.app.Application
import app.di.AppComponent
import app.notifications.ScheduleSuspendLambda
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShikimoriApp : Application() {

    /**
     * Built on first use. Activities read it as [component], fragments as `appComponent.value`.
     */
    val appComponent: Lazy<AppComponent> = lazy { AppComponent(this) }

    val component: AppComponent
        get() = appComponent.value

    /** At start-up the daily alarm is set from the stored time (19:00 until one is picked). */
    override fun onCreate() {
        super.onCreate()
        MainScope().launch(block = ScheduleSuspendLambda(component.dailyNotificationScheduler))
    }
}
