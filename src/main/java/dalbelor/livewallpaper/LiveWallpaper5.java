/*
 * Theme 5 wallpaper, which keeps LiveWallpaper1's drawing but paints R.drawable.theme5.
 */
package dalbelor.livewallpaper;

public class LiveWallpaper5 extends LiveWallpaper1 {

    @Override
    protected int picture() {
        return R.drawable.theme5;
    }
}
