// Replacement of ImagePicker (com.lzy.imagepicker) for this app, not served here: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** An image on the device: its file path and what the media store says of it. Equal by path. */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    /** When it was added, in milliseconds. */
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "ImageItem{" + path + "}";
    }
}
