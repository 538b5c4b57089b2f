/*
 * Holds one string, facePhoto, behind a getter and setter, with no validation.
 */
package com.beltavia.client.data.auth;

public class AuthImgUrlBean {

    private String facePhoto;

    public String getFacePhoto() {
        return facePhoto;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }
}
