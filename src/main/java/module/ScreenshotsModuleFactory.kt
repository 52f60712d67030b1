package module

import javax.inject.Provider
import screenshots.ScreenshotsModule

/** Provides one value of [module]: kind 0 the start index, any other kind the image links. */
class ScreenshotsModuleFactory(
    private val module: ScreenshotsModule,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = if (kind == 0) module.currentIndex else module.screenshots
}
