/*
 * Fills the news reading screen from one fetched item. The callback's target activity loses its
 * spinner and shows the item's title, date, summary and source, and its web view renders the
 * Content field as HTML.
 */
package app.news;

import android.view.View;

import app.reactive.ApiResponseHandler;

import com.cyrarel.blackstonemanagement.NewsReadActivity;

import org.json.JSONObject;

/** Kind 12: a news item fetched for the reading screen: its title, date, summary, source and page. */
public final class NewsUiTask implements Runnable {
    public final int kind;
    public final ApiResponseHandler callback;
    public final JSONObject item;
    public final boolean flag;

    public NewsUiTask(int kind, ApiResponseHandler callback, JSONObject item, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final void run() {
        NewsReadActivity activity = (NewsReadActivity) callback.target;
        activity.progressBar.setVisibility(View.GONE);
        // optString yields an empty string for a missing field, so absent values show as blank.
        activity.titleView.setText(item.optString("Title"));
        activity.dateView.setText(item.optString("ItemDate"));
        activity.summaryView.setText(item.optString("Summary"));
        activity.sourceView.setText(item.optString("Source"));
        // With a null base URL, relative links in the content are not resolved against any site.
        activity.webView.loadDataWithBaseURL(null, item.optString("Content"), "text/html", "UTF-8", null);
    }
}
