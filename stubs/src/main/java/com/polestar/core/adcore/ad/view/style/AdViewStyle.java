/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the style a native ad is drawn in. */
package com.polestar.core.adcore.ad.view.style;

public class AdViewStyle {
    private int style;

    public AdViewStyle() {
    }

    public AdViewStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
