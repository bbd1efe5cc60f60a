/*
 * Theme 3 wallpaper, which keeps LiveWallpaper1's drawing but paints R.drawable.theme3.
 */
package dalbelor.livewallpaper;

public class LiveWallpaper3 extends LiveWallpaper1 {

    @Override
    protected int picture() {
        return R.drawable.theme3;
    }
}
