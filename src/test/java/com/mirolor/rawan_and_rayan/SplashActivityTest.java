/*
 * Tests the splash screen with StubServer serving pub.json. A launch's config load counts as over
 * once Start has a click listener, which launch() waits for. The tests expect launches to be
 * counted from zero in each test and banners to alternate between the two ad views by launch. They
 * also expect Start to become active whether the load succeeds or fails, and to open MainActivity
 * only when SplashActivity.isOriginalVersion is true.
 */
package com.mirolor.rawan_and_rayan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.mirolor.rawan_and_rayan.data.PubJsonLoader;
import com.mirolor.rawan_and_rayan.utils.LaunchCounter;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    private HttpServer server;

    @Before
    public void serve() throws IOException { server = StubServer.start("pub.json"); }

    @After
    public void stop() { server.stop(0); }

    // a launch, once its config load is over
    private static SplashActivity launch() throws InterruptedException
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // await gives up after 400 rounds of 25 ms, about 10 s, without failing, so a load that
        // never ends shows up in the asserts that follow.
        StubServer.await(() -> start(splash).hasOnClickListeners());
        return splash;
    }

    private static ImageButton start(SplashActivity splash) { return splash.findViewById(R.id.ibStart); }

    private static View banner(SplashActivity splash) { return ((ViewGroup) splash.findViewById(R.id.containerAds)).getChildAt(0); }

    // taps Start; gives the activity that it opened, or null
    private static String tap(SplashActivity splash)
    {
        start(splash).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null means the tap started no activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchShowsCopyrightCountsLaunchesAndAlternatesBanners() throws InterruptedException
    {
        SplashActivity first = launch();
        assertTrue(((TextView) first.findViewById(R.id.tvCopyright)).getText().toString().endsWith(first.getString(R.string.fake_version)));
        assertEquals(1, new LaunchCounter(first).getLaunchCount());
        assertTrue(banner(first) instanceof com.facebook.ads.AdView);

        SplashActivity second = launch();
        assertEquals(2, new LaunchCounter(second).getLaunchCount());
        assertTrue(banner(second) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void startTurnsActiveOnceTheConfigLoadsAndAtOnceOnTheNextLaunch() throws InterruptedException
    {
        SplashActivity splash = launch();
        assertEquals(R.drawable.start, shadowOf(start(splash).getDrawable()).getCreatedFromResId());
        assertTrue(new PubJsonLoader(splash).isLoaded());

        server.stop(0);
        // With the server down and only create() run, Start is still expected to be active at
        // once, which relies on the copy stored by the first launch.
        assertTrue(start(Robolectric.buildActivity(SplashActivity.class).create().get()).hasOnClickListeners());
    }

    @Test
    public void aFailedLoadLoadsNothingAndStartStillTurnsActive() throws Exception
    {
        server.stop(0);
        SplashActivity splash = launch();
        assertTrue(start(splash).hasOnClickListeners());
        PubJsonLoader loader = new PubJsonLoader(splash);
        assertFalse(loader.isLoaded());

        // Serving an image as the config makes parsing fail, so load() throws and still stores
        // nothing.
        server = StubServer.start("thumbs/puzzle.png");
        assertThrows(IOException.class, loader::load);
        assertFalse(loader.isLoaded());
    }

    @Test
    public void startOpensTheMainScreenOnlyBehindTheOriginalityCheck() throws InterruptedException
    {
        SplashActivity online = launch();
        assertNull(tap(online));
        assertEquals(online.getString(R.string.fake_version), ShadowToast.getTextOfLatestToast());

        SplashActivity.isOriginalVersion = true;
        // The first tap after the flag is set is expected to open nothing, and the second to open
        // MainActivity and finish the splash.
        assertNull(tap(online));
        assertEquals(MainActivity.class.getName(), tap(online));
        assertTrue(online.isFinishing());

        SplashActivity offline = launch();
        SplashActivity.isOriginalVersion = true;
        // With no active network, a single tap is expected to open MainActivity.
        shadowOf(offline.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), tap(offline));
        assertTrue(offline.isFinishing());
    }
}
