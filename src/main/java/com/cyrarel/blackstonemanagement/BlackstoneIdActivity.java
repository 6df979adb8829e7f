/*
 * Runs the ID check screen, where a code comes from the text field or from the scanner. A scanned
 * code is written into the field and submitted through the same handler as the submit button.
 * checkDalvaTro sends the code to the server behind a progress dialog that cannot be dismissed.
 * lookupDalvaTro reads the local violations table, records the outcome with the device's Android
 * ID and opens DalvaTroResultActivity. The screen listens for the service's database_finished and
 * database_error broadcasts from onCreate until onDestroy.
 */
package com.cyrarel.blackstonemanagement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import app.base.ActivityRef;
import app.broadcast.ReceiverDispatcher;
import app.callback.MultiCallback;
import app.runner.TaskRunnable;
import app.tasks.BackgroundTask;
import app.ui.BlackstoneIdClickListener;
import app.ui.DialogClickListener;
import app.ui.SwitchClickListener;
import app.ui.SwitchDialogClickListener;
import app.ui.ViolationLogHelper;

/**
 * The staff's ID check: a code typed or scanned is checked as a parking pass ("PK...") by the
 * server or as an ID against the local database, which the update screen downloads.
 */
public class BlackstoneIdActivity extends ActivityRef {
    /** The version of the database being downloaded; stored once the download finishes. */
    public static int databaseVersion = -999;
    public static int resultCode;
    public BlackstoneApp app;
    /** True while a database download runs. */
    public boolean databaseReady;
    public TextView versionText;
    public EditText barcodeField;
    public ViolationLogHelper dbHelper;
    public ProgressDialog progressDialog;
    private ReceiverDispatcher databaseReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blackstone_id);
        app = (BlackstoneApp) getApplication();
        dbHelper = new ViolationLogHelper(this);
        progressDialog = new ProgressDialog(this);
        barcodeField = findViewById(R.id.e_black_stone_id_code);
        versionText = findViewById(R.id.txt_blackstone_id_version);
        findViewById(R.id.b_black_stone_id_submit).setOnClickListener(new SwitchClickListener(0, this));
        findViewById(R.id.b_scan_plate).setOnClickListener(new BlackstoneIdClickListener(this, 0));
        findViewById(R.id.b_scan).setOnClickListener(new BlackstoneIdClickListener(this, 1));
        findViewById(R.id.b_blackstone_id_database).setOnClickListener(new BlackstoneIdClickListener(this, 2));
        new TaskRunnable(11, this).run();
        databaseReceiver = new ReceiverDispatcher(6, this);
        // Both outcomes of BlackstoneService's download_database action reach the same receiver;
        // local broadcasts stay inside this app's process.
        IntentFilter filter = new IntentFilter("database_finished");
        filter.addAction("database_error");
        LocalBroadcastManager.getInstance(this).registerReceiver(databaseReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(databaseReceiver);
        super.onDestroy();
    }

    /** Asks whether to light the flash, then opens the barcode scanner (request code 1). */
    public void startScanner() {
        // One task serves both answers; only the listener class differs between Yes and No.
        BackgroundTask task = new BackgroundTask(0, this);
        new AlertDialog.Builder(this).setMessage("Turn on the flash?")
                .setPositiveButton("Yes", new SwitchDialogClickListener(0, task))
                .setNegativeButton("No", new DialogClickListener(0, task)).create().show();
    }

    /** Checks a parking pass with the server; the reply opens the result screen. */
    public void checkDalvaTro(String code) {
        // Not cancelable, so back or an outside touch cannot hide the spinner while the request is
        // out.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Checking...");
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("pass_id", code);
        // The reply goes to MultiCallback together with the code.
        new RestClient(app.getDomain(), app.getExternalDomain()).apiCheckDalvaTro(params, new MultiCallback(code, 9, this));
    }

    /** Looks an ID up in the local database, logs the check and opens the result screen. */
    public static void lookupDalvaTro(BlackstoneIdActivity activity, String code) {
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        // The code is bound as a query argument rather than joined into the SQL; columns come back
        // in SELECT order, so indexes 0 to 2 are project, name and explanation.
        Cursor cursor = db.rawQuery("SELECT ProjectName, Name, Explanation FROM violations WHERE BlackstoneID = ?", new String[]{code});
        // False when no row matches; with several matching rows only the first is shown.
        boolean found = cursor.moveToFirst();
        String message = found
                ? "Community: " + cursor.getString(0) + "\nName: " + cursor.getString(1) + "\n" + cursor.getString(2)
                : "Not a valid Blackstone Id \n" + code;
        // Both values are read before the cursor and database are closed.
        cursor.close();
        db.close();
        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
        // Every lookup is logged, matched or not: for an unknown code such as 12345 the record
        // gets 0 and the message reads "Not a valid Blackstone Id" then 12345.
        activity.dbHelper.saveResult(androidId, found ? 1 : 0, code);
        Intent intent = new Intent(activity, DalvaTroResultActivity.class);
        intent.putExtra("pass", found);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the permission request code this screen answers; the length check skips an empty
        // result before indexing, and 0 is PackageManager.PERMISSION_GRANTED.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == 0) {
            startScanner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that was cancelled or returned no data leaves the field as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            barcodeField.setText(data.getStringExtra("code"));
            // Runs the submit button's handler so a scanned code is checked exactly like a typed
            // one.
            new SwitchClickListener(0, this).onClick(barcodeField);
        } else if (requestCode == 2) {
            // Returning from request 2 repeats the task onCreate runs at start.
            new TaskRunnable(11, this).run();
        }
    }
}
