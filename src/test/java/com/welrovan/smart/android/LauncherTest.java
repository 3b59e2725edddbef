/*
 * Robolectric tests that drive the launcher through its views and settings. They cover the start
 * mode and ads with and without the pro package, inset margins, the effect overlay, the mode
 * buttons and the network, the RSS list, search settings and the GameZop banner. Static helpers
 * hold the current launcher and page, run the main looper, poll for background results, and serve
 * local HTTP bodies whose URLs are written into app_settings before start.
 */
package com.welrovan.smart.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.smart.android.diy.Tool;
import com.welrovan.smart.android.news.DummyNewsFeed;
import com.welrovan.smart.android.news.FullNewsActivity;
import com.welrovan.smart.android.news.NewsListLayout;
import com.welrovan.smart.android.settings.AppSettings;
import com.welrovan.smart.android.settings.ui.SettingsActivity;
import com.welrovan.smart.android.widget.ContentLeftPage;
import com.welrovan.smart.android.widget.ContentLeftPage.MODE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Static so LauncherStart can reuse start and read these fields.
     */
    public static Launcher launcher;
    public static ContentLeftPage page;

    public static void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The page is the only child of the content root, as Launcher.setContentView leaves it.
        page = (ContentLeftPage) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // Runs posted work before a test inspects the screen.
        idle();
    }

    /**
     * Generic, so the caller's variable type picks the view class without a cast.
     */
    public static <T extends View> T v(int id) {
        return launcher.findViewById(id);
    }

    static View child(int id) {
        // The first child of a container, which holds the view swapped into it.
        return ((ViewGroup) v(id)).getChildAt(0);
    }

    public static void idle() {
        // Advances the paused main looper by one second, running the posts and delays that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of 100 ms real sleep plus looper idling, about five seconds of waiting
        // for a background thread.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Fails if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    static void serve(String setting, String suffix, byte[] body) throws Exception {
        // Port 0 takes any free port; every path answers status 200 with the same body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putString(setting, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + suffix).commit();
    }

    static int margin(int id) {
        // The bottom margin of a view inside a FrameLayout.
        return ((FrameLayout.LayoutParams) v(id).getLayoutParams()).bottomMargin;
    }

    static void network(NetworkInfo network) {
        // Passing null simulates having no connection.
        shadowOf(launcher.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void startsOnNewsWithAnAdAndOnGameForPro() {
        start();
        assertEquals(MODE.NEWS, page.getCurrentMode());
        // The banner ad that BaseNewsLayout.onShow adds, carrying the unit id from the listener.
        assertEquals("ca-app-pub-0000000000000000/0000000000", ((AdView) child(R.id.ad_container)).getAdUnitId());
        // Start sets this flag in settings.
        assertTrue(AppSettings.get().getBool("_left_v232", false));
        PackageInfo pro = new PackageInfo();
        pro.packageName = LauncherApplication.PRO_PACKAGE;
        shadowOf(launcher.getPackageManager()).installPackage(pro);
        // isProInstalled is computed only in onCreate, so onCreate is run again after installing
        // the package.
        RuntimeEnvironment.getApplication().onCreate();
        // A new activity picks up the new pro state.
        start();
        assertEquals(MODE.GAME, page.getCurrentMode());
        assertTrue(child(R.id.frame_news_parent) instanceof DummyNewsFeed);
        // For pro, no ad view is added.
        assertEquals(null, child(R.id.ad_container));
        assertEquals(View.GONE, v(R.id.fab_to_news).getVisibility());
        assertEquals(View.GONE, v(R.id.gamaezop_banner).getVisibility());
    }

    @Test
    public void insetsMoveTheButtonsAboveTheBottomInset() {
        start();
        // A 100 px bottom inset puts both buttons at 100 px plus 16 dp and the banner another 72
        // dp higher; at density 1 that is 116 and 188.
        page.setInsets(new Rect(0, 0, 0, 100));
        int margin = 100 + Tool.dp2px(16, launcher);
        assertEquals(margin, margin(R.id.fab_to_news));
        assertEquals(margin, margin(R.id.fab_to_game));
        assertEquals(margin + Tool.dp2px(72, launcher), margin(R.id.fab_gamezop_banner));
    }

    @Test
    public void effectViewSwapsOverlayAndContent() {
        start();
        for (boolean open : new boolean[]{true, false}) {
            // Opening shows the overlay and hides the content; closing does the reverse.
            page.updateEffectView(open);
            assertEquals(open, v(R.id.overlay_effecton).getVisibility() == View.VISIBLE);
            assertEquals(!open, v(R.id.left_fullscreen_content).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void buttonsSwitchAndStoreTheModeAndShowFollowsTheNetwork() {
        start();
        // Each button switches the mode and stores the mode's ordinal under _pref_left_mode.
        v(R.id.fab_to_game).performClick();
        idle();
        assertEquals(MODE.GAME, page.getCurrentMode());
        assertEquals(MODE.GAME.ordinal(), AppSettings.get().getInt("_pref_left_mode", -1));
        v(R.id.fab_to_news).performClick();
        idle();
        assertEquals(MODE.NEWS, page.getCurrentMode());
        assertEquals(MODE.NEWS.ordinal(), AppSettings.get().getInt("_pref_left_mode", -1));
        // Keeps the current network so it can be restored later.
        var online = launcher.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network(null);
        // While offline, onShow(true, ...) leaves news in place, but onShow(false, ...) falls back
        // to the game after idling.
        page.onShow(true, page::resetScroll);
        assertEquals(MODE.NEWS, page.getCurrentMode());
        page.onShow(false, page::resetScroll);
        idle();
        assertEquals(MODE.GAME, page.getCurrentMode());
        // Back online, onShow(false, ...) returns to news.
        network(online);
        page.onShow(false, page::resetScroll);
        assertEquals(MODE.NEWS, page.getCurrentMode());
    }

    @Test
    public void webFeedWithoutCountryListWithOneOpensItsLinks() throws Exception {
        // The feed has a channel title before its items, which must be skipped, and then two
        // items.
        serve("trends_url", "?geo=%s", "<rss><channel><title>T</title><item><title>A</title><link>http://a/</link></item><item><title>B</title><link>http://b/</link></item></channel></rss>".getBytes());
        start();
        // Before any country code is set, the news frame holds the web feed.
        assertEquals("https://news.google.com/", shadowOf((WebView) child(R.id.news_content)).getLastLoadedUrl());
        // A SIM country makes the next onShow swap in the RSS list.
        shadowOf(launcher.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        page.onShow(false, page::resetScroll);
        assertTrue(child(R.id.frame_news_parent) instanceof NewsListLayout);
        ListView list = (ListView) child(R.id.news_content);
        // Loading runs on a background thread, so poll until both items arrive.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        assertEquals("http://b/", shadowOf(launcher).getNextStartedActivity().getStringExtra(FullNewsActivity.EXTRA_URL));
    }

    @Test
    public void searchOpensTheEngineChosenInSettings() {
        start();
        // Opens settings with the search section's id, so it scrolls there.
        v(R.id.search_setting).performClick();
        var intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(R.id.lin_search, intent.getIntExtra(SettingsActivity.EXTRA_ID, 0));
        // Building the activity with that intent runs its onCreate; checking the third button
        // stores position 2.
        RadioGroup engines = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().findViewById(R.id.search_engines);
        engines.check(engines.getChildAt(2).getId());
        v(R.id.search_bar).performClick();
        // The search bar then opens the third URL of the engine array.
        assertEquals("https://duckduckgo.com/", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void gameZopBannerLoadsAndOpensTheGameOrToastsOffline() throws Exception {
        // Serves the app's own PNG drawable as the banner image.
        serve("gamezop_banner_url", "", Files.readAllBytes(Paths.get("src/main/res/drawable/fab_gamezop.png")));
        // Stored before start, so the page opens in game mode, where the banner is shown.
        AppSettings.get().setInt("_pref_left_mode", MODE.GAME.ordinal());
        start();
        ImageView banner = v(R.id.im_gamaezop_banner);
        // The banner downloads in the background; a bitmap 48 px wide means the served PNG arrived
        // and was decoded.
        waitFor(() -> ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() == 48);
        // The other button keeps its bundled fab_gamezop drawable.
        assertEquals(R.drawable.fab_gamezop, shadowOf(((ImageView) v(R.id.fab_gamezop_banner)).getDrawable()).getCreatedFromResId());
        banner.performClick();
        // While online, a tap opens FullNewsActivity with the default game URL.
        FullNewsActivity game = Robolectric.buildActivity(FullNewsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals("https://www.gamezop.com/", shadowOf((WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        // While offline, a tap shows the no_internet toast instead.
        network(null);
        banner.performClick();
        assertEquals(launcher.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
