/*
 * Checks the app grid against StubServer serving pub.json. Each test first runs load() on the test
 * thread, so the config is already stored when MainActivity is built, because the activity reads
 * only the stored copy. Card titles are checked in grid order, thumbnails by sampling a pixel, and
 * a tap by the intent the activity starts.
 */
package com.mirolor.rawan_and_rayan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.*;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.mirolor.rawan_and_rayan.data.PubJsonLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
    private HttpServer server;
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void open() throws Exception
    {
        server = StubServer.start("pub.json");
        new PubJsonLoader(RuntimeEnvironment.getApplication()).load();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.rvApps);
    }

    @After
    public void stop() { server.stop(0); }

    // a pixel of a card's image, or 0 while it has none
    private int imageColor(int position)
    {
        Drawable image = ((ImageView) grid.getChildAt(position).findViewById(R.id.ivApp)).getDrawable();
        // Reads the pixel at (10, 10), so a loaded image must be a bitmap at least 11 pixels wide
        // and tall.
        return image == null ? 0 : ((BitmapDrawable) image).getBitmap().getPixel(10, 10);
    }

    @Test
    public void eachAppGetsACardWithItsTitleAndThumbnail() throws Exception
    {
        String[] titles = {"Puzzle Time", "Colors", "Counting"};
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());

        // Thumbnails load in the background, so this polls until the first card's pixel matches;
        // the third card is expected to stay without an image.
        StubServer.await(() -> imageColor(0) == 0xFFFB8C00);
        assertEquals(0xFFFB8C00, imageColor(0));
        assertEquals(0, imageColor(2));
    }

    @Test
    public void tapOnACardOpensItsLink()
    {
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/colors", intent.getDataString());
    }
}
