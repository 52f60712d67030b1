package di

/** The application's component under the name the chronology screen imports. */
typealias AppComponent = app.di.AppComponent
