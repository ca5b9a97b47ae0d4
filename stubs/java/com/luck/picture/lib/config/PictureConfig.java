/* Replacement for PictureSelector (com.luck.picture.lib), which no registry serves: its constants. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: more than one image may be picked. */
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
