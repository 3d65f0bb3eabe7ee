package com.mirolor.rawan_and_rayan;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start, not a test: does a phone launcher's part with stubs/ served as the config server; screen in target/splash.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void launch() throws Exception
    {
        HttpServer server = StubServer.start("pub.json");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        View start = activity.findViewById(R.id.ibStart);
        // await gives up after about 10 s without failing, so the printed state may read false.
        StubServer.await(start::hasOnClickListeners);
        System.out.println(((TextView) activity.findViewById(R.id.tvCopyright)).getText() + "\nStart active: " + start.hasOnClickListeners());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or opening
        // the file throws.
        try (FileOutputStream out = new FileOutputStream("target/splash.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
