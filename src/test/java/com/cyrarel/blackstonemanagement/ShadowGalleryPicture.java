package com.cyrarel.blackstonemanagement;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's reading of a gallery picture: Robolectric's own answers every picture with a blank placeholder, where Android decodes
 * the picture the URI names.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowGalleryPicture {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
