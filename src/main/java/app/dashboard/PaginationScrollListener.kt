package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to within a few rows of its end. The
 * owner says whether a page is loading or the last page has come; one request is made per list
 * length until reset() forgets it, e.g. when a refresh, a search or a date range starts a new list.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract val isLoading: Boolean
    abstract val isLastPage: Boolean

    abstract fun loadMoreItems()

    // Item count at which the last page was asked for
    private var requestedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || isLoading || isLastPage) return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount
        if (lastVisible + VISIBLE_THRESHOLD >= itemCount && itemCount != requestedAt) {
            requestedAt = itemCount
            loadMoreItems()
        }
    }

    fun reset() {
        requestedAt = -1
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
