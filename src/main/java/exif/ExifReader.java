package exif;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads a tag of a photo's EXIF data as a number, or the given default. */
public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public int getAttributeInt(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
