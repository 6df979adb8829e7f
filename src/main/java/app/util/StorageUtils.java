/*
 * Manages image files in app storage. It creates timestamped JPEG temp files, either in a private
 * app directory or under external pictures, copies content-URI data into a new file, and empties
 * the private directory. createImageFile and copyUriToFile create files in the same getDir
 * directory, named after the files directory, that clearCacheFiles empties, so clearing removes
 * files they made.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import logging.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class StorageUtils {
   public static void clearCacheFiles(Context context) {
      File dir = context.getDir(context.getFilesDir().getName(), 0);
      if (dir.isDirectory()) {
         String[] names = dir.list();
         // list returns null when the directory cannot be read, and then nothing is deleted.
         if (names != null) {
            int index = 0;

            for (int count = names.length; index < count; index++) {
               // File.delete returns false instead of throwing, so subdirectories that still hold
               // files and any undeletable entry stay behind silently.
               new File(dir, names[index]).delete();
            }
         }
      }
   }

   public static File copyUriToFile(Context context, Uri uri) {
      File file;
      try {
         // Returns null when the target file cannot be created or the content cannot be copied into it.
         file = createImageFile(context);
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }

      Throwable error;
      try {
         // The whole content is held in memory before anything is written. Reads are 10240 bytes
         // at most, so a 25000-byte image takes reads of 10240, 10240 and 4520, then one write.
         InputStream input = context.getContentResolver().openInputStream(uri);
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         byte[] chunk = new byte[10240];

         while (true) {
            int read = input.read(chunk, 0, 10240);
            if (read == -1) {
               break;
            }

            buffer.write(chunk, 0, read);
         }

         input.close();
         buffer.flush();
         byte[] data = buffer.toByteArray();
         // The write goes through the content resolver, using a file URI for the temp file created
         // above.
         OutputStream output = context.getContentResolver().openOutputStream(Uri.fromFile(file));
         output.write(data);
         output.flush();
         output.close();
         return file;
      } catch (FileNotFoundException e) {
         error = e;
      } catch (IOException e) {
         error = e;
      }

      // A read or write failure is printed and the partly written file deleted.
      error.printStackTrace();
      file.delete();
      return null;
   }

   public static File createImageFile(Context context) throws IOException {
      // The prefix is "JPEG_", the current time as yyyyMMdd_HHmmss and "_", joined by
      // LogHelper.of. createTempFile adds a random part before ".jpg", so calls within the same
      // second still get distinct names.
      File file = File.createTempFile(
         LogHelper.of("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "_"),
         ".jpg",
         context.getDir(context.getFilesDir().getName(), 0)
      );
      StringBuilder message = new StringBuilder("Camera file:");
      message.append(file.getAbsolutePath());
      Log.e("StorageUtils", message.toString());
      return file;
   }

   public static File createPictureFile(Context context) throws IOException {
      String prefix = LogHelper.of("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "_");
      File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      File dir = new File(LogHelper.appendAndBuild(new StringBuilder().append(picturesDir.getAbsolutePath()),
         File.separator, "acmeliving"));
      // mkdir creates only the last directory level. The folder is reused when it already exists.
      if (!dir.exists()) {
         dir.mkdir();
      }

      File file = File.createTempFile(prefix, ".jpg", dir);
      StringBuilder message = new StringBuilder("Camera file:");
      message.append(file.getAbsolutePath());
      Log.e("StorageUtils", message.toString());
      return file;
   }
}
