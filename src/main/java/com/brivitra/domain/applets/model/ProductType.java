/*
 * Carries the numeric applet code the service uses to look up this product's store item and
 * merchant token.
 */
package com.brivitra.domain.applets.model;

/**
 * 商户开通的小程序产品
 */
public enum ProductType {
    /** 景区租借小程序 */
    SCENIC_APPLET(14);

    private final int applet;

    ProductType(int applet) {
        this.applet = applet;
    }

    public int getApplet() {
        return applet;
    }
}
