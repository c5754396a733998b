package errors

import android.content.Context
import android.widget.Toast
import app.common.Result
import com.taltator.avtrackpro.vts.R
import java.io.IOException

/** Tells the user why a request failed: no connection, or the server's message. */
object ErrorHandler {

    @JvmStatic
    fun handle(error: Result.Error<*>, context: Context) {
        Toast.makeText(context, messageOf(error, context), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showError(result: Result<*>, context: Context) {
        if (result is Result.Error) handle(result, context)
    }

    private fun messageOf(error: Result.Error<*>, context: Context): String = when {
        error.exception is IOException -> context.getString(R.string.oops_something_wrong_server_internet)
        // the server's message travels in the exception; the Result's own message may be a code ("1", "2")
        !error.exception.message.isNullOrEmpty() -> error.exception.message!!
        error.message.isNotEmpty() -> error.message
        else -> context.getString(R.string.oops_something_wrong_server)
    }
}
