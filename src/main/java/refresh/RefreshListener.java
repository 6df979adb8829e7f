package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener under the name the pool lists use. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
