package com.savegame;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for com.savegame's restorer: copies each file under the assets folder saves/ to the
 * same relative path under the app's data directory, unless a file is already there.
 */
public class SavesRestoring {
    private static final String SAVES = "saves";

    public static void DoSmth(Activity activity) {
        try {
            restore(activity.getAssets(), SAVES, activity.getApplicationInfo().dataDir);
        } catch (IOException e) {
            Log.e("SavesRestoring", "restore failed", e);
        }
    }

    private static void restore(AssetManager assets, String path, String dataDir) throws IOException {
        String[] names = assets.list(path);
        if (names.length > 0) {
            for (String name : names) {
                restore(assets, path + "/" + name, dataDir);
            }
            return;
        }
        File target = new File(dataDir, path.substring(SAVES.length()));
        if (path.equals(SAVES) || target.exists()) { // no saves bundled, or progress already there
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
