/*
 * Holds one banner page: an image path, a type number and an optional cover path.
 */
package com.example.common.banner;

public class BannerData  {

    private String imagePath;
    /**
     * The one-argument constructor keeps type 1 and leaves cover null.
     */
    private int type = 1;
    private String cover;

    public BannerData(String imagePath) {
        this.imagePath = imagePath;
    }
    public BannerData(String imagePath,int type,String cover) {
        this.imagePath = imagePath;
        this.type = type;
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCover() {
        return cover;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


}
