/*
 * Theme 6 wallpaper, which keeps LiveWallpaper1's drawing but paints R.drawable.theme6.
 */
package dalbelor.livewallpaper;

public class LiveWallpaper6 extends LiveWallpaper1 {

    @Override
    protected int picture() {
        return R.drawable.theme6;
    }
}
