/*
 * Hosts a multi-page pool pass request form in a ViewPager, with a page of state names, a property
 * list, checkboxes, contact notes, a photo grid filled by the camera, and a details page. onCreate
 * either waits for BlackstoneService to download pool pass data behind a spinner dialog, or goes
 * straight to the camera permission check, which leads to initViews once the permission is
 * granted. The activity and its static nested fragments share the static request map and the
 * static currentName, and the map survives recreation as a JSON string in the saved state. While
 * the activity is resumed, a local broadcast receiver listens for "finished" and "error".
 */
package com.cyrarel.blackstonemanagement;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import app.ui.AppDialogBase;

import app.checkin.ActionDialogListener;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import app.listeners.ActionClickListener;
import app.ui.ActivityFinishClickListener;
import app.base.CallbackDispatcher;
import app.ui.CommunityListAdapter;
import app.ui.ConsumeTouchListener;
import app.ui.FormNavigationClickListener;
import app.ui.ImageGridAdapter;
import app.ui.PermissionHelper;
import app.ui.PoolPassDialogListener;
import app.ui.PropertyItem;
import app.ui.SwitchDialogClickListener;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import app.util.StorageUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;
import androidx.viewpager.widget.ViewPager;

import holders.PageChangeListener;

import tasks.BadgeUpdateRunnable;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form layout is inflated into the base_frame_layout frame that BaseActivity provides, not set
 * as the content view.
 */
public class PoolPassRequestActivity extends BaseActivity {

  public PoolPassPagerAdapter mPagerAdapter;
  public ViewPager mViewPager;
  public Button next_button = null, back_button = null;
  /**
   * Current page index, saved under "tab_position"; initViews hides the back button when it is 0
   * and shows a Submit button when it is 5.
   */
  public int tabPosition = 0;
  /**
   * Static so the static fragment classes can reach it; initViews replaces it with an empty
   * HashMap, and onRestoreInstanceState may replace it again with the parsed saved map.
   */
  public static Map request;
  /**
   * Set from the restored name field of PoolPassNotesFragment; ImageGridFragment copies it into
   * the title of the first photo.
   */
  public static String currentName;
  /**
   * Registered in onResume for the "finished" and "error" actions and unregistered in onPause, so
   * it gets nothing while the activity is paused.
   */
  public ReceiverDispatcher receiver;
  /**
   * Shown as a non-cancelable spinner while BlackstoneService downloads the pool pass data.
   */
  public ProgressDialog dialog;
  public Context context = null;
  public BlackstoneApp app = null;
  /** The names the form's listeners use for the views, dialog and context above. */
  public ViewPager viewPager;
  public Button nextButton, backButton;
  public ProgressDialog progressDialog;
  public Context appContext;
  public OkHttpClient httpClient = new OkHttpClient();
  /**
   * Always assigned right after request, so both names point to the same map object.
   */
  public static Map requestData;

  @Override
  public final void onSaveInstanceState(Bundle onSaveInstanceState)
  {
    // Jackson turns the map into a JSON string; a null map becomes the text "null", and on a
    // serialization error strMap stays null and null is stored under "params".
    ObjectMapper json = new ObjectMapper();
    String strMap = null;
    try {
      strMap = json.writeValueAsString(request);
      Log.d("PoolPassRequestActivity", "State saved = "+strMap);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }
    // Both keys go into the bundle before super, so they are stored together with the framework's
    // own view state.
    onSaveInstanceState.putString("params",strMap);
    onSaveInstanceState.putInt("tab_position",tabPosition);
    super.onSaveInstanceState(onSaveInstanceState);
  }

  @Override
  public final void onRestoreInstanceState(Bundle state){
    // The framework calls this after onCreate, so a map parsed here replaces the empty map that
    // initViews created during recreation; if parsing fails, that empty map stays.
    String strParams = state.getString("params");
    Map<String, String> map = null;
    ObjectMapper json = new ObjectMapper();
    AppDialogBase reference = new AppDialogBase();
    try {
      // The AppDialogBase instance is passed as the Jackson type reference that sets the result
      // type; the unchecked cast assumes string keys and values.
      map = (Map<String, String>) json.readValue(strParams,reference);
      request = map;
      requestData = request;
      Log.d("PoolPassRequestActivity", "State restored = "+strParams);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }
    // The pager only exists once the views were initialised (permissions granted)
    if (mViewPager != null)
      mViewPager.setCurrentItem(state.getInt("tab_position"));
    super.onRestoreInstanceState(state);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // super.onCreate has to run first so that BaseActivity's base_frame_layout exists before the
    // form is inflated into it.
    super.onCreate(savedInstanceState);
    FrameLayout frame = (FrameLayout) findViewById(R.id.base_frame_layout);
    LayoutInflater inflater = getLayoutInflater();
    inflater.inflate(R.layout.activity_pool_pass_request, frame);
    context = getApplicationContext();
    appContext = context;
    app = (BlackstoneApp) getApplicationContext();

    Log.d("PoolPassRequestActivity", "onCreateView: PoolPassRequestActivity");
    dialog = new ProgressDialog(this);
    progressDialog = dialog;
    // Built here and not in onResume, so the same receiver object is registered and unregistered
    // on each resume and pause.
    receiver = new ReceiverDispatcher(15, this, false);
    // A recreated activity or an app that already holds the pool data skips the download;
    // otherwise the form is not initialised in this method, only the service is started behind a
    // blocking spinner.
    if(savedInstanceState != null || app.hasStatePropertyPool())
      checkPermissionsAndInit(savedInstanceState);
    else {
      dialog.setCancelable(false);
      dialog.setMessage("Initializing...");
      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      dialog.show();
      Context context = getApplicationContext();
      // An explicit service intent whose action "download_pool_pass" tells BlackstoneService what
      // to do; it runs on the application context, not the activity.
      Intent startIntent = new Intent(context, BlackstoneService.class);
      startIntent.setAction("download_pool_pass");
      context.startService(startIntent);
    }

  }

  /**
   * Runtime permissions exist only from API 23, so older devices go directly to initViews.
   * Otherwise there are three outcomes: camera granted leads to initViews; camera missing with the
   * helper's rationale check true leads to the OPEN SETTINGS dialog; camera missing with that
   * check false leads to the OK/Cancel explanation dialog.
   */
  public final void checkPermissionsAndInit(Bundle savedInstanceState){
    ArrayList<String> to_request = new ArrayList<>();
    ArrayList<String> to_explain=new ArrayList<>();
    // Starts true and changes only when the camera permission is missing, so "Camera" goes into
    // to_explain only in that case.
    boolean showDialog = true;
    if (Build.VERSION.SDK_INT >= 23) {
      Log.d("PoolPassRequestActivity", Manifest.permission.CAMERA+" => "+PermissionHelper.checkCameraPermission(this));
      if (PermissionHelper.checkCameraPermission(this) != PackageManager.PERMISSION_GRANTED) {
        to_request.add(Manifest.permission.CAMERA);
        showDialog = PermissionHelper.shouldShowCameraRationale(this);
      }
      // Because of this, a non-empty to_explain always means to_request is non-empty too.
      if(!showDialog)
          to_explain.add("Camera");

      Log.d("PoolPassRequestActivity", to_request.toString());
      Log.d("PoolPassRequestActivity", to_explain.toString());
      if(to_request.size()>0) {
        if(to_explain.size()>0) {
          // OK passes the list of missing permissions to ActionDialogListener with code 6; Cancel
          // goes to PoolPassDialogListener with code 3.
          new AlertDialog.Builder(this).setMessage("This form requires a picture to be submitted. Please  turn on camera access and storage permissions for the Northfield App.")
              .setCancelable(false).setPositiveButton("OK", new ActionDialogListener(this, to_request, 6))
              .setNegativeButton("Cancel", new PoolPassDialogListener(this, 3)).create().show();
        }
        else
          showPermissionDialog(getString(R.string.permission_rationale_text_one), new PoolPassDialogListener(this, 1));
      }
      else {
        initViews(savedInstanceState);
      }
    }
    else{
      initViews(savedInstanceState);
    }
  }

  /**
   * Opens the system settings page of this app, where the user can grant the required permissions,
   * and finishes the activity
   */
  public final void openAppSettings() {
    Intent i = new Intent();
    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    i.setData(Uri.fromParts("package", getPackageName(), null));
    startActivity(i);
    finish();
  }

  /**
   * Shows a non-cancelable AlertDialog with an OPEN SETTINGS button and a Cancel button
   * @param title AlertDialog message text
   * @param Listener handles the OPEN SETTINGS button
   */
  public final void showPermissionDialog(String title, DialogInterface.OnClickListener Listener){
    // Non-cancelable, so the user has to press one of the two buttons; Cancel is always handled by
    // PoolPassDialogListener with code 2.
    new AlertDialog.Builder(this).setMessage(title)
    .setCancelable(false)
    .setPositiveButton("OPEN SETTINGS",Listener)
    .setNegativeButton("Cancel", new PoolPassDialogListener(this, 2))
    .create()
    .show();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    // Only request code 124 is handled here; any other code goes to the superclass unchanged.
    switch (requestCode) {
      case 124: {
        // CAMERA is seeded as GRANTED before the results are copied in, so if the permissions
        // array comes back empty the seeded value stays and the form is initialised.
        Map<String, Integer> perms = new HashMap<String, Integer>();
        // Initial
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        // Fill with results
        for (int i = 0; i < permissions.length; i++)
          perms.put(permissions[i], grantResults[i]);

        if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
          // With a null bundle the back button is hidden and tabPosition keeps its current value.
          initViews(null);
        } else {
          // Permission Denied
          showPermissionDialog(getString(R.string.permission_rationale_text_one), new SwitchDialogClickListener(7,this));
        }
      }
      break;
      default:
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
  }

  @Override
  public final void onPause() {
    // Matches the two registrations made in onResume for the same receiver object.
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Two separate filters register one receiver for the "finished" and "error" local broadcasts.
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("finished"));
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("error"));
  }

  public final void refreshUi(){
    // Posting through runOnUiThread lets callers on other threads ask for the badge update.
    runOnUiThread(new BadgeUpdateRunnable(this));
  }

  /**
   * The single Close button hands finishActivity to ActivityFinishClickListener, which decides
   * whether closing the alert also ends the activity.
   */
  public final void showAlert(String title, String body, boolean finishActivity){
    AlertDialog alert = new AlertDialog.Builder(this).create();
    alert.setTitle(title);
    alert.setMessage(body);
    alert.setButton(AlertDialog.BUTTON_NEUTRAL,"Close",new ActivityFinishClickListener(this,finishActivity));
    alert.show();
  }

  /**
   * Called only after the camera permission check passes, either from checkPermissionsAndInit or
   * from a granted permission result, so mViewPager stays null until then.
   */
  public final void initViews(Bundle savedInstanceState){
    mPagerAdapter = new PoolPassPagerAdapter (w());
    mViewPager = (ViewPager) findViewById(R.id.pool_pass_pager);
    viewPager = mViewPager;
    mViewPager.setAdapter(mPagerAdapter);
    // Keeps pages up to six positions away from the current one attached, so fragment views and
    // their field references survive paging.
    mViewPager.setOffscreenPageLimit(6);
    mViewPager.setOnTouchListener(new ConsumeTouchListener(7));
    mViewPager.setOnPageChangeListener(new PageChangeListener(this,9));
    // The notice stored under "Pool_pass_Request" is shown as an HTML dialog only when it is
    // non-null and non-empty.
    String msg =AppDataUtils.getNoticeBody(getApplicationContext(), "Pool_pass_Request");
    if(msg != null && !msg.isEmpty())
      DialogUtils.showHtmlNotice(this,msg);

    next_button =(Button) findViewById(R.id.pool_pass_next);
    nextButton = next_button;
    next_button.setOnClickListener(new FormNavigationClickListener(this, 0));
    back_button = (Button) findViewById(R.id.pool_pass_back);
    backButton = back_button;
    back_button.setOnClickListener(new FormNavigationClickListener(this, 1));
    // A fresh start always opens on the first page, so back is hidden. A restore sets the buttons
    // for page 0 (Next, colour 0) or page 5 (Submit, accent colour) and leaves the layout defaults
    // for any other page.
    if(savedInstanceState == null)
      back_button.setVisibility(View.GONE);
    else{
      tabPosition = savedInstanceState.getInt("tab_position");
      if(tabPosition == 0) {
        back_button.setVisibility(View.GONE);
        next_button.setText("Next");
        next_button.setBackgroundColor(0);
      }
      else if(tabPosition == 5)
      {
        next_button.setText("Submit");
        next_button.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
      }
    }
    // Resets the shared request on every initialisation; during recreation onRestoreInstanceState
    // runs afterwards and can put the saved map back.
    request = new HashMap<String, String>();
    requestData = request;
  }

  @Override
  public final void onDestroy(){
    // onDestroy also runs on configuration changes, so cache files are cleared whenever this
    // activity instance goes away.
    StorageUtils.clearCacheFiles(getApplicationContext());
    super.onDestroy();
  }

  /**
   * A page whose spinner lists the names returned by AppDataUtils.getStateNames;
   * StateSelectedListener2 handles the selection.
   */
  public static class PoolPassSpinnerFragment extends u_2{
    public String[] spinnerItems = null;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      View rootView = inflater.inflate(R.layout.pool_pass_spinner_fragment, container, false);
      spinnerItems = AppDataUtils.getStateNames(l().getApplicationContext());
      ArrayAdapter<String> stateArrayAdapter = new ArrayAdapter<String>(n(), android.R.layout.simple_spinner_item, spinnerItems);
      stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      Spinner spinner =(Spinner) rootView.findViewById(R.id.pool_pass_state_spinner);
      spinner.setAdapter(stateArrayAdapter);
      spinner.setOnItemSelectedListener(new StateSelectedListener2());
      return rootView;
    }
  }

  /**
   * A page listing the properties loaded by AppDataUtils, with the app's preferred property
   * preselected and scrolled into view.
   */
  public static class PoolPassListFragment extends u_2 {

    public ArrayList<PropertyItem> items = null;
    public CommunityListAdapter listAdapter = null;
    @Override
    public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      Log.d("PoolPassRequestActivity", "createView: PoolPassFragmentOne");
      BlackstoneApp app = (BlackstoneApp) l().getApplicationContext();
      View rootView = inflater.inflate(R.layout.pool_pass_list, container, false);
      ListView listView = (ListView) rootView.findViewById(R.id.pp_list);
      items = AppDataUtils.loadProperties(l().getApplicationContext());
      listAdapter = new CommunityListAdapter(n(), items);
      // An empty string means no preferred property; any other value has to be numeric, or
      // Integer.parseInt throws NumberFormatException.
      String propID = app.getPreferredPropertyList();
      if(!propID.isEmpty())
        listAdapter.selectedId = Integer.parseInt(propID);
      listView.setAdapter(listAdapter);
      listView.setOnItemClickListener(new PoolPassItemClickListener(this));
      // Scroll to the preferred property
      if(!propID.isEmpty() && items != null) {
        for (int i = 0; i < items.size(); i++) {
          if (items.get(i).id == Integer.parseInt(propID)) {
            listView.post(new SmoothScrollRunnable(listView,i));
            break;
          }
        }
      }
      // A saved "selected" value replaces the adapter's selectedPosition, which is separate from
      // the selectedId set from the preference.
      if(savedInstanceState != null)
      {
       this.listAdapter.selectedPosition = savedInstanceState.getInt("selected");
      }
      return rootView;
    }

    @Override
    public final void J(Bundle onSaveInstanceState){
      // Writes the adapter's selectedPosition under "selected", the key that onCreateView reads
      // back.
      Log.d("PoolPassRequestActivity","Saving selected position.. "+this.listAdapter.selectedPosition);
      onSaveInstanceState.putInt("selected",this.listAdapter.selectedPosition);
    }

    @Override
    public final void M(Bundle savedInstanceState){
      E0 = true;
      Log.d("PoolPassRequestActivity","restoring property fragment");
      if(savedInstanceState !=null) {
        if(savedInstanceState.containsKey("selected")) {
          Log.d("PoolPassRequestActivity", "selected position retrieved: " + savedInstanceState.getInt("selected"));
        }
        else
          Log.d("PoolPassRequestActivity","Selected position from adapter: "+ this.listAdapter.selectedPosition);
      }
      else
        Log.d("PoolPassRequestActivity","Selected position from adapter: "+ this.listAdapter.selectedPosition);
    }
  }

  /**
   * A page of four checkboxes whose states are written under the keys c1 to c4 and read back in
   * onCreateView.
   */
  public static class PoolPassCheckboxFragment extends u_2
  {
    public CheckBox checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour;

    @Override
    public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);
      V();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      Log.d("PoolPassRequestActivity", "createView: PoolPassRequestActivity");
      View rootView = inflater.inflate(R.layout.pool_pass_checkboxes, container, false);
      checkBoxOne = (CheckBox) rootView.findViewById(R.id.checkbox_choice_one);
      checkBoxTwo = (CheckBox) rootView.findViewById(R.id.checkbox_choice_two);
      checkBoxThree = (CheckBox) rootView.findViewById(R.id.checkbox_choice_three);
      checkBoxFour = (CheckBox) rootView.findViewById(R.id.checkbox_choice_four);
      if(savedInstanceState != null)
      {
        Log.d("PoolPassRequestActivity","Fragment restored: PoolPassRequestActivity");
        // A key missing from the bundle falls back to false.
        checkBoxOne.setSelected(savedInstanceState.getBoolean("c1",false));
        checkBoxTwo.setSelected(savedInstanceState.getBoolean("c2",false));
        checkBoxThree.setSelected(savedInstanceState.getBoolean("c3",false));
        checkBoxFour.setSelected(savedInstanceState.getBoolean("c4",false));
      }
      return rootView;
    }

    @Override
    public final void J(Bundle onSaveInstanceState){
      Log.e("PoolPassRequestActivity", "Saving fragment data: PoolPassRequestActivity");
      onSaveInstanceState.putBoolean("c1",checkBoxOne.isChecked());
      onSaveInstanceState.putBoolean("c2",checkBoxTwo.isChecked());
      onSaveInstanceState.putBoolean("c3",checkBoxThree.isChecked());
      onSaveInstanceState.putBoolean("c4",checkBoxFour.isChecked());
    }

    @Override
    public final void M(Bundle savedInstanceState){
      E0 = true;
      Log.d("PoolPassRequestActivity","Restoring fragment: PoolPassRequestActivity");

    }
  }

  /**
   * A page with name, phone, email and notes fields, saved and restored under the txt-prefixed
   * keys.
   */
  public static class PoolPassNotesFragment extends u_2
  {
    public EditText notes, name, phone, email;

    @Override
    public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);
      V();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      Log.d("PoolPassRequestActivity", "createView: PoolPassRequestActivity");
      View rootView = inflater.inflate(R.layout.pool_pass_notes_fragment, container, false);

      name = (EditText)rootView.findViewById(R.id.editName);
      phone = (EditText)rootView.findViewById(R.id.editPhone);
      email = (EditText)rootView.findViewById(R.id.editEmail);
      notes = (EditText)rootView.findViewById(R.id.editNotes);

      if(savedInstanceState != null)
      {
        Log.d("PoolPassRequestActivity","Fragment restored: PoolPassRequestActivity");
        notes.setText(savedInstanceState.getString("txtNotes"));
        name.setText(savedInstanceState.getString("txtName"));
        phone.setText(savedInstanceState.getString("txtPhone"));
        email.setText(savedInstanceState.getString("txtEmail"));
        // This is the only place in the shown code that sets currentName, and it happens only when
        // a saved bundle exists.
        currentName = savedInstanceState.getString("txtName");
      }
      return rootView;
    }

    @Override
    public final void J(Bundle onSaveInstanceState){
      Log.e("PoolPassRequestActivity", "Saving fragment data: PoolPassRequestActivity");
      onSaveInstanceState.putString("txtNotes", notes.getText().toString());
      onSaveInstanceState.putString("txtName", name.getText().toString());
      onSaveInstanceState.putString("txtPhone", phone.getText().toString());
      onSaveInstanceState.putString("txtEmail", email.getText().toString());
    }

    @Override
    public final void M(Bundle savedInstanceState){
      E0 = true;
      Log.d("PoolPassRequestActivity","Restoring fragment: PoolPassRequestActivity");

    }
  }

  /**
   * Holds the photos taken with the camera as two parallel lists, fileList for paths and
   * fileTitles for titles. Each capture adds one entry to both lists, so index i of fileTitles is
   * the title of path i.
   */
  public static class ImageGridFragment extends u_2 implements View.OnFocusChangeListener
  {
    public GridView gridView = null;
    public ImageGridAdapter gridAdapter;
    public ArrayList<String> fileList, fileTitles;
    public MultiplexCallback mc;
    public File captureFile;
    public String placeholder = null;


    @Override
    public final void B(Bundle savedInstanceState)
    {
      super.B(savedInstanceState);
      V();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      Log.d("PoolPassRequestActivity", "createView: ImageGridFragment");
      View rootView = inflater.inflate(R.layout.pool_pass_grid, container, false);
      gridView = (GridView) rootView.findViewById(R.id.grid);

      // Needs gridView to be set already, because refreshGridAdapter attaches the new adapter to
      // it.
      refreshGridAdapter();
      mc = new MultiplexCallback(this,new CallbackDispatcher(4,this));

      final Button capture = (Button)rootView.findViewById(R.id.btnCapture);
      capture.setOnClickListener(new ActionClickListener(20,this));
      TextView agreeText = (TextView)rootView.findViewById(R.id.agreeCheckbox);

      if(savedInstanceState != null)
      {
        fileList = savedInstanceState.getStringArrayList("file_list");
        Log.d("PoolPassRequestActivity", "reloading grid items: " + fileList.toString());
        fileTitles = savedInstanceState.getStringArrayList("file_list_titles");
        Log.d("PoolPassRequestActivity", "reloading grid items: " + fileTitles.toString());
      }
      return rootView;
    }

    @Override
    public final void I() {
      E0 = true;
      if(gridView == null)
        return ;

      if(gridAdapter.imagePaths.size() == 0)
        return ;

      // Keep the first image title in sync with the entered name
      if(TextUtils.equals(fileTitles.get(0), currentName) == false)
      {
        fileTitles.remove(0);
        fileTitles.add(0, currentName);
        refreshGridAdapter();
      }
    }

    /**
     * If an adapter exists, the fragment takes over its lists (the same objects); if not, missing
     * lists start out empty. A new adapter is then built over those same lists, so the fragment
     * and the adapter always share one pair of lists.
     */
    public final void refreshGridAdapter() {

      if(gridAdapter != null) {
        fileList = gridAdapter.imagePaths;
        fileTitles = gridAdapter.titles;

      }
      else{
        if(fileList == null) {
          Log.d("PoolPassRequestActivity", " re initing grid items");
          fileList = new ArrayList<>(0);
        }
        if(fileTitles == null)
          fileTitles = new ArrayList<>(0);
      }
      Context context = n();
      ImageGridAdapter adapter = new ImageGridAdapter();
      adapter.context = context;
      adapter.imagePaths = fileList;
      adapter.titles = fileTitles;
      gridAdapter = adapter;
      adapter.registerDataSetObserver(new GridDataObserver(this));
      gridView.setAdapter(gridAdapter);
    }

    /**
     * captureFile is cleared first, so a failed file creation cannot leave an older path behind.
     * The camera starts only when a target file exists, and it gets a content URI whose
     * FileProvider authority must match the provider declared in the manifest. Request code 2 is
     * the one onActivityResult handles.
     */
    public final void dispatchCameraIntent(){
      Intent startCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      File file = null;
      captureFile = null;
      try {
        file = StorageUtils.createPictureFile(n());
        captureFile = file;
      } catch (IOException e) {
        // no file, no capture
      }
      if (file != null) {
        Uri camUri = FileProvider.getUriForFile(l(), "com.cyrarel.blackstonemanagement", file);
        startCamera.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        startActivityForResult(startCamera, 2);
      }
    }

    @Override
    public final void J(Bundle onSaveInstanceState){
      Log.d("PoolPassRequestActivity", "Saving ....PoolPassRequestActivity");

      // The capture path is saved too, so a photo that is taken while the process is recreated can
      // still be found when the camera result arrives.
      onSaveInstanceState.putStringArrayList("file_list", fileList);
      onSaveInstanceState.putStringArrayList("file_list_titles", fileTitles);
      Log.d("PoolPassRequestActivity", fileList.toString());
      Log.d("PoolPassRequestActivity", fileTitles.toString());
      if(captureFile != null)
        onSaveInstanceState.putString("camera_file_path", captureFile.getAbsolutePath());
      if(placeholder != null)
        onSaveInstanceState.putString("photo_title",placeholder);
      // Saves only the text form of the shared map; M reads it back only for logging.
      onSaveInstanceState.putString("request", request.toString());
      Log.d("PoolPassRequestActivity", request.toString());
    }

    @Override
    public final void M(Bundle savedInstanceState){
      E0 = true;
      Log.d("PoolPassRequestActivity","restoring PoolPassRequestActivity fragment");
      if(savedInstanceState != null){
        if(savedInstanceState.containsKey("file_list")) {
          Log.d("PoolPassRequestActivity", "items restored: " + savedInstanceState.getStringArrayList("file_list").toString());
        }
        if(savedInstanceState.containsKey("file_list_titles")) {
          Log.d("PoolPassRequestActivity", "items restored: " + savedInstanceState.getStringArrayList("file_list_titles").toString());
        }
        if(savedInstanceState.containsKey("camera_file_path"))
            captureFile = new File(savedInstanceState.get("camera_file_path").toString());
        if(savedInstanceState.containsKey("photo_title"))
          placeholder = savedInstanceState.get("photo_title").toString();
        if(savedInstanceState.containsKey("request")) {
          Log.d("PoolPassRequestActivity", "restoring request: " + savedInstanceState.getString("request"));
          String strParams = savedInstanceState.getString("request");
        }
      }
    }

    @Override
    public final void U(boolean visible) {
      super.U(visible);
      if (visible) {
        Log.d("PoolPassRequestActivity", "OnFocusChange");
        if(gridView == null)
          return ;

        if(gridAdapter.imagePaths.size() == 0)
          return ;

        Log.d("PoolPassRequestActivity", fileTitles.toString() + ", " + currentName);
        if(TextUtils.equals(fileTitles.get(0), currentName) == false)
        {
          fileTitles.remove(0);
          fileTitles.add(0, currentName);
          refreshGridAdapter();
        }
      }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent resultsIntent) {
      switch(requestCode)
      {
        case 2:
          l();
          if(resultCode == RESULT_OK) {
            Log.d("PoolPassRequestActivity", "Capture returned");
            if(captureFile == null) {
              Log.e("PoolPassRequestActivity", " capturedFile is null");
            }
            else {
              fileList.add(captureFile.getAbsolutePath());
              fileTitles.add(placeholder);
              refreshGridAdapter();

              // The media scanner broadcast makes the new photo file visible to other apps that
              // browse media.
              Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
              Uri contentUri = Uri.fromFile(captureFile);
              mediaScanIntent.setData(contentUri);
              l().sendBroadcast(mediaScanIntent);
            }
          }
          else{
            if(captureFile != null)
              captureFile.delete();
            Log.d("PoolPassRequestActivity", "Result: "+resultCode+", Request: "+requestCode);
          }
          break;
      }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
      Log.d("PoolPassRequestActivity", "OnFocusChange");
      if(gridView == null)
        return ;

      if(gridAdapter.imagePaths.size() == 0)
        return ;


      Log.d("PoolPassRequestActivity", fileTitles.toString() + ", " + currentName);
      if(TextUtils.equals(fileTitles.get(0), currentName) == false)
      {
        fileTitles.remove(0);
        fileTitles.add(0, currentName);
        refreshGridAdapter();
      }

    }
  }

  /**
   * A details page with name, email and phone fields, plus a spinner of pass types read from the
   * "pool_pass_list" JSON in the default shared preferences.
   */
  public static class PoolPassDetailsFragment extends u_2
    {
      public EditText firstName, lastName, email, phone;
      public Button submitButton;
      public LinearLayout linearLayout;

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
      {
        View rootView = inflater.inflate(R.layout.pool_pass_details, container, false);
        this.linearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayoutDetail);

        firstName = (EditText)rootView.findViewById(R.id.pool_pass_first_name);
        lastName = (EditText)rootView.findViewById(R.id.pool_pass_last_name);
        email = (EditText)rootView.findViewById(R.id.pool_pass_email);
        phone = (EditText)rootView.findViewById(R.id.pool_pass_phone);
        submitButton = (Button)rootView.findViewById(R.id.detail_submit_button);


        // If the preference is missing, the spinner is empty. For example,
        // [{"Description":"A"},{"Description":"B"}] gives the entries A and B.
        String jsonPool = PreferenceManager.getDefaultSharedPreferences(l().getApplicationContext()).getString("pool_pass_list",null);
        ArrayList<String> items = new ArrayList<>();
        if(jsonPool != null){
          Log.d("MyUtils",jsonPool);
          try {
            JSONArray Jarray = new JSONArray(jsonPool);
            for (int index = 0; index < Jarray.length(); index++) {
              JSONObject obj = (JSONObject) Jarray.get(index);
              // Each element has to be an object with a "Description" string. A missing key throws
              // JSONException, which stops the loop, and the entries read before it stay in the
              // spinner.
              items.add(obj.getString("Description"));
            }
          } catch (JSONException e) {
            e.printStackTrace();
            Log.e("MyUtils","Improper JSON string");
          }
        }
        else{
          Log.e("MyUtils","No pool pass list");
        }

        String[] pool_pass_drive = items.toArray(new String[items.size()]);
        ArrayAdapter<String> stateArrayAdapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, pool_pass_drive);
        stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner =(Spinner) rootView.findViewById(R.id.detail_spinner);
        spinner.setAdapter(stateArrayAdapter);
        // DeliveryTypeListener gets the fragment itself, so it can reach the fragment's fields
        // when a pass type is picked.
        spinner.setOnItemSelectedListener(new DeliveryTypeListener(PoolPassDetailsFragment.this));

        return rootView;
      }

      @Override
      public final void onActivityResult(final int requestCode, final int resultCode, final Intent resultsIntent) {
        super.onActivityResult(requestCode, resultCode, resultsIntent);
      }
    }
}
