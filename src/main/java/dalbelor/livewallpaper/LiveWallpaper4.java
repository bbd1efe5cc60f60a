/*
 * Theme 4 wallpaper, which keeps LiveWallpaper1's drawing but paints R.drawable.theme4.
 */
package dalbelor.livewallpaper;

public class LiveWallpaper4 extends LiveWallpaper1 {

    @Override
    protected int picture() {
        return R.drawable.theme4;
    }
}
