/*
 * Expands or collapses two sections of the home dashboard when a toggle is tapped, with the mode
 * choosing the section. Mode 0 toggles a container and rotates an ImageView arrow; other modes
 * toggle a container and relabel a TextView. Each tap stores a row count taken from the container,
 * passes both counts to DialogUtils.adjustListViewHeight to resize the property list, then flips
 * the section's flag. isRefreshing and dataLoaded record whether each section is open, so they
 * must match the screen when the listener is first used.
 */
package app.ui;

import app.util.DialogUtils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeDashboardView dashboard;
    public final LinearLayout container;
    public final View toggleView;

    public ToggleClickListener(HomeDashboardView homeDashboardView, LinearLayout linearLayout, View view, int i) {
        this.mode = i;
        this.dashboard = homeDashboardView;
        this.container = linearLayout;
        this.toggleView = view;
    }

    @Override
    public final void onClick(View v) {
        HomeDashboardView homeDashboardView = this.dashboard;
        View view = this.toggleView;
        LinearLayout linearLayout = this.container;
        switch (this.mode) {
            case 0:
                // When isRefreshing is true the section is open. The tap hides the container (8 is
                // View.GONE), resets the arrow and sets messageCount to 0.
                if (homeDashboardView.isRefreshing) {
                    linearLayout.setVisibility(8);
                    ImageView imageView = (ImageView) view;
                    if (imageView != null) {
                        imageView.setRotation(0.0f);
                    }
                    homeDashboardView.messageCount = 0;
                } else {
                    linearLayout.setVisibility(0);
                    ImageView imageView2 = (ImageView) view;
                    if (imageView2 != null) {
                        imageView2.setRotation(90.0f);
                    }
                    if (linearLayout instanceof ViewGroup) {
                        // Children are counted in pairs, so a container with 6 children gives
                        // messageCount 3; integer division drops an odd last child.
                        homeDashboardView.messageCount = linearLayout.getChildCount() / 2;
                    }
                }
                // Runs after the counts change, so the list is sized for the new state.
                DialogUtils.adjustListViewHeight(homeDashboardView.propertyListView, homeDashboardView.alertCount, homeDashboardView.messageCount);
                // Flipped last, so the test above reads the state from before the tap.
                homeDashboardView.isRefreshing = !homeDashboardView.isRefreshing;
                return;
            default:
                // When dataLoaded is true the section is open. The tap collapses it and sets
                // alertCount back to its base of 1.
                if (homeDashboardView.dataLoaded) {
                    linearLayout.setVisibility(8);
                    View view2 = homeDashboardView.newsCard;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    ((TextView) view).setText("View More");
                    homeDashboardView.alertCount = 1;
                } else {
                    linearLayout.setVisibility(0);
                    ((TextView) view).setText("Show Less");
                    View view3 = homeDashboardView.newsCard;
                    if (view3 != null) {
                        // The news card shows only when ownerProject is exactly "Yes".
                        view3.setVisibility("Yes".equals(homeDashboardView.ownerProject) ? 0 : 8);
                    }
                    View v2 = homeDashboardView.summaryLayout;
                    if (v2 != null && homeDashboardView.headerLayout != null) {
                        // isEmpty holds the negation of TextUtils.isEmpty, so it is true when
                        // ownerUnit has text.
                        boolean isEmpty = true ^ TextUtils.isEmpty(homeDashboardView.ownerUnit);
                        if (linearLayout.getVisibility() == 0) {
                            v2.setVisibility(isEmpty ? 8 : 0);
                            homeDashboardView.headerLayout.setVisibility(isEmpty ? 0 : 8);
                        }
                        // This chain sets both views again, so its result is what remains. "Yes"
                        // hides both; otherwise a non-empty ownerUnit shows the header and an
                        // empty one shows the summary.
                        if ("Yes".equals(homeDashboardView.ownerProject)) {
                            homeDashboardView.headerLayout.setVisibility(8);
                            homeDashboardView.summaryLayout.setVisibility(8);
                            Log.v("Request Status", "Request Status YES", null);
                        } else if (!TextUtils.isEmpty(homeDashboardView.ownerUnit)) {
                            homeDashboardView.headerLayout.setVisibility(0);
                            homeDashboardView.summaryLayout.setVisibility(8);
                            Log.v("Request Status", "statementURL EMpty", null);
                        } else {
                            homeDashboardView.summaryLayout.setVisibility(0);
                            homeDashboardView.headerLayout.setVisibility(8);
                            Log.v("Request Status", "statementURL Not EMpty", null);
                        }
                    }
                    if (linearLayout instanceof ViewGroup) {
                        // One is added to the paired child count, so 4 children give alertCount 3,
                        // one above the collapsed base of 1.
                        homeDashboardView.alertCount = (linearLayout.getChildCount() / 2) + 1;
                    }
                }
                DialogUtils.adjustListViewHeight(homeDashboardView.propertyListView, homeDashboardView.alertCount, homeDashboardView.messageCount);
                homeDashboardView.dataLoaded = !homeDashboardView.dataLoaded;
                return;
        }
    }
}
