package app.ui

import android.view.View

/** Sets a click listener given as a Kotlin lambda (callable from Java as ViewGroupExtKt.setOnClick). */
fun View.setOnClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}
