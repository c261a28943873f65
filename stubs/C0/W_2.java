// RecyclerView.OnScrollListener (served, recyclerview) under the R8 names that app.fastscroll.ScrollPositionListener overrides.
package C0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class W_2 extends RecyclerView.OnScrollListener {

    /** onScrollStateChanged. */
    public void a(RecyclerView recyclerView, int newState) {
    }

    /** onScrolled. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
