package app.cache;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads what a session saved: its keys as one JSON object, the secure ones in a file of their own,
 * and the reference as the userId of its user-data file. A missing, empty or unreadable file reads
 * as nothing.
 */
final class CacheLoader {
    private final FileStore fileStore;

    CacheLoader(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    Map load(String cacheName, boolean secure) {
        Map keys = new HashMap();
        JSONObject json = read(fileStore.getSessionFile(cacheName, secure ? UserMetadata.INTERNAL_KEYDATA_FILENAME : UserMetadata.KEYDATA_FILENAME));
        if (json != null) {
            for (Iterator names = json.keys(); names.hasNext(); ) {
                String name = (String) names.next();
                keys.put(name, json.optString(name, null));
            }
        }
        return keys;
    }

    String loadRef(String cacheName) {
        JSONObject json = read(fileStore.getSessionFile(cacheName, UserMetadata.USERDATA_FILENAME));
        return json == null || json.isNull("userId") ? null : json.optString("userId");
    }

    private static JSONObject read(File file) {
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
