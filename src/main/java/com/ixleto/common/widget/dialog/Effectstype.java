/*
 * Each constant animates the given view with an AnimatorSet in start(). RotateBottom flips the
 * view up and slides it in while fading it in; ZoomIn scales it up from a quarter while fading it
 * in.
 */
package com.ixleto.common.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animations for {@link NiftyDialogBuilder}.
 */
public enum Effectstype {
    /** Flips up from the bottom edge. */
    RotateBottom,
    /** Grows from a quarter size to full size. */
    ZoomIn;

    void start(View view, long duration) {
        AnimatorSet set = new AnimatorSet();
        if (this == RotateBottom) {
            view.setPivotX(view.getWidth() / 2f);
            // The pivot is at the bottom centre, so the 90-degree X rotation hinges on the bottom
            // edge.
            view.setPivotY(view.getHeight());
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "rotationX", 90, 0),
                    ObjectAnimator.ofFloat(view, "translationY", 300, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        } else {
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.25f, 1),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.25f, 1),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        }
        // Negative durations become 0.
        set.setDuration(Math.max(0, duration));
        set.start();
    }
}
