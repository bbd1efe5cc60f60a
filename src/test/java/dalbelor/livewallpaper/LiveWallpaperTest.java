/*
 * Checks the six wallpaper services in two ways. The package manager must list them in order, each
 * guarded by the bind permission and pointing at R.xml.wallpaper, and each engine must cover a
 * whole bitmap with its theme's colour. Both tests pair WALLPAPERS and COLOURS by position.
 */
package dalbelor.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas drawing really write pixels into the Bitmap, which getPixel
 * later reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    private static final List<Class<? extends WallpaperService>> WALLPAPERS = Arrays.asList(LiveWallpaper1.class,
            LiveWallpaper2.class, LiveWallpaper3.class, LiveWallpaper4.class, LiveWallpaper5.class, LiveWallpaper6.class);
    /**
     * These are the expected ARGB values of each picture, in WALLPAPERS order, and they are read
     * at two corners only.
     */
    private static final int[] COLOURS = {0xFFD32F2F, 0xFF388E3C, 0xFF1976D2, 0xFFF57C00, 0xFF7B1FA2, 0xFF00838F};

    @Test
    public void theSixAreListedAsWallpaperServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        assertEquals(6, found.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(WALLPAPERS.get(i).getName(), found.get(i).serviceInfo.name);
            assertEquals("android.permission.BIND_WALLPAPER", found.get(i).serviceInfo.permission);
            assertEquals(R.xml.wallpaper, found.get(i).serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));
        }
    }

    @Test
    public void eachEngineDrawsItsOwnPictureOverTheWholeSurface() {
        for (int i = 0; i < 6; i++) {
            Bitmap surface = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(surface);
            // The proxy answers lockCanvas with the bitmap's canvas and every other call with
            // null, which suits draw, since unlockCanvasAndPost returns nothing.
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
            Robolectric.setupService(WALLPAPERS.get(i)).onCreateEngine().onSurfaceCreated(holder);
            // (0,0) and (39,29) are the first and last pixels of the 40 by 30 bitmap, so a match
            // at both shows that setBounds stretched the picture over the whole surface.
            assertEquals(COLOURS[i], surface.getPixel(0, 0));
            assertEquals(COLOURS[i], surface.getPixel(39, 29));
        }
    }
}
