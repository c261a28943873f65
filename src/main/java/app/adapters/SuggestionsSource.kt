package app.adapters

import android.database.Cursor
import android.view.View

/**
 * A search view's suggestions adapter as AdapterFilter's cursor mode (mode 1) uses it: the search
 * view it serves, its searchable, the current cursor, the suggestions query, the cursor change and
 * the text a picked row stands for.
 */
interface SuggestionsSource {
    val searchView: View
    val searchable: Any?
    val cursor: Cursor?

    fun getSearchManagerSuggestions(searchable: Any?, query: String): Cursor?

    fun changeCursor(cursor: Cursor)

    fun convertToString(cursor: Cursor): CharSequence?
}
