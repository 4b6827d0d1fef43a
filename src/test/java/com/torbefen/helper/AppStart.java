package com.torbefen.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torbefen.helper.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: creates the app and its MainActivity as a device
 * would, prints the texts on the screen and saves a picture of it as target/app-start.png.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> c = TestSupport.startMain()) {
            View root = c.get().getWindow().getDecorView();
            TestSupport.layOutFully(root.findViewById(R.id.featureRecyclerView));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            System.out.println("Screen: " + c.get().getSupportActionBar().getTitle());
            for (String text : TestSupport.texts(root)) System.out.println("  " + text);

            Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        }
    }
}
