/* Replacement for PictureSelector (com.luck.picture.lib), which no registry serves: media kinds and formats. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
