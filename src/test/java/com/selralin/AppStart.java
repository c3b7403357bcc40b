/*
 * Launches the app as a first start would, and records each screen it reaches. The texts shown on
 * a screen go to standard output, and a 720×1280 PNG of it goes under target/. Gateway.start runs
 * first, so the app's static state is fresh and its requests reach the GatewayServer. The privacy
 * guide's confirm button is clicked only when it is shown; otherwise the run ends after the first
 * screen.
 */
package com.selralin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selralin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs the app in its host, Robolectric, against the gateway
 * stand-in. Launches the launcher activity as the manifest declares it, prints the texts each
 * screen shows and saves a PNG of it under target/. On a first run the privacy guide shows over
 * the home screen; agreeing opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Gateway.start();
        Activity main = Gateway.launch().get();
        // Requests sent during startup are answered before the texts are read, so the capture
        // shows loaded content.
        Gateway.waitForAnswers();
        show(main, "start-1-main");

        View agree = main.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        // A null or hidden tv_confirm means no guide appeared, so no login screen is expected and
        // none is looked for.
        if (agree != null && agree.isShown()) {
            agree.performClick();
            Activity login = Gateway.next(main, LoginActivity.class).get();
            Gateway.waitForAnswers();
            show(login, "start-2-" + login.getClass().getSimpleName());
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        Gateway.shownTexts(root).forEach(System.out::println);
        // The tree is measured and laid out to the bitmap's size before drawing, so the PNG holds
        // the whole window and not an unmeasured empty tree.
        Gateway.layOut(root, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target/ directory must exist, or opening the stream throws FileNotFoundException. At
        // quality 100 the PNG compression is lossless anyway.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/" + name + ".png");
    }
}
