package com.android.petbnb.petbnbforseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.petbnb.petbnbforseller.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric plays the phone. The stand-in server runs, App starts
 * against it, then the launcher activity and whatever it opens; the first screen is saved as a PNG
 * under target/. Run with {@code mvn test -Dtest=StartApp}; not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Launched without a stored session, so MainActivity may start another screen at once.
        Activity screen = launch(MainActivity.class, null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The screen MainActivity started is the one drawn, if there is one.
        if (next != null) {
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        View decor = screen.getWindow().getDecorView();
        // The decor view must already be laid out; createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Resolved against the working directory of the test run.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app's first screen (" + screen.getClass().getSimpleName() + ") is saved to " + png);
    }
}
