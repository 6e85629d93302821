/*
 * Tests the two loaders: the fixed table from list position to image resource, and the parser that
 * turns a JSON array asset into DataBeans.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.lanlevio.agp.AppSandbox;
import com.lanlevio.agp.bean.DataBean;
import com.lanlevio.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadersTest extends AppSandbox {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void imageResourceOfEachPositionFallsBackToTheFirst() {
        int[] images = {R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4, R.mipmap.img5,
                R.mipmap.img6, R.mipmap.img7, R.mipmap.img8, R.mipmap.img9, R.mipmap.img10};
        // Positions 0 to 9 map to img1 to img10 in order; -1 and 10, outside that range, both give
        // img1.
        for (int pos = 0; pos < 10; pos++) assertEquals(images[pos], ImageResources.getImageResource(pos));
        assertEquals(R.mipmap.img1, ImageResources.getImageResource(-1));
        assertEquals(R.mipmap.img1, ImageResources.getImageResource(10));
    }

    @Test
    public void dataBeansOfAJsonAssetInOrderAndNullWhenMissing() throws Exception {
        // The asset is packed as assets/beans.json in a zip, the layout an asset path expects, so
        // a real AssetManager can open it.
        File apk = this.folder.newFile("data.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/beans.json"));
            // The second object has no lists or tips, which checks that missing fields still
            // parse; only its subject is asserted.
            zip.write(("[{\"subject\":\"一□一意\",\"dataList\":[\"心\",\"手\"],\"itemList\":[\"心\"],\"correctStr\":\"心\",\"tips\":\"专心\"},"
                    + "{\"subject\":\"三□二意\",\"correctStr\":\"心\"}]").getBytes(StandardCharsets.UTF_8));
        }
        // A separate AssetManager holding only that zip is handed out by a wrapper context, so the
        // loader reads this file and not the app's own assets.
        AssetManager assets = AssetManager.class.newInstance();
        assets.addAssetPath(apk.getPath());
        ContextWrapper context = new ContextWrapper(this.app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        List<DataBean> beans = AssetDataLoader.loadDataBeans(context, "beans.json");
        assertEquals(2, beans.size());
        assertEquals("一□一意", beans.get(0).getSubject());
        assertEquals(List.of("心", "手"), beans.get(0).getDataList());
        assertEquals(List.of("心"), beans.get(0).getItemList());
        assertEquals("专心", beans.get(0).getTips());
        assertEquals("三□二意", beans.get(1).getSubject());
        // A name absent from the assets gives null, not an empty list.
        assertNull(AssetDataLoader.loadDataBeans(context, "missing.json"));
    }
}
