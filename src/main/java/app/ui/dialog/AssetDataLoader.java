/*
 * Reads a whole asset file into memory and parses its text with Gson as a JSON array of DataBean
 * objects.
 */
package app.ui.dialog;

import android.content.Context;

import com.lanlevio.agp.bean.DataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class AssetDataLoader {

    public static List<DataBean> loadDataBeans(Context context, String filename) {
        try (InputStream inputStream = context.getAssets().open(filename)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // collect all bytes first so multi-byte characters are not split between reads
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            // Only bytesRead bytes are copied on each pass, because the end of the buffer can
            // still hold stale bytes from an earlier, longer read.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            String json = output.toString();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds DataBean items.
            Type listType = new TypeToken<List<DataBean>>() {}.getType();

            return gson.fromJson(json, listType);
        } catch (IOException e) {
            e.printStackTrace();
            return null; // Return null if there's an error.
        }
    }

}
