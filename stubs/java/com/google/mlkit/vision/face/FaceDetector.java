package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's face detector. It finds at most one face by a plain rule on the pixels:
 * the box around the skin-toned pixels (red above green above blue, red bright), when that box is
 * at least the smallest face size wide. Eyes count as open. Camera frames without a bitmap give no
 * face.
 */
public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            Rect box = skinBox(bitmap);
            if (box != null && box.width() >= options.minFaceSize * bitmap.getWidth()) {
                faces.add(new Face(box, 0.9f, 0.9f));
            }
        }
        return Tasks.forResult(faces);
    }

    static boolean isSkin(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        return r > 95 && g > 40 && b > 20 && r > g && g > b && r - b > 15;
    }

    private static Rect skinBox(Bitmap bitmap) {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = -1;
        int bottom = -1;
        int step = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 100);
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                if (isSkin(bitmap.getPixel(x, y))) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + step);
                    bottom = Math.max(bottom, y + step);
                }
            }
        }
        return right < 0 ? null : new Rect(left, top, Math.min(right, bitmap.getWidth()), Math.min(bottom, bitmap.getHeight()));
    }

    public void close() {
    }
}
