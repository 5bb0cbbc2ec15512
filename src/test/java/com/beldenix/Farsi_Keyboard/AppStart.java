/*
 * Draws each view into an ARGB bitmap on a fixed 360x640 dp xhdpi screen. At twice density that is
 * 720 px wide, the same width ImeHarness.layOut measures the keyboard at. Native graphics mode
 * makes the drawing produce real pixels.
 */
package com.beldenix.Farsi_Keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.beldenix.Farsi_Keyboard.New_Acts.MainActivity_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Not a test: README's start command (mvn -Pstart test) runs it. It starts the launcher activity and
 * the input method under Robolectric, as the system does, and writes a picture of each to
 * target/screens/, printing their paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        MainActivity_New home = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        // setup() has already laid out the decor view, so it has a size to draw at; the keyboard
        // needs layOut() for the same reason.
        View decor = home.getWindow().getDecorView();
        save(decor, "launcher.png");

        ImeHarness kb = new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        save(kb.layOut(), "keyboard.png");
        kb.close();
    }

    static void save(View view, String name) throws IOException {
        // createBitmap throws IllegalArgumentException for a zero width or height, so a view that
        // was never laid out fails here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
