/*
 * Builds a centred vertical layout in code, with a hidden image above a spinner. setImageUrl shows
 * the image and loads it with Glide, or hides it again for an empty url.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.syvetor.business.R;

/**
 * Loading dialog: a spinner under an optional picture loaded from a url.
 */
public class LoadingV2Dialog extends Dialog {

    private final ImageView imageView;

    public LoadingV2Dialog(Activity activity) {
        super(activity, R.style.customDialog);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        imageView = new ImageView(activity);
        // Hidden until a url is set, so the dialog first shows the spinner alone.
        imageView.setVisibility(View.GONE);
        content.addView(imageView);
        content.addView(new ProgressBar(activity));
        setContentView(content);
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Glide loads asynchronously into the view; a later call targets the same view, so the
        // newest url wins.
        Glide.with(getContext()).load(url).into(imageView);
    }
}
