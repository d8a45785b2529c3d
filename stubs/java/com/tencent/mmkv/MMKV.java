// Stand-in for Tencent MMKV (its native library loads on no JVM): each instance is a key-value
// store kept in memory and written through to a properties file <rootDir>/<mmapID>.
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    public static String initialize(String rootDir) {
        synchronized (instances) {
            new File(rootDir).mkdirs();
            MMKV.rootDir = rootDir;
            instances.clear();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    /**
     * Every value is kept as text, so decodeString on a key stored with encode(key, 5) gives "5"
     * and decodeInt on a key stored with encode(key, "7") gives 7. MMKV itself stores values in
     * binary form and does not convert between types like this.
     */
    public String decodeString(String key) {
        synchronized (values) {
            return values.getProperty(key);
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = decodeString(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        String v = decodeString(key);
        if (v == null) return 0;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean put(String key, String value) {
        synchronized (values) {
            if (value == null) values.remove(key);
            else values.setProperty(key, value);
            // Each encode rewrites the whole properties file. MMKV itself writes into a
            // memory-mapped file instead.
            try (OutputStream out = new FileOutputStream(file)) {
                values.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
