/*
 * Switches the About screen's pager to match the checked radio button. The button's position among
 * the group's children picks the page, not its id: child 0 shows page 0 and child 1 shows page 1.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.cyrarel.blackstonemanagement.AboutActivity;

public final class AboutTabListener implements RadioGroup.OnCheckedChangeListener {

    public final AboutActivity activity;
    public final RadioGroup radioGroup;

    public AboutTabListener(AboutActivity activity, RadioGroup radioGroup) {
        this.activity = activity;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int checkId) {
        View radioButton = activity.findViewById(checkId);
        // An id with no matching view gives null, and indexOfChild then returns -1, which no case
        // handles, so the pager stays where it is.
        int index = radioGroup.indexOfChild(radioButton);
        switch (index) {
            case 0:
                activity.viewPager.setCurrentItem(0);
                break;
            case 1:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
