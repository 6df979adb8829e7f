/*
 * On each page selection, works out whether the new position is the last page. That becomes mode 0
 * for the last page or 1 for any other, and the mode goes to the form's own label runnable, chosen
 * by kind. The last-page test keeps no pager reference; it searches the activity's view tree
 * instead. Kinds without a case, such as 6, 7 or anything above 11, leave the button as it is.
 */
package holders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.ButtonLabelRunnable;
import app.ui.ButtonLabelUpdater;
import app.ui.ButtonTextUpdater;
import app.ui.HOAAlterationButtonTextTask;
import app.ui.ReportViolationButtonTextRunnable;
import app.ui.ResaleButtonTextUpdater;
import app.ui.SeldaTroButtonTask;
import app.ui.SubmitButtonTextRunnable;
import app.ui.SubmitLabelRunnable;
import app.ui.UpdateInfoButtonTask;

/**
 * Follows the pages of a form's pager: on its last page the form's forward button reads "Submit",
 * on the others "Next". kind names the form.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object activity;
    public final int kind;

    public PageChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // For example, a pager of 4 pages selecting position 3 gives 3 == 4 - 1 and mode 0, while
        // position 2 gives mode 1.
        int mode = isLastPage(position) ? 0 : 1;
        Runnable label;
        switch (kind) {
            case 0:
                label = new UpdateInfoButtonTask(this, mode);
                break;
            case 1:
                label = new ButtonTextUpdater(this, mode);
                break;
            case 2:
                label = new ButtonLabelUpdater(this, mode);
                break;
            case 3:
                label = new SeldaTroButtonTask(this, mode);
                break;
            case 4:
                label = new HOAAlterationButtonTextTask(this, mode);
                break;
            case 5:
                label = new ButtonLabelRunnable(this, mode);
                break;
            case 8:
                label = new SubmitButtonTextRunnable(this, mode);
                break;
            case 9:
                label = new SubmitLabelRunnable(this, mode);
                break;
            case 10:
                label = new ReportViolationButtonTextRunnable(this, mode);
                break;
            case 11:
                label = new ResaleButtonTextUpdater(this, mode);
                break;
            default:
                return;
        }
        ((Activity) activity).runOnUiThread(label);
    }

    /** Whether position is the last page of the screen's pager that shows it. */
    private boolean isLastPage(int position) {
        ViewPager pager = findPager(((Activity) activity).getWindow().getDecorView(), position);
        // If no pager is found, or the pager has no adapter, the position counts as not last and
        // the label gets mode 1.
        return pager != null && pager.getAdapter() != null && position == pager.getAdapter().getCount() - 1;
    }

    /**
     * Searches depth-first from the decor view, and the first ViewPager whose current item equals
     * position wins. On a screen with two pagers at the same index, the earlier one in the tree
     * decides.
     */
    private static ViewPager findPager(View view, int position) {
        if (view instanceof ViewPager && ((ViewPager) view).getCurrentItem() == position) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
