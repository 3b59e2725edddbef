/*
 * Starts the launcher under Robolectric, prints the page mode and the news layout class, and saves
 * a PNG of the whole window to target/launcher.png.
 */
package com.welrovan.smart.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * With NATIVE graphics real pixels are drawn, so the PNG shows the rendered screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        LauncherTest.start();
        System.out.println("mode: " + LauncherTest.page.getCurrentMode() + ", news layout: " + LauncherTest.child(R.id.frame_news_parent).getClass().getSimpleName());
        View screen = LauncherTest.launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create folders.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/launcher.png"));
    }
}
