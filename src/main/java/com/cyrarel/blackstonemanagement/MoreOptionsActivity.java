/*
 * Shows a grid of option icons. The ids come from the options intent extra, or from a default list
 * of four when it is absent. The contactTheBoard preference adds one extra id when it is 1 and
 * removes it otherwise, and the contains check keeps that id from being added twice. The grid's
 * height and cell size come from the grid_width and grid_height extras, clicks go to
 * MoreOptionsItemClickListener, and the home item finishes the activity.
 */
package com.cyrarel.blackstonemanagement;

import app.ui.ImageIdAdapter;
import app.ui.MoreOptionsItemClickListener;
import app.util.AppDataUtils;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class MoreOptionsActivity extends app.base.ActivityRef
{

    public GridView gridView;
    public ArrayList optionIds;
    public Integer optionIconIds[];

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131558489);
        // Requires the launching intent to carry extras; without any, getExtras() returns null and
        // this line fails.
        int width = getIntent().getExtras().getInt("grid_width");
        int height = getIntent().getExtras().getInt("grid_height");
        optionIds = getIntent().getIntegerArrayListExtra("options");
        if (optionIds == null)
        {
            optionIds = new ArrayList();
            optionIds.add(Integer.valueOf(2131231084));
            optionIds.add(Integer.valueOf(2131231087));
            optionIds.add(Integer.valueOf(2131231070));
            optionIds.add(Integer.valueOf(2131231078));
        }
        BlackstoneApp app = (BlackstoneApp)getApplicationContext();
        int contactTheBoard = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).getInt("contactTheBoard", 0);
        // With a value of 1, the four defaults become five. Any other value, including the default
        // 0, drops the id if it is present.
        if (contactTheBoard == 1)
        {
            if (!optionIds.contains(Integer.valueOf(2131231068)))
            {
                optionIds.add(Integer.valueOf(2131231068));
            }
        } else
        {
            // Passing an Integer object calls remove(Object), which removes by value rather than
            // by index, and only the first match.
            optionIds.remove(Integer.valueOf(2131231068));
        }
        // Converted only after the list is final, so the array matches the edited list.
        optionIconIds = AppDataUtils.toIntegerArray(optionIds);
        B((Toolbar)findViewById(2131363167));
        z().o(true);
        z().p();
        gridView = (GridView)findViewById(2131363336);
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        // Only the height is applied to the grid's layout; the width and height are both passed to
        // the adapter for its cells.
        layoutParams.height = height;
        gridView.setLayoutParams(layoutParams);
        gridView.setAdapter(new ImageIdAdapter(this, optionIconIds, height, width));
        gridView.setOnItemClickListener(new MoreOptionsItemClickListener(0, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch (menuitem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuitem);

        // The toolbar's home button closes this screen and returns true.
        case android.R.id.home:
            finish();
            break;
        }
        return true;
    }
}
