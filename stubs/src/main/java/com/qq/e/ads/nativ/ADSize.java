/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): the size a template ad is asked in. */
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
