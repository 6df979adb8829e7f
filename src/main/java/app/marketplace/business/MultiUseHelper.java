/*
 * Picasso image-load callback tied to AddBusinessActivity. When the image loads, it starts a new
 * thread running a CallbackTask built from the activity, code 13 and the business id. On failure
 * it only logs the exception message.
 */
package app.marketplace.business;


import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;



import app.scanner.tasks.CallbackTask;
import com.squareup.picasso.Callback;







import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Multi-purpose holder whose behaviour is chosen by {@link #type}. */
public class MultiUseHelper implements Callback {

  /**
   * type records which constructor ran, and so what payload and extra hold: 0 activity and
   * business id, 6 nothing.
   */
  public final int type;
  /**
   * Both stay null after the no-argument constructor; onSuccess reads them through unchecked
   * casts, so payload must be an AddBusinessActivity and extra a String or null.
   */
  public Object payload;
  public Object extra;

  public MultiUseHelper() {
    this.type = 6;
  }

  public MultiUseHelper(AddBusinessActivity addBusinessActivity, String businessId) {
    this.type = 0;
    this.payload = addBusinessActivity;
    extra = businessId;
  }

  @Override
  public void onSuccess() {
    // type is not checked here, so a type-6 instance passes a null activity into the task.
    AddBusinessActivity activity = (AddBusinessActivity) this.payload;
    // The CallbackTask runs on a new thread rather than on the thread delivering this callback,
    // which for Picasso is the main thread.
    new Thread(new CallbackTask(activity, 13, (String) this.extra)).start();
  }

  @Override
  public void onError(Exception e) {
    Log.e("Image Load Error", "Error loading image from URL: " + e.getMessage());
  }
}
