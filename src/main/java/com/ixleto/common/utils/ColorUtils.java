/*
 * Resolves a color resource id to its int value through the context's resources.
 */
package com.ixleto.common.utils;

import android.content.Context;

public class ColorUtils {

    public static int getColorFromValueXml(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }
}
