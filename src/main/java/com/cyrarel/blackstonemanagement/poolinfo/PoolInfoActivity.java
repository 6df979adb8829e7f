/*
 * Lists the properties loaded by AppDataUtils, preselects the app's preferred property when its id
 * matches, and on Continue opens PoolInfoDetailsActivity with the chosen property id. The
 * selection lives in the adapter's selectedPosition. PropertyItemClickListener sets it on tap, and
 * ScrollToPositionRunnable scrolls the list toward the preselected row.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import app.DispatchTask;

import app.adapter.PropertyListAdapter;

import app.base.ActivityRef;

import app.ui.PropertyItem;

import app.util.AppDataUtils;
import app.util.DialogUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public class PoolInfoActivity extends ActivityRef {
    @BindView(2131361943)
    Button mContinue;

    @BindView(2131363286)
    ListView mListView;
    /**
     * onCreate first gives the adapter an empty list, then replaces this field with the loaded
     * one.
     */
    public ArrayList propertyList = null;
    public PropertyListAdapter propertyAdapter = null;
    public String projectId;
    public BlackstoneApp app = null;
    public ProgressDialog progressDialog;
    public String selectedPropertyId = null;

    @OnClick(2131361943)
    public void onContinue() {

        // selectedPosition stays -1 until a row is tapped or preselected; that yields null here
        // and shows a dialog instead of navigating.
        PropertyListAdapter propertyListAdapter = (PropertyListAdapter) mListView.getAdapter();
        int i = propertyListAdapter.selectedPosition;
        PropertyItem propertyItem = i < 0 ? null : (PropertyItem) propertyListAdapter.items.get(i);
        if(propertyItem == null){
            DialogUtils.showCloseDialog(this,"", "Select a property");
        }else{
            int propID = propertyItem.propertyId;
            Intent intent = new Intent(this, PoolInfoDetailsActivity.class);
            // Sent as an int extra, which PoolInfoDetailsActivity reads with a default of 0 when
            // absent.
            intent.putExtra("property_id", propID);
            startActivity(intent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_info);
        setTitle("Pool Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        ButterKnife.bind(this);
        app = (BlackstoneApp) getApplicationContext();
        projectId = app.getOwnerPortalToken();
        // Keeps the part before the first underscore when split gives more than one piece:
        // "abc_def" becomes "abc" and "_abc" becomes "". "abc_" stays as it is, because split
        // drops trailing empty pieces.
        if (projectId.contains("_")) {
            String[] strArr = projectId.split("_");
            if (strArr.length > 1) {
                projectId = strArr[0];
            }
        }

        progressDialog = new ProgressDialog(this);

        propertyList = new ArrayList<>();
        propertyAdapter = new PropertyListAdapter(getApplicationContext(), R.layout.item_property_check_in, propertyList);
        // -1 means no selection, so onContinue shows the dialog until a row is chosen.
        propertyAdapter.selectedPosition = -1;
        propertyAdapter.lastPosition = -1;
        propertyAdapter.items = propertyList;
        mListView.setAdapter(propertyAdapter);
        mListView.setOnItemClickListener(new PropertyItemClickListener(this));

        // preferred property to preselect in the list
        selectedPropertyId = app.getPreferredPropertyList();

        progressDialog.setCancelable(false);
        progressDialog.setMessage("downloading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Loaded synchronously, and the result is a different list object from the one given to
        // the adapter, so the adapter's items must be repointed below.
        propertyList = AppDataUtils.loadProperties(this);

        propertyAdapter = (PropertyListAdapter) mListView.getAdapter();
        propertyAdapter.items = propertyList;
        propertyAdapter.notifyDataSetChanged();

        if(!TextUtils.isEmpty(selectedPropertyId)) {
            // Integer.parseInt throws NumberFormatException if the preferred id is not numeric;
            // the loop does not stop at a match, so with duplicate ids the last match wins.
            for (int i = 0 ; i < propertyList.size(); i++) {
                PropertyItem pid = (PropertyItem) propertyList.get(i);
                if (Integer.parseInt(selectedPropertyId) == pid.propertyId) {
                    propertyAdapter.selectedPosition = i;
                    propertyAdapter.notifyDataSetChanged();
                    mListView.setSelection(i);
                    // Posted so the scroll happens after the list has laid out the updated rows.
                    mListView.post(new ScrollToPositionRunnable(this,i));
                    mContinue.setVisibility(View.VISIBLE);
                }
            }
        }

        runOnUiThread(new DispatchTask(14, this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the Up arrow enabled in onCreate, and it closes this
        // screen.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }


}
