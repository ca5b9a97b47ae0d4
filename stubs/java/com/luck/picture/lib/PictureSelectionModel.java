/*
 * Replacement for PictureSelector (com.luck.picture.lib), which no registry serves: the settings of
 * one pick. forResult starts the system's image picker (ACTION_GET_CONTENT, image/*) or camera
 * (ACTION_IMAGE_CAPTURE, which answers with its picture as the "data" bitmap); the answer
 * is copied into the cache dir, then cropped (centred, to the aspect ratio) and compressed (longer
 * side at most 1280 px, in the image format) when asked for. Files under minimumCompressSize KB
 * are not re-encoded unless cropped.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final int MAX_SIDE = 1280;
    /** The settings of the pick whose answer obtainMultipleResult reads. */
    static PictureSelectionModel last;

    private final Activity activity;
    private final boolean camera;
    private int selectionMode = 1;
    private int maxSelectNum = 9;
    private List<LocalMedia> selected = new ArrayList<>();
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;
    private int minimumCompressSize;
    private String imageFormat = ".jpg";

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Images picked before: they stay in the answer, ahead of the new ones. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selected = selected;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kilobytes) {
        minimumCompressSize = kilobytes;
        return this;
    }

    /** ".png" or ".jpg": the format compressed copies are written in. */
    public PictureSelectionModel imageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    /** The crop has no screen here, so how that screen would look changes nothing. */
    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    /** The crop has no screen here, so how that screen would look changes nothing. */
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /** The crop has no screen here, so how that screen would look changes nothing. */
    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    /** The crop has no screen here, so how that screen would look changes nothing. */
    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public void forResult(int requestCode) {
        last = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit() > 1);
        activity.startActivityForResult(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : intent, requestCode);
    }

    private int limit() {
        return selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
    }

    /** Earlier picks, then the new ones; the oldest are dropped beyond the limit. */
    List<LocalMedia> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (!camera) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>(selected);
        try {
            List<String> paths = new ArrayList<>();
            if (camera) {
                paths.add(write((Bitmap) data.getExtras().get("data"), "taken", PictureMimeType.PNG));
            }
            for (Uri uri : uris) {
                paths.add(copy(uri).getPath());
            }
            for (String path : paths) {
                result.add(new LocalMedia(path, compress ? compressed(path) : null));
            }
        } catch (IOException e) {
            throw new IllegalStateException("the picked image can't be read", e);
        }
        return new ArrayList<>(result.subList(Math.max(0, result.size() - limit()), result.size()));
    }

    private File copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = File.createTempFile("picked", extension == null ? null : "." + extension, activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }

    private String compressed(String path) throws IOException {
        if (!enableCrop && new File(path).length() < minimumCompressSize * 1024L) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (enableCrop) {
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectRatioX / aspectRatioY);
            int height = width * aspectRatioY / aspectRatioX;
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        return write(bitmap, "compressed", imageFormat);
    }

    private String write(Bitmap bitmap, String prefix, String format) throws IOException {
        File file = File.createTempFile(prefix, format, activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(PictureMimeType.PNG.equals(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
