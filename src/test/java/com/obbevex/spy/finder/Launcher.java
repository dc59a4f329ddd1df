/*
 * A single Robolectric test on a 360x760 dp xhdpi screen with native graphics. It starts the app
 * through AppStart and prints the current destination's resource name. printTexts then walks the
 * visible view tree depth-first, and the decor view is drawn into a bitmap and written out as PNG.
 */
package com.obbevex.spy.finder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host that starts the app (README): Robolectric creates the Application and StartActivity as
 * Android would and the main looper runs until MainActivity shows (AppStart); then the texts on
 * screen are printed and a picture of it is saved to target/launcher.png. `-Dreturning=true`
 * starts as a returning user (no guide).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a JVM system property. setFirst must run before AppStart.start,
        // or the first launch with its guide still shows.
        if (Boolean.getBoolean("returning")) {
            new PreferenceUtil(RuntimeEnvironment.getApplication()).setFirst();
        }
        MainActivity main = AppStart.start();
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getResources().getResourceEntryName(main.navController.getCurrentDestination().getId()));
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative, so the file lands in target under the working directory, and that
        // folder must already exist or FileOutputStream throws.
        File file = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews and their subclasses, such as Button, with non-empty text are printed, in
        // tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
