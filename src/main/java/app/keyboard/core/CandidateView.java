/*
 * A candidates view that reserves no height and only keeps a reference to the keyboard service.
 */
package app.keyboard.core;

import android.content.Context;
import android.view.View;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;

/**
 * The framework candidates strip. The suggestions themselves are shown in the input view's list,
 * so this view only keeps the service and can be emptied.
 */
public class CandidateView extends View {

    private FarsiKeyboardService service;

    public CandidateView(Context context) {
        super(context);
    }

    /**
     * It draws nothing, so it takes no height; a plain View would take all the height the input
     * window offers and leave none to the keyboard.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width still follows the parent's spec; for example, an EXACTLY 1080 spec gives a
        // view 1080 wide and 0 high.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void setService(FarsiKeyboardService service) {
        this.service = service;
    }

    /**
     * Empties what the view shows (it holds no words of its own) and redraws it.
     */
    public void clear() {
        invalidate();
    }
}
