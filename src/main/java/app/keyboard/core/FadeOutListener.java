/*
 * An animation listener that takes a view out of layout when its animation finishes, so the space
 * the view took is freed.
 */
package app.keyboard.core;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a row (GONE) once its fade-out animation ends.
 */
public class FadeOutListener implements Animation.AnimationListener {

    private final View row;

    public FadeOutListener(View row) {
        this.row = row;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the row stops taking layout space once the fade ends.
        row.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
