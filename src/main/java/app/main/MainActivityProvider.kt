package app.main

import com.nortevik.presentation.MainActivity
import g.f
import g.o

class MainActivityProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns activity.o(). Every other kind returns activity.f().
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.o()
            else -> activity.f()
        }
    }
}
