package g

import androidx.appcompat.app.AppCompatDelegate

object l_2 {
    @JvmStatic
    fun k(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
