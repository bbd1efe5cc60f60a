/*
 * Paints one fixed picture as a live wallpaper, redrawing the whole surface when it is created,
 * when its size or format changes, and when the wallpaper becomes visible again. Subclasses
 * override only picture(), so all six themes share one drawing path.
 */
package dalbelor.livewallpaper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** Live wallpaper of theme 1; LiveWallpaper2 to 6 name their own picture. */
public class LiveWallpaper1 extends WallpaperService {

    protected int picture() {
        return R.drawable.theme1;
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceCreated(SurfaceHolder holder) {
                draw(holder);
            }

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                draw(holder);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    draw(getSurfaceHolder());
                }
            }
        };
    }

    /** Draws this theme's picture over the whole surface. */
    void draw(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        // A null canvas means there is nothing to draw on, and returning here also skips
        // unlockCanvasAndPost, which needs a locked canvas.
        if (canvas == null) {
            return;
        }
        Drawable drawable = getResources().getDrawable(picture(), null);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        holder.unlockCanvasAndPost(canvas);
    }
}
