package screenshots

/** What the screenshots viewer was opened with: the start index and the image links. */
class ScreenshotsModule(
    val currentIndex: Int,
    val screenshots: List<String>,
)
