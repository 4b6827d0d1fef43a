package screensize

import androidx.annotation.StringRes

/** A toast the screen shows: a string resource and the arguments of its format. */
class ToastMessage(@StringRes val messageResId: Int, vararg val formatArgs: Any)
