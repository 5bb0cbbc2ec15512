package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;

/**
 * An empty Activity subclass that adds nothing to the base Activity behavior.
 */
public class Loading_gif extends Activity {

}
