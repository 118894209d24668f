package com.zenmevan.widgets.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixleto.common.R;
import com.ixleto.common.widget.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Round avatar of the old screens: the program's {@link CircleImage}, loading its picture through
 * the program's image loader, or showing a person's name when there is no picture.
 */
public class SYNCCircleImageView extends CircleImage {

    public SYNCCircleImageView(Context context) {
        super(context);
    }

    public SYNCCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageFromURL(String url) {
        new cn.belmeria.android.base.imageloader.ImageLoader(getContext())
                .displayImage(url, R.drawable.icon_default_photo, this);
    }

    /**
     * Shows userName (a few characters) on a coloured disc; options (null: cache in memory and
     * on disk) load url over it when url gives a picture.
     */
    public void loadImageFromURLWithUserName(Context context, String url, DisplayImageOptions options, String userName) {
        BitmapDrawable nameImage = new BitmapDrawable(context.getResources(), drawName(userName));
        setImageDrawable(nameImage);
        if (TextUtils.isEmpty(url) || url.endsWith("/")) {
            return;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (options != null) {
            builder.cloneFrom(options);
        }
        // The program's loader sets up the shared Universal Image Loader on first use.
        new cn.belmeria.android.base.imageloader.ImageLoader(context);
        ImageLoader.getInstance().displayImage(url, this, builder.showImageOnLoading(nameImage)
                .showImageOnFail(nameImage).showImageForEmptyUri(nameImage).build());
    }

    /** Shows a portrait the caller already has (nothing changes for null). */
    public void setPortrait(Bitmap portrait) {
        if (portrait != null) {
            setImageBitmap(portrait);
        }
    }

    private Bitmap drawName(String userName) {
        int size = getResources().getDisplayMetrics().densityDpi / 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#5AA9E6"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3f);
        String text = userName == null ? "" : userName;
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
