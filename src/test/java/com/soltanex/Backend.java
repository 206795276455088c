package com.soltanex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.soltanex.middleware.MiddlewareInterface;
import com.soltanex.server.BackendServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's server stand-in for a test: started in-process on a free port with the stubs' settings file, the app's
 * base address pointed at it, and the app's AsyncTasks held until {@link #runTasks()}. Afterwards the server stops
 * and MiddlewareInterface's settings are put back as they were.
 */
public class Backend extends ExternalResource {
    public BackendServer server;
    File settings;
    PausedExecutorService tasks;
    final Map<Field, Object> saved = new HashMap<>();

    @Override
    protected void before() throws Exception {
        for (Field f : MiddlewareInterface.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) saved.put(f, f.get(null));
        }
        File dir = Files.createTempDirectory("backend").toFile();
        settings = new File(dir, "settings.json");
        Files.copy(Paths.get("stubs/com/soltanex/server/settings.json"), settings.toPath());
        server = BackendServer.start(settings, new File(dir, "backups"));
        MiddlewareInterface.setBaseURL(server.url());
        tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    @Override
    protected void after() {
        server.stop();
        ShadowPausedAsyncTask.overrideExecutor(null);
        try {
            for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Changes the settings the server answers with: key, value pairs; a null value drops the key; no pairs drops the file. */
    public void settings(String... pairs) throws Exception {
        if (pairs.length == 0) {
            Files.delete(settings.toPath());
            return;
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) json.remove(pairs[i]); else json.put(pairs[i], pairs[i + 1]);
        }
        Files.write(settings.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The settings file's text, as the app caches it. */
    public String settingsText() throws IOException {
        return new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8);
    }

    /** Posts form fields to the server as another install of the app would. */
    public void post(String path, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server.url() + path).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
        conn.disconnect();
    }

    /** Runs the app's background tasks and what they post to the main thread. */
    public void runTasks() {
        do {
            tasks.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.hasQueuedTasks());
    }
}
