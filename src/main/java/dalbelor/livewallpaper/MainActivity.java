/*
 * Shows a menu of six live wallpapers and two store links, with ad SDK calls around each action.
 * onCreate sets up StartApp and shows its splash and slider, inflates the layout, reads a saved
 * tracking flag from private preferences, sets up MobileCore, and decides whether to call
 * AppnextTrack. It then looks up the buttons and attaches click listeners. Each theme listener
 * opens the system live-wallpaper preview for one service class, with an ad shown before or after.
 * onResume and onBackPressed pass through to the shared StartAppAd instance.
 */
package dalbelor.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.appnext.appnextsdk.AppnextTrack;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class MainActivity extends Activity {
    Button btnTheme1;
    Button btnTheme2;
    Button btnTheme3;
    Button btnTheme4;
    Button btnTheme5;
    Button btnTheme6;
    Button btnSun;
    Button btnFlash;

    /**
     * Built when the activity object is created, before onCreate runs. The first three theme
     * buttons show and reload this one instance, and it receives the lifecycle calls below.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    private Context mContext;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    private final String NAME_SHARE_PREFERENCES = "WALLPAPER";
    private final String DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";
    /**
     * Key under which the tracking decision is saved in the WALLPAPER preference file.
     */
    private String TRACKING = "TRACKING";
    /**
     * Overwritten in onCreate from preferences. A missing key yields true, so a fresh install
     * starts eligible for the roll.
     */
    private boolean isTrack = true;

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onBackPressed() {
        // The ad object sees the back press before super, whose default behavior finishes the
        // activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before the splash and slider calls that use it.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        StartAppAd.showSplash(this, savedInstanceState);

        // The layout must be set before createWidget, because findViewById finds nothing until a
        // content view exists.
        setContentView(R.layout.activity_main);

        StartAppAd.showSlider(this);

        mContext = this;
        sharedpreferences = mContext.getSharedPreferences(NAME_SHARE_PREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        isTrack = sharedpreferences.getBoolean(TRACKING, true);

        // MobileCore is set up here, before any of theme buttons 4 to 6 can call showInterstitial.
        MobileCore.init(this, DEV_HASH, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);

        // nextInt(31) returns 0 to 30 inclusive, so a roll of 7 comes up 1 time in 31.
        int randomInt = new Random().nextInt(31);

        // Tracking stays enabled only while each launch rolls a 7; once off, it stays off
        if (isTrack)
        {
            if (randomInt == 7)
            {
                // Nothing is written on this branch, so the stored value, or the default true, is
                // kept for the next launch.
                isTrack = true;
            }
            else
            {
                isTrack = false;
                // commit writes synchronously. For example, if a first launch rolls 12, false is
                // saved, and every later launch skips the roll because the outer check fails.
                editor.putBoolean(TRACKING, isTrack).commit();
            }
        }

        if (isTrack)
        {
            // Runs only when this launch's flag is still true after the roll.
            AppnextTrack.track(this);
        }

        // Must come before the listener setup below, since the button fields are null until it
        // runs.
        createWidget();

        btnTheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The current StartApp ad is shown and the next one is requested, both before
                    // the wallpaper preview opens.
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    // Passing a ComponentName in EXTRA_LIVE_WALLPAPER_COMPONENT opens the system
                    // preview for that one wallpaper service instead of the general picker.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper1.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    // All six theme buttons use request code 0.
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    // Any exception in the try block, whether from the ad calls or the intent,
                    // ends here with the same fixed message.
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper2.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper3.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Themes 4 and 6 show the MobileCore interstitial before opening the preview,
                    // with null as the second argument.
                    MobileCore.showInterstitial(MainActivity.this, null);
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper4.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTheme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper5.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    startActivityForResult(intent, 0);
                    // Theme 5 reverses the order, so the preview is already launched when the
                    // interstitial is requested. An exception here still shows the toast.
                    MobileCore.showInterstitial(MainActivity.this, null);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTheme6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MobileCore.showInterstitial(MainActivity.this, null);
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    ComponentName component = new ComponentName(MainActivity.this, LiveWallpaper6.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Installed live wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme is handled by the Play Store app. If no activity can
                    // handle it, ActivityNotFoundException switches to the web URL below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=livewallpaper.planet2")));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback call is outside any try, so it has no further fallback.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=livewallpaper.planet2")));
                }
            }
        });

        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.flashalert2")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.flashalert2")));
                }
            }
        });
    }

    /**
     * Binds all eight button fields from ids in activity_main. It must run after setContentView
     * and before any setOnClickListener call.
     */
    private void createWidget() {
        btnTheme1 = findViewById(R.id.button1);
        btnTheme2 = findViewById(R.id.button2);
        btnTheme3 = findViewById(R.id.button3);
        btnTheme4 = findViewById(R.id.button4);
        btnTheme5 = findViewById(R.id.button5);
        btnTheme6 = findViewById(R.id.button6);
        btnSun = findViewById(R.id.btnSun);
        btnFlash = findViewById(R.id.btnFlash);
    }
}
