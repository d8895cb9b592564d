/*
 * Opens the app's launcher activity under Robolectric, collects every visible text on its screen,
 * prints them and saves a PNG of the screen to target/start.png. It first resolves the launcher
 * from the package manager's launch intent and checks that it is IntroActivity. NATIVE graphics
 * mode makes Robolectric draw real pixels, so the saved bitmap holds the rendered screen.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): opens the app's launcher under Robolectric, the host here, with the backend stand-in
 * running, prints the texts on the screen and saves a PNG of it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends BackendTest {

    @Test
    public void opensTheLauncher() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity the app declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(IntroActivity.class, launcher);
        // visible() attaches the window, so the decor view is laid out and has a real width and
        // height to draw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Screen of " + launcher.getSimpleName() + ": " + texts);
        // An empty text list means the screen drew nothing readable, and the test fails.
        assertFalse(texts.isEmpty());

        // The bitmap is the size of the decor view after layout; without visible() those sizes
        // would be zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden and gone views, and everything inside them, are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view with text adds that text; only a view without text falls back to its content
        // description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString());   // the word on an image button
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
