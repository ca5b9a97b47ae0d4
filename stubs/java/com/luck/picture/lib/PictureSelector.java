/*
 * Replacement for PictureSelector (com.luck.picture.lib), which no registry serves: picking goes
 * through the system's image picker or camera; obtainMultipleResult turns what it returns into files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The app picks images only (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The images of the last forResult's answer, after its crop and compress settings. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.last.obtainResult(data);
    }
}
