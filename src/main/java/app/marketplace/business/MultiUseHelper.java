package app.marketplace.business;

import X0.l0_2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;

import app.callback.m_2;

import app.api.ApiCallbackHandler;

import app.scanner.tasks.CallbackTask;

import app.util.LogUtil;

import H4.g_2;

import u.p_2;

import x.k_2;
import x.l_2;
import x.n_2;

import x5.b_2;

import y6.a_2;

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
public class MultiUseHelper implements H6.g_2 {

  /**
   * type records which constructor ran, and so what payload and extra hold: 0 activity and
   * business id, 1 lock and channel, 2 app object and cached file, 3 slot table and box, 4 camera
   * handler and lookup, 5 coefficients and field, 6 nothing. Methods cast those fields without
   * checking, so calling a method meant for another type throws ClassCastException.
   */
  public final int type;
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
  public void b() {
    // Type 0 only. The task runs on a new thread, so b() returns before it finishes.
    AddBusinessActivity activity = (AddBusinessActivity) this.payload;
    new Thread(new CallbackTask(activity, 13, (String) this.extra)).start();
  }

  @Override
  public void a(Exception e) {
    Log.e("Image Load Error", "Error loading image from URL: " + e.getMessage());
  }

  public MultiUseHelper(FileChannel channel, FileLock lock) {
    this.type = 1;
    extra = channel;
    payload = lock;
  }

  /**
   * Blocks until the file lock is held. Any failure releases whatever was opened and returns null,
   * so callers must handle null and call releaseLock() after success.
   */
  @Nullable
  public static MultiUseHelper acquireCrossProcessLock(Context context) {
    FileChannel channel = null;
    FileLock lock = null;
    try {
      File lockFile = new File(context.getFilesDir(), "generatefid.lock");

      channel = new RandomAccessFile(lockFile, "rw").getChannel();
      lock = channel.lock();

      return new MultiUseHelper(channel, lock);
    } catch (IOException | Error | OverlappingFileLockException ex) {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex);

      // Check if the lock was acquired and release it.
      if (lock != null) {
        try {
          lock.release();
        } catch (IOException ignored) {
        }
      }

      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ignored) {
        }
      }

      return null;
    }
  }

  public MultiUseHelper(g_2 firebaseApp) {
    this.type = 2;
    this.payload = firebaseApp;
  }

  /**
   * Builds the name once, as "PersistedInstallation." + d() + ".json" in the files directory, then
   * returns the cached File on every later call.
   */
  public File getPersistedFile() {
    if (this.extra == null) {
      synchronized (this) {
        if (this.extra == null) {
          g_2 firebaseApp = (g_2) this.payload;
          firebaseApp.a();
          File filesDir = firebaseApp.a.getFilesDir();

          String str = "PersistedInstallation." +
                  ((g_2) payload).d() +
                  ".json";

          this.extra = new File(filesDir, str);
        }
      }
    }

    return (File) this.extra;
  }

  /**
   * A missing file, read error or bad JSON leaves json empty, so every field falls back to its
   * default: null strings, status 0 and times 0.
   */
  public b_2 readPersistedInstallation() {
    long tokenCreationEpochInSecs;
    long expiresInSecs;
    String fisError;
    JSONObject json = new JSONObject();
    ByteArrayOutputStream output = new ByteArrayOutputStream();

    try (FileInputStream fis = new FileInputStream(getPersistedFile())) {
      // Reads in 16 KiB chunks. Parsing happens only once read() reports end of stream.
      byte[] buffer = new byte[0x4000];

      do {
        int read = fis.read(buffer, 0, buffer.length);

        if (read < 0) {
          json = new JSONObject(output.toString());
          break;
        }

        output.write(buffer, 0, read);
      } while (true);
    } catch (IOException | JSONException ignored) {
    }

    String fid = json.optString("Fid", null);
    int status = json.optInt("Status", 0);
    String authToken = json.optString("AuthToken", null);
    String refreshToken = json.optString("RefreshToken", null);
    tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0);
    expiresInSecs = json.optLong("ExpiresInSecs", 0);
    fisError = json.optString("FisError", null);

    x5.a_2 builder = new x5.a_2();
    builder.f = 0;
    builder.b(1);
    builder.e = 0;
    builder.a = fid;
    // status is used as an array index, so a stored value outside that array's range throws here.
    builder.b(p_2.n(5)[status]);
    builder.c = authToken;
    builder.d = refreshToken;
    builder.f = tokenCreationEpochInSecs;
    builder.e = expiresInSecs;
    builder.g = fisError;

    return builder.a();
  }

  /**
   * Writes a temp file in the same directory and renames it over the target, so readers never see
   * a half-written file. Any JSON or IO failure is dropped silently.
   */
  public void writePersistedInstallation(b_2 installationEntry) {
    try {
      JSONObject json = new JSONObject();
      json.put("Fid", installationEntry.a);
      json.put("Status", p_2.k(installationEntry.b));
      json.put("AuthToken", installationEntry.c);
      json.put("RefreshToken", installationEntry.d);
      json.put("TokenCreationEpochInSecs", installationEntry.f);
      json.put("ExpiresInSecs", installationEntry.e);
      json.put("FisError", installationEntry.g);
      g_2 firebaseApp = (g_2) payload;
      firebaseApp.a();
      File tempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.a.getFilesDir());
      FileOutputStream outputStream = new FileOutputStream(tempFile);
      outputStream.write(json.toString().getBytes("UTF-8"));
      outputStream.close();
      if (!tempFile.renameTo(getPersistedFile())) {
        throw new IOException("unable to rename the tmpfile to PersistedInstallation");
      }
    } catch (JSONException | IOException ignored) {
    }
  }

  /**
   * Type 1 only. The lock is released before its channel is closed.
   */
  public void releaseLock() {
    try {
      ((FileLock) payload).release();
      ((FileChannel) extra).close();
    } catch (IOException ex) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
    }
  }

  /**
   * Adds the negated coefficients. For example 5 becomes 924, and 0 becomes 0 because 929 % 929 is
   * 0. Polynomials over different fields throw.
   */
  public MultiUseHelper subtract(MultiUseHelper that) {
    if (!((a_2) extra).equals(that.extra)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }
    if (that.isZero()) {
      return this;
    }

    int[] coefficients = (int[]) that.payload;
    int length = coefficients.length;

    int[] negativeCoefficients = new int[length];
    for (int i = 0; i < length; i++) {
      int coefficient = coefficients[i];
      // Additive inverse modulo 929.
      negativeCoefficients[i] = (929 - coefficient) % 929;
    }
    return add(new MultiUseHelper((a_2) that.extra, negativeCoefficients));
  }

  /**
   * Copies the box's five fields into a new box and calls a() on the copy, leaving the argument
   * untouched. There is one slot per index from h to i inclusive, so h=3 and i=10 give 8 slots.
   */
  public MultiUseHelper(x6.b_2 boundingBox) {
    this.type = 3;

    x6.b_2 boxCopy = new x6.b_2();
    k6.b_2 matrix = boundingBox.a;
    m_2 topLeft = boundingBox.b;
    m_2 bottomLeft = boundingBox.c;
    m_2 topRight = boundingBox.d;
    m_2 bottomRight = boundingBox.e;
    boxCopy.a = matrix;
    boxCopy.b = topLeft;
    boxCopy.c = bottomLeft;
    boxCopy.d = topRight;
    boxCopy.e = bottomRight;
    boxCopy.a();

    this.extra = boxCopy;
    this.payload = new l0_2[boundingBox.i - boundingBox.h + 1];
  }

  /**
   * Index h maps to slot 0.
   */
  public int toOffsetIndex(int i) {
    return i - ((x6.b_2) extra).h;
  }

  /**
   * The index must lie within h..i, because the first lookup is not range-checked. After that it
   * searches outward up to 4 slots away, trying below before above at each distance: -1, +1, -2,
   * +2 and so on. Returns null if nothing is found.
   */
  public l0_2 findNearestEntry(int index) {
    int offset = toOffsetIndex(index);
    l0_2[] entries = (l0_2[]) payload;

    l0_2 entry = entries[offset];
    if (entry != null) {
      return entry;
    }

    for (int i = 1; i < 5; i++) {
      int j = toOffsetIndex(index) - i;

      if (j >= 0) {
        entry = entries[j];
        if (entry != null) {
          return entry;
        }
      }

      j = toOffsetIndex(index) + i;

      if (j < entries.length) {
        entry = entries[j];
        if (entry != null) {
          return entry;
        }
      }
    }

    return null;
  }

  /**
   * extra holds the n_2 lookup result, which may be null. The camera id is kept as the handler's
   * target for later size checks.
   */
  public MultiUseHelper(String cameraId) {
    this.type = 4;

    this.extra = (n_2)
            k_2.a.b(n_2.class);

    this.payload = new ApiCallbackHandler(18, cameraId);
  }

  /**
   * Adds device-specific sizes first, then removes the excluded ones. The input array is never
   * modified, and the result may be empty.
   */
  @NonNull
  public Size[] excludeProblematicSizes(@NonNull Size[] sizes, int format) {
    List<Size> sizeList = new ArrayList<>(Arrays.asList(sizes));

    if ((n_2) extra != null) {

      Size[] extras;

      if (format == ImageFormat.PRIVATE
              && "motorola".equalsIgnoreCase(Build.BRAND)
              && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
        extras = new Size[] {
                new Size(1920, 1080),
                new Size(1440, 1080),
                new Size(1280, 720),
                new Size(960, 720),
                new Size(864, 480),
                new Size(720, 480)
        };
      } else {
        extras = new Size[0];
      }

      if (extras.length > 0) {
        sizeList.addAll(Arrays.asList(extras));
      }
    }

    ApiCallbackHandler container = (ApiCallbackHandler) this.payload;
    List<Size> excludedSizes;

    // With no l_2 lookup result, nothing is excluded.
    if ((l_2) k_2.a.b(l_2.class) == null) {
      excludedSizes = new ArrayList<>();
    } else {
      String brand = Build.BRAND;
      String cameraId = (String) container.target;

      if ("OnePlus".equalsIgnoreCase(brand)
              && ("OnePlus6".equalsIgnoreCase(Build.DEVICE) || "OnePlus6T".equalsIgnoreCase(Build.DEVICE))) {
        excludedSizes = new ArrayList<>();
        if (cameraId.equals("0") && format == ImageFormat.JPEG) {
          excludedSizes.add(new Size(4160, 3120));
          excludedSizes.add(new Size(4000, 3000));
        }
      } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
        excludedSizes = new ArrayList<>();
        if (cameraId.equals("0")
                && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
          excludedSizes.add(new Size(720, 720));
          excludedSizes.add(new Size(400, 400));
        }
      } else if (l_2.b()) {
        excludedSizes = new ArrayList<>();
        if (cameraId.equals("0")) {
          if (format == ImageFormat.PRIVATE) {
            excludedSizes.add(new Size(4128, 3096));
            excludedSizes.add(new Size(4128, 2322));
            excludedSizes.add(new Size(3088, 3088));
            excludedSizes.add(new Size(3264, 2448));
            excludedSizes.add(new Size(3264, 1836));
            excludedSizes.add(new Size(2048, 1536));
            excludedSizes.add(new Size(2048, 1152));
            excludedSizes.add(new Size(1920, 1080));
          } else if (format == ImageFormat.YUV_420_888) {
            excludedSizes.add(new Size(4128, 2322));
            excludedSizes.add(new Size(3088, 3088));
            excludedSizes.add(new Size(3264, 2448));
            excludedSizes.add(new Size(3264, 1836));
            excludedSizes.add(new Size(2048, 1536));
            excludedSizes.add(new Size(2048, 1152));
            excludedSizes.add(new Size(1920, 1080));
          }
        } else if (cameraId.equals("1")
                && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
          excludedSizes.add(new Size(3264, 2448));
          excludedSizes.add(new Size(3264, 1836));
          excludedSizes.add(new Size(2448, 2448));
          excludedSizes.add(new Size(1920, 1920));
          excludedSizes.add(new Size(2048, 1536));
          excludedSizes.add(new Size(2048, 1152));
          excludedSizes.add(new Size(1920, 1080));
        }
      } else if (!l_2.a()) {
        LogUtil.warn(
                "ExcludedSupportedSizesQuirk",
                "Cannot retrieve list of supported sizes to exclude on this device.");
        excludedSizes = Collections.emptyList();
      } else {
        excludedSizes = new ArrayList<>();
        if (cameraId.equals("0")) {
          if (format == ImageFormat.PRIVATE) {
            excludedSizes.add(new Size(4128, 3096));
            excludedSizes.add(new Size(4128, 2322));
            excludedSizes.add(new Size(3088, 3088));
            excludedSizes.add(new Size(3264, 2448));
            excludedSizes.add(new Size(3264, 1836));
            excludedSizes.add(new Size(2048, 1536));
            excludedSizes.add(new Size(2048, 1152));
            excludedSizes.add(new Size(1920, 1080));
          } else if (format == ImageFormat.YUV_420_888) {
            excludedSizes.add(new Size(2048, 1536));
            excludedSizes.add(new Size(2048, 1152));
            excludedSizes.add(new Size(1920, 1080));
          }
        } else if (cameraId.equals("1")
                && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
          excludedSizes.add(new Size(2576, 1932));
          excludedSizes.add(new Size(2560, 1440));
          excludedSizes.add(new Size(1920, 1920));
          excludedSizes.add(new Size(2048, 1536));
          excludedSizes.add(new Size(2048, 1152));
          excludedSizes.add(new Size(1920, 1080));
        }
      }
    }

    if (!excludedSizes.isEmpty()) {
      // Size equality compares width and height, so every matching entry is removed, including any
      // added above.
      sizeList.removeAll(excludedSizes);
    }

    if (sizeList.isEmpty()) {
      LogUtil.warn(
              "OutputSizesCorrector",
              "Sizes array becomes empty after excluding problematic output sizes.");
    }

    return sizeList.toArray(new Size[0]);
  }

  /**
   * Coefficients run from highest degree to lowest. Leading zeros are stripped, so {0,0,3,1}
   * becomes {3,1} and an all-zero array becomes {0}. An empty array throws. With no leading zero,
   * the caller's array is kept as is, not copied.
   */
  public MultiUseHelper(a_2 field, int[] coefficients) {
    this.type = 5;

    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    extra = field;
    int length = coefficients.length;
    if (length > 1 && coefficients[0] == 0) {
      int firstNonZero = 1;
      while (firstNonZero < length && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == length) {
        payload = new int[] {0};
      } else {
        payload = new int[length - firstNonZero];
        System.arraycopy(coefficients,
                firstNonZero,
                payload,
                0,
                length - firstNonZero);
      }
    } else {
      payload = coefficients;
    }
  }

  /**
   * The zero polynomial {0} has degree 0.
   */
  public int getDegree() {
    return ((int[]) payload).length - 1;
  }

  /**
   * coefficientFromEnd(0) is the constant term.
   */
  public int coefficientFromEnd(int degree) {
    return ((int[]) payload)[getDegree() - degree];
  }

  /**
   * This relies on the constructor's normalisation: only {0} can start with 0.
   */
  public boolean isZero() {
    return ((int[]) payload)[0] == 0;
  }

  /**
   * Horner-style loop. Each step folds the next coefficient into the result with field.c and then
   * field.a. a=0 short-cuts to the constant term, and a=1 just folds all coefficients with
   * field.a.
   */
  public int evaluate(int a) {
    if (a == 0) {
      return coefficientFromEnd(0);
    }
    int[] coefficients = (int[]) payload;
    int size = coefficients.length;
    a_2 field = (a_2) extra;
    if (a == 1) {
      int result = 0;
      for (int coefficient : coefficients) {
        result = field.a(result, coefficient);
      }
      return result;
    }
    int result = coefficients[0];
    for (int i = 1; i < size; i++) {
      result = field.a(field.c(a, result), coefficients[i]);
    }
    return result;
  }

  /**
   * Low-degree ends are aligned. With lengths 4 and 2, lengthDiff is 2, the first 2 coefficients
   * are copied and the last 2 are combined. When one side is zero, the other operand itself is
   * returned.
   */
  public MultiUseHelper add(MultiUseHelper that) {
    if (!((a_2) extra).equals(that.extra)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }
    if (isZero()) {
      return that;
    }
    if (that.isZero()) {
      return this;
    }

    int[] smallerCoefficients = (int[]) payload;
    int[] largerCoefficients = (int[]) that.payload;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = ((a_2) extra).a(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
    }

    return new MultiUseHelper((a_2) extra, sumDiff);
  }

  public MultiUseHelper scale(int scalar) {
    a_2 field = (a_2) extra;

    // Returns the field's shared c instance rather than a new polynomial.
    if (scalar == 0) {
      return ((a_2) extra).c;
    }
    if (scalar == 1) {
      return this;
    }

    int[] coefficients = (int[]) payload;
    int size = coefficients.length;
    int[] product = new int[size];
    for (int i = 0; i < size; i++) {
      product[i] = field.c(coefficients[i], scalar);
    }
    return new MultiUseHelper(field, product);
  }

  /**
   * The product has aLength + bLength - 1 coefficients, so lengths 3 and 2 give 4. Each pair i, j
   * accumulates into slot i + j.
   */
  public MultiUseHelper multiply(MultiUseHelper that) {
    if (!((a_2) extra).equals(that.extra)) {
      throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    a_2 fieldA = (a_2) extra;

    if (isZero() || that.isZero()) {
      return ((a_2) extra).c;
    }
    int[] aCoefficients = (int[]) payload;
    int aLength = aCoefficients.length;
    int[] bCoefficients = (int[]) that.payload;
    int bLength = bCoefficients.length;
    int[] product = new int[aLength + bLength - 1];
    for (int i = 0; i < aLength; i++) {
      int coeffA = aCoefficients[i];
      for (int j = 0; j < bLength; j++) {
        product[i + j] =
                fieldA.a(
                        product[i + j], fieldA.c(coeffA, bCoefficients[j]));
      }
    }
    return new MultiUseHelper(fieldA, product);
  }

  @NonNull
  @Override
  public String toString() {
    switch (type) {
      case 3: {
        Formatter formatter = new Formatter();
        int index = 0;
        // The printed index is the slot offset, not the absolute index. h prints as 0.
        for (l0_2 entry : (l0_2[]) this.payload) {
          if (entry == null) {
            formatter.format("%3d:    |   %n", index++);
          } else {
            formatter.format("%3d: %3d|%3d%n", index++, entry.f, entry.e);
          }
        }
        String result = formatter.toString();
        formatter.close();
        return result;
      }
      case 5: {
        // Terms print from highest degree down, and a coefficient of 1 is omitted except on the
        // constant term: {1,0,5} prints "x^2 + 5". The zero polynomial prints as an empty string.
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
          int coefficient = coefficientFromEnd(degree);
          if (coefficient != 0) {
            if (coefficient < 0) {
              result.append(" - ");
              coefficient = -coefficient;
            } else {
              if (result.length() > 0) {
                result.append(" + ");
              }
            }
            if (degree == 0 || coefficient != 1) {
              result.append(coefficient);
            }
            if (degree != 0) {
              if (degree == 1) {
                result.append('x');
              } else {
                result.append("x^");
                result.append(degree);
              }
            }
          }
        }
        return result.toString();
      }
      default:
        return super.toString();
    }
  }
}
