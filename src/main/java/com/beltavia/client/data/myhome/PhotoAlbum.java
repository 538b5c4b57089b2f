/*
 * A describe text and an imgUrl that can be passed between Android components as a Parcelable,
 * through the parcel constructor, writeToParcel and CREATOR.
 */
package com.beltavia.client.data.myhome;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoAlbum implements Parcelable {

    private String describe;
    private String imgUrl;

    public PhotoAlbum() {
    }

    /**
     * Reads in the same order writeToParcel writes, describe then imgUrl; changing either side's
     * order alone would swap the two values.
     */
    protected PhotoAlbum(Parcel in) {
        describe = in.readString();
        imgUrl = in.readString();
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(describe);
        dest.writeString(imgUrl);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild PhotoAlbum objects and arrays from a
     * Parcel.
     */
    public static final Creator<PhotoAlbum> CREATOR = new Creator<PhotoAlbum>() {
        @Override
        public PhotoAlbum createFromParcel(Parcel in) {
            return new PhotoAlbum(in);
        }

        @Override
        public PhotoAlbum[] newArray(int size) {
            return new PhotoAlbum[size];
        }
    };
}
