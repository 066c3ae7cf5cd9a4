package com.valsato.handball.moudule.certificate.entity;

/**
 * A certificate's image: its url, the holder's name, the image's own width (imgW) and the box
 * (x, y, w, h in the image's pixels) that the name is drawn into.
 */
public class CertificateEntity {

    private String url;
    private String name;
    private int imgW;
    /**
     * x, y, w and h are in the image's own pixels; scale them by shown width / imgW, e.g. imgW 750
     * shown 375 wide halves each.
     */
    private int x;
    private int y;
    private int w;
    private int h;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
