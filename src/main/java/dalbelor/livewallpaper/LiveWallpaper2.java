/*
 * Theme 2 wallpaper, which keeps LiveWallpaper1's drawing but paints R.drawable.theme2.
 */
package dalbelor.livewallpaper;

public class LiveWallpaper2 extends LiveWallpaper1 {

    @Override
    protected int picture() {
        return R.drawable.theme2;
    }
}
