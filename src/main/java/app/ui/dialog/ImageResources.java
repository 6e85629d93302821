/*
 * Maps positions 0 to 9 onto the drawables img1 through img10, so pos 4 gives img5. Any other
 * value, whether negative or 10 and up, falls back to img1.
 */
package app.ui.dialog;

import com.lanlevio.app.R;

public class ImageResources {
    public static int getImageResource(int pos) {
        if (pos == 0) {
            return R.mipmap.img1;
        } else if (pos == 1) {
            return R.mipmap.img2;
        } else if (pos == 2) {
            return R.mipmap.img3;
        } else if (pos == 3) {
            return R.mipmap.img4;
        } else if (pos == 4) {
            return R.mipmap.img5;
        } else if (pos == 5) {
            return R.mipmap.img6;
        } else if (pos == 6) {
            return R.mipmap.img7;
        } else if (pos == 7) {
            return R.mipmap.img8;
        } else if (pos == 8) {
            return R.mipmap.img9;
        } else if (pos == 9) {
            return R.mipmap.img10;
        }

        return R.mipmap.img1;
    }
}
