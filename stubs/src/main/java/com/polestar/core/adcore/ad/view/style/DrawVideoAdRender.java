/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the container of a full-screen (draw) video ad, with its button colours. */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawVideoAdRender implements AdRender {
    private final Context context;
    private final FrameLayout root;
    private int[] buttonColors;
    private int buttonTextColor;

    public DrawVideoAdRender(Context context, ViewGroup container) {
        this.context = context;
        root = new FrameLayout(context);
        if (container != null) {
            container.addView(root);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        return (T) root;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setButtonColors(int[] colors) {
        this.buttonColors = colors;
    }

    public int[] getButtonColors() {
        return buttonColors;
    }

    public void setButtonTextColor(int color) {
        this.buttonTextColor = color;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }
}
