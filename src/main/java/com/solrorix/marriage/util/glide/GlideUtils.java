/*
 * Loads an image into an ImageView through Glide, either from a URL or from a drawable resource,
 * with its corners rounded by radius pixels.
 */
package com.solrorix.marriage.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with rounded corners through Glide.
 */
public class GlideUtils {

    /**
     * Loads url; placeholderRes shows while loading and on error.
     */
    public static void loadRoundImage(Context context, String url, int placeholderRes, ImageView imageView,
                                      int radius) {
        // Glide.with(context) ties the request to the context's lifecycle; the same drawable is
        // used as placeholder and error image, so a failed load keeps it showing.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                        .placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        // This overload sets no placeholder or error image, so the view shows nothing until the
        // resource is decoded.
        Glide.with(context).load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
