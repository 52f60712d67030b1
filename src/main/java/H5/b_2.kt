package H5

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** An alert dialog builder: [b] holds the title, message and positive button; [f] builds it. */
class b_2(private val context: Context) {
    val b = Params()

    class Params {
        var d: CharSequence? = null
        var f: CharSequence? = null
        var g: CharSequence? = null
        var h: DialogInterface.OnClickListener? = null
    }

    fun f(): AlertDialog = AlertDialog.Builder(context).setTitle(b.d).setMessage(b.f).setPositiveButton(b.g, b.h).create()
}
