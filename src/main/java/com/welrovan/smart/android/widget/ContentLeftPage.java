/*
 * Hosts a launcher side page that holds either a game view or a news feed and cross-fades between
 * them. The constructor only inflates the layout; onCreate must then run once to find the child
 * views, choose which news layout to build, restore the last mode saved under "_pref_left_mode"
 * and start the first fade. After that, the host drives the page through onShow, onHide, onResume
 * and the back and inset callbacks. Each show re-checks whether news is allowed and may swap the
 * news layout. The mode, the animating flag and the two news flags are shared by all of these
 * paths.
 */
package com.welrovan.smart.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrovan.smart.android.Insettable;
import com.welrovan.smart.android.Launcher;
import com.welrovan.smart.android.LauncherApplication;
import com.welrovan.smart.android.R;
import com.welrovan.smart.android.Utilities;
import com.welrovan.smart.android.common.ExtensionKt;
import com.welrovan.smart.android.diy.ThemeHelper;
import com.welrovan.smart.android.diy.Tool;
import com.welrovan.smart.android.news.BaseNewsLayout;
import com.welrovan.smart.android.news.DummyNewsFeed;
import com.welrovan.smart.android.news.FloatingActionButton;
import com.welrovan.smart.android.news.FullNewsActivity;
import com.welrovan.smart.android.news.IOnNewsLayoutListener;
import com.welrovan.smart.android.news.NewsLayout;
import com.welrovan.smart.android.news.NewsListLayout;
import com.welrovan.smart.android.news.model.NewsFeedConfig;
import com.welrovan.smart.android.news.trends.TrendsApiFactoryKt;
import com.welrovan.smart.android.settings.AppSettings;
import com.welrovan.smart.android.settings.ui.SettingsActivity;
import com.welrovan.smart.android.snakegame.GameColor;
import com.welrovan.smart.android.snakegame.IGameLayout;
import com.welrovan.smart.android.weather.util.GameZopUtils;

/**
 * Implements Insettable so the host can push window insets, which set the bottom margin of the
 * news button and the banner icon.
 */
public class ContentLeftPage extends FrameLayout implements Insettable {

    private IGameLayout gameLayout;
    private ThemesLayout mThemesLayout;
    private BaseNewsLayout mNewsLayout;
    private NestedScrollView scroll;
    /**
     * Starts as GAME but is overwritten in onCreate from the saved preference; it decides which
     * child receives onHide, onResume and scroll resets.
     */
    private MODE mCurrentMode = MODE.GAME;
    private Rect inset = new Rect();
    private FloatingActionButton mFabToNews;
    private View gameRoot;
    /**
     * True only while a cross-fade runs; mode-switch handlers and animateShowHide itself ignore
     * requests while it is set.
     */
    private volatile boolean animating = false;
    /**
     * Recomputed by resetNewsFeedMode on create and on every show; when false the news button
     * stays hidden and NEWS mode is not entered.
     */
    private boolean showNewsFeed = false;
    /**
     * Written only by showNativeNewsList; chooses the list-style news layout over the other news
     * layouts.
     */
    private boolean showListNewsFeed = false;
    /**
     * Set once the banner click listeners exist, and gates updateContent so banner images load
     * only after the banner has been set up.
     */
    private boolean pageLoaded = false;

    /**
     * Modes are stored by ordinal, so reordering these constants would change what saved values
     * mean.
     */
    public enum MODE {
        GAME, NEWS
    }

    public ContentLeftPage(Context context) {
        this(context, null);
    }

    public ContentLeftPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLeftPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating here makes the child views available, but they are looked up only in onCreate.
        inflate(getContext(), R.layout.layout_game_legacy, this);
    }


    public boolean isGamePlaying() {
        // The null check comes before the call, so this is safe to ask before onCreate has set
        // gameLayout.
        return mCurrentMode == MODE.GAME && gameLayout != null && gameLayout.isGamePlaying();
    }

    public boolean handleBackPress() {
        // Relies on onCreate having assigned gameLayout.
        return gameLayout.onBackPressed();
    }

    @Override
    public void setInsets(Rect insets) {
        // The rect is kept for later use in setNewsLayout; updateLp does nothing until onCreate
        // has set the news layout and button.
        inset = insets;
        updateLp();
    }

    /**
     * Fades layoutShow in and layoutHide out over 500 ms; at an animated value of 0.3 the shown
     * view has alpha 0.3 and the hidden one 0.7. A call made while another fade runs is dropped,
     * not queued.
     */
    private void animateShowHide(final View layoutShow, final View layoutHide) {
        if (animating)
            return;
        animating = true;
        layoutShow.setVisibility(VISIBLE);
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            layoutShow.setAlpha(value);
            layoutHide.setAlpha(1 - value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores full alpha before hiding, so the view is opaque the next time it is
                // faded in.
                layoutHide.setAlpha(1.0f);
                layoutHide.setVisibility(GONE);
                animating = false;
            }
        });
        animator.start();
    }

    /**
     * News is allowed when a country code exists and the native list is enabled. Otherwise it
     * needs Lollipop or later, no pro install and a network connection. If the country code is
     * null, showListNewsFeed keeps its previous value.
     */
    private void resetNewsFeedMode() {
        String countryCode = TrendsApiFactoryKt.getCountryCode(getContext());
        if (countryCode != null && showNativeNewsList(getContext())) {
            showNewsFeed = true;
        } else  {
            showNewsFeed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !LauncherApplication.isProInstalled && Utilities.isNetworkAvailable(getContext());
        }
    }

    private boolean showNativeNewsList(Context context) {
        // When offline this returns false without touching showListNewsFeed.
        if (Utilities.isNetworkAvailable(context)) {
            // The config is reinitialised only when it asks for a reload, using the application
            // context.
            if (NewsFeedConfig.INSTANCE.shouldReload()) {
                NewsFeedConfig.INSTANCE.init(context.getApplicationContext());
            }
             showListNewsFeed =  NewsFeedConfig.INSTANCE.enableNewsFeed(LauncherApplication.isProInstalled);
             return showListNewsFeed;
        }

        return false;
    }

    /**
     * Opens the banner URL when a network is available; otherwise it only shows a short
     * no-internet toast.
     */
    private static void openGameZop(Activity activity, String gamezopUrl) {
        if (Utilities.isNetworkAvailable(activity)) {
            FullNewsActivity.openGameZop(gamezopUrl, activity);
        } else {
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must be called once after inflation and before onShow, onHide or handleBackPress. The
     * runnable is passed to the news layout and is also run on the game path of onShow.
     */
    public void onCreate(final Launcher launcher, final Runnable run) {
        gameLayout = findViewById(R.id.game_layout);
        gameLayout.initView(launcher);

        mThemesLayout = findViewById(R.id.layout_themes);

        scroll = findViewById(R.id.scroll_page);
        gameRoot = findViewById(R.id.game_root);

        int statusBarHeight = ExtensionKt.getStatusBarHeight(launcher);
        mFabToNews = findViewById(R.id.fab_to_news);

        View interceptTouchView = findViewById(R.id.overlay_effecton);
        // The touch overlay is 80% of the screen height and vertically centred; a 1920 px tall
        // display gives 1536 px.
        interceptTouchView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int)(launcher.getResources().getDisplayMetrics().heightPixels * 0.8f), Gravity.CENTER_VERTICAL));

        findViewById(R.id.status_view).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight));

        LayoutParams newsButtonLp = (LayoutParams) mFabToNews.getLayoutParams();
        // This margin is provisional, because setNewsLayout below recomputes it from the stored
        // insets.
        newsButtonLp.bottomMargin = Utilities.bottomInset + Tool.dp2px(16, launcher);
        mFabToNews.setLayoutParams(newsButtonLp);

        String countryCode = TrendsApiFactoryKt.getCountryCode(launcher.getApplicationContext());
        // Must run before the layout choice, because it refreshes showListNewsFeed.
        resetNewsFeedMode();
        // Uses the list layout when a country code exists and the list is enabled. Otherwise it
        // uses the dummy feed below Lollipop or when pro is installed, and the regular news layout
        // in all other cases.
        BaseNewsLayout newsLayout = countryCode != null && showListNewsFeed ? new NewsListLayout(launcher) : Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || LauncherApplication.isProInstalled ? new DummyNewsFeed(launcher) : new NewsLayout(launcher);
        setNewsLayout(launcher, run, newsLayout);
        mFabToNews.setVisibility(showNewsFeed ? View.VISIBLE : View.GONE);

        mFabToNews.setImageResource(R.drawable.ic_mt_news);
        mFabToNews.setColor(Color.WHITE);
        mFabToNews.setOnClickListener(v -> {
            // The button acts only from GAME mode, outside a fade, and never when pro is
            // installed.
            if (mCurrentMode == MODE.GAME) {
                if (animating)
                    return;
                if (LauncherApplication.isProInstalled){
                    return;
                }
                // The game is hidden while the mode is still GAME, because onHide picks its target
                // by the current mode.
                onHide(false);
                mCurrentMode = MODE.NEWS;
                AppSettings.get().setInt("_pref_left_mode", mCurrentMode.ordinal());
                animateShowHide(mNewsLayout, gameRoot);
                mNewsLayout.onShow(LauncherApplication.LAUNCHER_SHOW_ADS(), run);
                v.setVisibility(GONE);

            }
        });

        // With no saved value the default is NEWS, so a first launch opens on news whenever
        // showNewsFeed allows it.
        if (AppSettings.get().getInt("_pref_left_mode", MODE.NEWS.ordinal()) == MODE.GAME.ordinal()) {
            mCurrentMode = MODE.GAME;
        } else {
            mCurrentMode = MODE.NEWS;
        }

        if (mCurrentMode == MODE.NEWS && showNewsFeed) {
            animateShowHide(mNewsLayout, gameRoot);
            shouldShow();
            mFabToNews.setVisibility(View.GONE);
        } else {
            // Mode is forced to GAME whenever news isn't allowed, even if NEWS was saved.
            mCurrentMode = MODE.GAME;
            mFabToNews.setVisibility(showNewsFeed ? View.VISIBLE : View.GONE);
            // This fade sets animating, so any fade that onShow requests right after it is ignored
            // until this one ends.
            animateShowHide(gameRoot, mNewsLayout);
            onShow(false, run);
        }

        resetColor(launcher);
    }



    /**
     * Reads the flag that onShow sets after news has been shown successfully.
     */
    private boolean shouldShow() {
        return AppSettings.get().getBool("_left_v232", false);
    }

    public void destroy() {
        if (mNewsLayout != null) {
            mNewsLayout.destroy();
        }
        if (gameLayout != null) {
            gameLayout.destroy();
        }
    }

    public boolean isFeedVisible() {
        // True only in NEWS mode and only when the news layout's own check also reports true.
        return mCurrentMode == MODE.NEWS && mNewsLayout.isTaboola();
    }

    public MODE getCurrentMode() {
        return mCurrentMode;
    }

    public void onShow(boolean workspaceAnimating, Runnable run) {
        // Showing is skipped while the workspace is still animating.
        if (workspaceAnimating) return;
        onShow(run);

    }

    /**
     * Replaces whatever is in the news frame with the new layout, padded below the status bar, and
     * wires its callbacks. It then positions the news button and the banner.
     */
    private void setNewsLayout(final Launcher launcher, final Runnable runnable, BaseNewsLayout newNewsLayout) {
        this.mNewsLayout = newNewsLayout;
        int statusBarHeight = ExtensionKt.getStatusBarHeight(launcher);

        mNewsLayout.setPadding(0, statusBarHeight, 0, 0);
        FrameLayout framNewsRoot = findViewById(R.id.frame_news_parent);
        framNewsRoot.removeAllViews();
        framNewsRoot.addView(mNewsLayout);
        mNewsLayout.create(launcher, new IOnNewsLayoutListener() {
            @Override
            public void onSwithToGameClicked() {
                // Switching back works only from NEWS and outside a fade; GAME is saved so later
                // shows don't jump back to news.
                if (mCurrentMode == MODE.NEWS) {
                    if (animating)
                        return;
                    mCurrentMode = MODE.GAME;
                    mFabToNews.setVisibility(View.VISIBLE);
                    mNewsLayout.onHide();
                    AppSettings.get().setInt("_pref_left_mode", mCurrentMode.ordinal());
                    animateShowHide(gameRoot, mNewsLayout);
                    onShow(false, runnable);
                }
            }

            // Pro version
            @Override
            public boolean isProInstalled() {
                // Old SDKs are reported as pro too, matching the choice of the dummy feed in
                // onCreate.
                return LauncherApplication.isProInstalled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
            }


            @Override
            public void onSearchClicked() {
                launcher.onSearchClick(null);
            }


            @Override
            public void onSearchSetting() {
                Utilities.startActivitySafely(launcher, new Intent(launcher, SettingsActivity.class).putExtra(SettingsActivity.EXTRA_ID, R.id.lin_search));
            }


            @Override
            public String adUnitId() {
                return "ca-app-pub-0000000000000000/0000000000";
            }
        });

        final View overlay = findViewById(R.id.gamaezop_banner);
        final LayoutParams fabParams = (LayoutParams) mFabToNews.getLayoutParams();
        // Margin is the bottom inset plus 16 dp; a 48 px inset at density 3 gives 48 + 48 = 96 px.
        fabParams.bottomMargin = inset.bottom + Tool.dp2px(16, launcher);
        mFabToNews.setLayoutParams(fabParams);
        if (LauncherApplication.showGameZop(launcher.getApplicationContext())) {

            findViewById(R.id.im_gamaezop_banner).setOnClickListener(v -> {
                String gamezopUrl;
                Object tag = v.getTag();
                // The URL comes from the view's String tag when present and otherwise from the
                // default game URL; an empty URL does nothing.
                if (tag instanceof String) {
                    gamezopUrl = tag.toString();
                } else {
                    gamezopUrl = GameZopUtils.getAppGameUrl();
                }
                if (!gamezopUrl.isEmpty())
                    openGameZop(launcher, gamezopUrl);
            });
            if (showNewsFeed) {
                mNewsLayout.setGameFabLayoutParam(fabParams);
                ImageView im = mNewsLayout.findViewById(R.id.fab_gamezop_banner);
                LayoutParams lpim = (LayoutParams) im.getLayoutParams();
                // The floating banner icon sits 72 dp above the button's margin; from 96 px at
                // density 3 that is 96 + 216 = 312 px.
                lpim.bottomMargin = fabParams.bottomMargin + Tool.dp2px(72, launcher);
                im.setLayoutParams(lpim);
                im.setOnClickListener(v -> {
                    String gamezopUrl;
                    Object tag = v.getTag();
                    if (tag instanceof String) {
                        gamezopUrl = tag.toString();
                    } else {
                        gamezopUrl = GameZopUtils.getAppGameUrl();
                    }
                    if (!gamezopUrl.isEmpty())
                        openGameZop(launcher, gamezopUrl);
                });
            }
            pageLoaded = true;
            // With show false this only resets the floating icon to its bundled drawable; the full
            // banner is loaded on the next onShow.
            updateContent(false);

        } else {
            // Without the banner feature the banner is hidden, and the news layout hides its own
            // banner icon.
            overlay.setVisibility(GONE);
            if (showNewsFeed){
                mNewsLayout.hideGameFabBanner();
                mNewsLayout.setGameFabLayoutParam(fabParams);
            }

            mFabToNews.setLayoutParams(fabParams);
        }
    }

    /**
     * Swaps the news layout to match showListNewsFeed. It does nothing when there is no country
     * code, when the context isn't a Launcher, when the current layout already has the wanted
     * type, or when the dummy feed applies. The old layout is destroyed before the new one is
     * installed.
     */
    private void resetNewsLayout(Runnable runnable) {
        if (mNewsLayout != null) {
            Context context = getContext();
            if (context instanceof Launcher) {
                Launcher launcher = (Launcher) context;
                String countryCode = TrendsApiFactoryKt.getCountryCode(launcher.getApplicationContext());
                if (countryCode == null) {
                    return;
                }
                BaseNewsLayout newsLayout;
                if (showListNewsFeed) {
                    if (mNewsLayout instanceof NewsListLayout) {
                        return;
                    }
                    newsLayout = new NewsListLayout(launcher);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || LauncherApplication.isProInstalled) {
                        return;
                    }
                    if (mNewsLayout instanceof NewsLayout) {
                        return;
                    }
                    newsLayout = new NewsLayout(launcher);
                }
                mNewsLayout.destroy();
                setNewsLayout(launcher, runnable, newsLayout);
            }
        }
    }

    /**
     * Reapplies the inset-based margin to the button and, when news is allowed and the banner is
     * enabled, to the floating icon 72 dp above it.
     */
    private void updateLp() {
        if (mNewsLayout != null && mFabToNews != null) {
            Context context = getContext();
            if (context instanceof Launcher) {
                Launcher launcher = (Launcher) context;
                LayoutParams lp = (LayoutParams) mFabToNews.getLayoutParams();
                lp.bottomMargin = inset.bottom + Tool.dp2px(16, launcher);
                mNewsLayout.setGameFabLayoutParam(lp);
                if (showNewsFeed) {
                    mNewsLayout.setGameFabLayoutParam(lp);
                    if (LauncherApplication.showGameZop(launcher.getApplicationContext())) {
                        ImageView im = mNewsLayout.findViewById(R.id.fab_gamezop_banner);
                        LayoutParams lpim = (LayoutParams) im.getLayoutParams();
                        lpim.bottomMargin = lp.bottomMargin + Tool.dp2px(72, launcher);
                        im.setLayoutParams(lpim);
                    }
                }
            }
        }
    }

    /**
     * Closes the overlay, then re-checks news eligibility before choosing what to show.
     */
    private void onShow(Runnable runnable) {
        if (findViewById(R.id.overlay_effecton).getVisibility() == VISIBLE) {
            findViewById(R.id.overlay_effecton).setVisibility(GONE);
            findViewById(R.id.left_fullscreen_content).setVisibility(VISIBLE);
        }
        resetNewsFeedMode();
        // Runs when the page last left news only through a show; a mode saved as GAME keeps the
        // game, and when offline it falls through to the checks below.
        if (mCurrentMode == MODE.GAME && showNewsFeed && AppSettings.get().getInt("_pref_left_mode", MODE.NEWS.ordinal()) == MODE.NEWS.ordinal()) {
            if (Utilities.isNetworkAvailable(getContext())) {
                mCurrentMode = MODE.NEWS;
                // The layout type is brought in line before the fade, so the fade targets the
                // layout that will be shown.
                resetNewsLayout(runnable);
                animateShowHide(mNewsLayout, gameRoot);

                mNewsLayout.onShow(LauncherApplication.LAUNCHER_SHOW_ADS(), runnable);


                mFabToNews.setVisibility(View.GONE);
                if (gameLayout != null) {
                    gameLayout.onHide();
                }
                // This path returns before the runnable runs; the news layout received it in its
                // onShow call.
                return;
            }
        }
        // Offline in NEWS mode falls back to the game; online it returns early only if the news
        // layout reports a successful show.
        if (mCurrentMode == MODE.NEWS) {
            if (Utilities.isNetworkAvailable(getContext())) {
                resetNewsLayout(runnable);
                // If the news layout returns false, control falls through to the game path below
                // while the mode stays NEWS.
                if (mNewsLayout != null && mNewsLayout.onShow(LauncherApplication.LAUNCHER_SHOW_ADS(), runnable)) {
                    if (!shouldShow()) {
                        AppSettings.get().setBool("_left_v232", true);
                    }
                    return;
                }
            } else {
                mCurrentMode = MODE.GAME;
                animateShowHide(gameRoot, mNewsLayout);
            }
        }
        if (gameLayout != null) {
            gameLayout.onShow();
        }
        // Reached only on the game path, so the runnable runs here only when news was not shown.
        runnable.run();
        updateContent(true);
        if (mCurrentMode == MODE.GAME) {
            mFabToNews.setVisibility(showNewsFeed ? View.VISIBLE : View.GONE);
        }
        if (mThemesLayout != null ) {
            mThemesLayout.reload();
        }
    }

    /**
     * With show true the banner is made visible and both images load; with false only the icon is
     * reset. Nothing happens before pageLoaded is set.
     */
    private void updateContent(boolean show) {
        if (pageLoaded) {
            ImageView im = findViewById(R.id.im_gamaezop_banner);
            ImageView fabIm = mNewsLayout.findViewById(R.id.fab_gamezop_banner);
            if (show) {
                findViewById(R.id.gamaezop_banner).setVisibility(VISIBLE);
                loadImage(im, GameZopUtils.loadBanner(im), R.drawable.banner_large);
                if (fabIm != null)
                    loadImage(fabIm, GameZopUtils.loadIcon(fabIm), R.drawable.fab_gamezop);
            } else if (fabIm != null) {
                fabIm.setImageResource(R.drawable.fab_gamezop);
            }
        }
    }

    /**
     * A null banner or view does nothing, and an empty URL uses the fallback. GIF banners load
     * through Glide's GIF path, and Glide shows the fallback on a null URL or a failed load.
     */
    private void loadImage(ImageView im, GameZopUtils.Banner bt, int fallback) {
        if (bt == null || im == null) return;
        try {
            String url = bt.getUrl();
            if (url.isEmpty()) {
                im.setImageResource(fallback);
            } else {
                if (bt.getType() == GameZopUtils.TYPE.GIF) {
                    Glide.with(im.getContext()).asGif().load(url).apply(new RequestOptions().fallback(fallback).error(fallback)).into(im);
                } else {
                    Glide.with(im.getContext()).load(url).apply(new RequestOptions().fallback(fallback).error(fallback)).into(im);
                }
            }
        } catch (Exception ingore) {
        }
    }

    public void onHide(boolean workspaceAnimating) {
        if (workspaceAnimating) return;
        // A hide also closes the effect overlay, so the page never comes back with it open.
        if (findViewById(R.id.overlay_effecton).getVisibility() == VISIBLE) {
            findViewById(R.id.overlay_effecton).setVisibility(GONE);
            findViewById(R.id.left_fullscreen_content).setVisibility(VISIBLE);
        }
        onHide();
    }

    /**
     * The overlay and the full-screen content are shown one at a time; requestLayout makes the
     * content re-measure after its visibility changes.
     */
    public void updateEffectView(boolean open) {
        findViewById(R.id.overlay_effecton).setVisibility(open ? VISIBLE : GONE);
        findViewById(R.id.left_fullscreen_content).setVisibility(open ? GONE : VISIBLE);
        findViewById(R.id.left_fullscreen_content).requestLayout();
    }

    /**
     * Only the view for the current mode is told to hide.
     */
    public void onHide() {
        if (mCurrentMode == MODE.NEWS) {
            mNewsLayout.onHide();
        } else {
            if (gameLayout != null) {
                gameLayout.onHide();
            }
        }
    }

    public void resetColor(Launcher launcher) {
        if (gameLayout != null) {
            // The game is recoloured from the current theme's game colour.
            GameColor gameColor = ThemeHelper.get().getTheme().getGameColor();
            gameLayout.resetColor(launcher, gameColor);
        }

    }

    public void onResume() {
        // Resume reaches the game only; in NEWS mode it does nothing.
        if (mCurrentMode == MODE.NEWS) {
            return;
        }
        if (gameLayout != null) {
            gameLayout.onResume();
        }
    }

    public void resetScroll() {
        // Resets scrolling to the top only in GAME mode; the news layout keeps its own position.
        if (mCurrentMode == MODE.NEWS) {
            return;
        }
        if (scroll != null) {
            scroll.scrollTo(0, 0);
        }
    }
}
