/*
 * Runs Android's Filter cycle for two kinds of source: performFiltering builds results on a worker
 * thread, and publishResults applies them on the UI thread. In mode 0 it narrows the team
 * adapter's full member list into its filtered list and refreshes it. In mode 1 it queries the
 * suggestions source for a cursor and swaps that cursor in. The mode is fixed by the constructor,
 * and every override branches on it.
 */
package app.adapters

import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import com.obvezo.salesdialer.models.TransferCallTeamMember
import app.web.ActionFunction
import java.util.Locale
import java.util.stream.Collectors

/**
 * Mode 0 filters a TransferTeamAdapter's members. Mode 1 casts source to SuggestionsSource and
 * works with cursors. The no-arg constructor leaves source null, so it must be assigned before
 * filtering, or the cast fails.
 */
internal class AdapterFilter : Filter {
  val mode: Int
  var source: Filterable? = null

  constructor() {
    mode = 1
  }

  constructor(transferTeamAdapter: TransferTeamAdapter) {
    mode = 0
    source = transferTeamAdapter
  }

  /**
   * In mode 1 the result value is a row of the suggestions cursor, so the source renders it; mode
   * 0 uses the default conversion.
   */
  override fun convertResultToString(resultValue: Any?): CharSequence? {
    return when (mode) {
      1 -> (source as SuggestionsSource).convertToString(
        resultValue as Cursor
      )
      else -> super.convertResultToString(resultValue)
    }
  }

  override fun performFiltering(constraint: CharSequence?): FilterResults {
    val filterResults = FilterResults()

    when (mode) {
      0 -> {
        val teamMembers = ArrayList<TransferCallTeamMember>()
        // Null and zero-length constraints count as empty; a whitespace-only constraint does not,
        // and reaches the filter as a trimmed empty string.
        val isEmpty = TextUtils.isEmpty(constraint)
        val transferTeamAdapter = (source as TransferTeamAdapter)
        if (isEmpty) {
          // Copies the whole list, so clearing the query shows every member again.
          teamMembers.addAll(transferTeamAdapter.teamMembers)
        } else {
          // Lowercased with Locale.ROOT so the result does not depend on the device language; for
          // example, "ANNA " becomes "anna" after the trim below.
          val constraintStr =
            constraint.toString().lowercase(Locale.ROOT)

          teamMembers.addAll(
            transferTeamAdapter.teamMembers.stream().filter(
              ActionFunction(
                constraintStr.trim(), 1
              )::matches
            ).collect(Collectors.toList())
          )
        }

        filterResults.values = teamMembers
      }
      else -> {
        var cursor: Cursor?
        val suggestionsAdapter = source as SuggestionsSource

        var query = ""
        if (constraint != null) {
          query = constraint.toString()
        }

        // The suggestions query runs only while both the search view and its window are shown;
        // otherwise the result is empty.
        if (suggestionsAdapter.searchView.visibility == View.VISIBLE && suggestionsAdapter.searchView.windowVisibility == View.VISIBLE) {
          try {
            cursor = suggestionsAdapter.getSearchManagerSuggestions(suggestionsAdapter.searchable, query)
            // Reading count inside the try means an exception raised while counting is also caught
            // and logged.
            cursor?.count
          } catch (exception: RuntimeException) {
            cursor = null
            Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", exception)
          }
        } else {
          cursor = null
        }

        if (cursor != null) {
          filterResults.count = cursor.count
          filterResults.values = cursor
        } else {
          // A null value makes publishResults keep the current cursor.
          filterResults.count = 0
          filterResults.values = null
        }
      }
    }

    return filterResults
  }

  override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
    when (mode) {
      0 -> {
        if (results != null) {
          val transferTeamAdapter = (source as TransferTeamAdapter)

          // Only filteredMembers is replaced, and teamMembers stays whole, so each new filter
          // starts from every member.
          transferTeamAdapter.filteredMembers.clear()
          transferTeamAdapter.filteredMembers.addAll(results.values as List<TransferCallTeamMember>)
          transferTeamAdapter.refreshList()
        }
      }
      else -> {
        val suggestionsAdapter = source as SuggestionsSource

        val oldCursor = suggestionsAdapter.cursor
        if (results!!.values != null) {
          val newCursor = results.values as Cursor
          // Skips changeCursor when the same cursor object comes back.
          if (newCursor !== oldCursor) {
            suggestionsAdapter.changeCursor(newCursor)
          }
        }
      }
    }
  }
}
