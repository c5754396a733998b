package com.taltator.flitrack.vts.app.extensions

import android.content.Context
import app.common.Result
import errors.ErrorHandler

/** Shows why the request behind this result failed. */
fun Result.Error<*>.showError(context: Context) = ErrorHandler.handle(this, context)
