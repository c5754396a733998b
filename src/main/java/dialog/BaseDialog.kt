package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** A plain dialog host for the screens' own layouts, in the theme they give (full screen, animated...). */
open class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId)
