package app.adapters

import android.database.Cursor
import android.view.View

/**
 * A search view's suggestions adapter as AdapterFilter's cursor mode (mode 1) uses it: the search
 * view it serves, its searchable, the current cursor, the suggestions query, the cursor change and
 * the text a picked row stands for.
 */
interface SuggestionsSource {
    val B: View
    val C: Any?
    val t: Cursor?

    fun g(searchable: Any?, query: String): Cursor?

    fun b(cursor: Cursor)

    fun c(cursor: Cursor): CharSequence?
}
