/*
 * load() blocks while it reads the whole config from the network, parses it, and stores the raw
 * text in the "pub" preferences only if parsing succeeds. getApps() never touches the network: it
 * parses the stored text again on every call. isLoaded() only reports whether any text has been
 * stored.
 */
package com.mirolor.rawan_and_rayan.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirolor.rawan_and_rayan.config.AppConfig;
import com.mirolor.rawan_and_rayan.model.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

// Loads the pub config, {"apps": [{"title", "thumbnail", "url"}]}, from AppConfig.pubJsonUrl and keeps it
public class PubJsonLoader
{
    private static final String KEY_JSON = "pub_json";

    private SharedPreferences prefs;

    public PubJsonLoader(Context context)
    {
        prefs = context.getSharedPreferences("pub", Context.MODE_PRIVATE);
    }

    public void load() throws IOException
    {
        try (InputStream in = new URL(AppConfig.pubJsonUrl).openStream())
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            String json = out.toString("UTF-8");
            // Parsing before storing keeps a body that is not a valid config, such as an image,
            // from replacing the stored copy; load() then throws and isLoaded() stays as it was.
            parse(json);
            prefs.edit().putString(KEY_JSON, json).apply();
        }
    }

    public boolean isLoaded()
    {
        return prefs.contains(KEY_JSON);
    }

    public ArrayList<AppItem> getApps()
    {
        try
        {
            // With nothing stored, the default parses to an empty list.
            return parse(prefs.getString(KEY_JSON, "{\"apps\":[]}"));
        }
        catch (IOException e)
        {
            return new ArrayList<>();
        }
    }

    // A thumbnail address may be relative to the config's own address
    private static ArrayList<AppItem> parse(String json) throws IOException
    {
        try
        {
            JSONArray apps = new JSONObject(json).getJSONArray("apps");
            URL base = new URL(AppConfig.pubJsonUrl);
            ArrayList<AppItem> items = new ArrayList<>();
            for (int i = 0; i < apps.length(); i++)
            {
                JSONObject app = apps.getJSONObject(i);
                String thumbnail = app.optString("thumbnail");
                if (!thumbnail.isEmpty())
                    thumbnail = new URL(base, thumbnail).toString();
                // A missing title or url fails the whole parse, so no partial list is returned.
                items.add(new AppItem(app.getString("title"), thumbnail, app.getString("url")));
            }
            return items;
        }
        catch (JSONException e)
        {
            throw new IOException("Bad pub config", e);
        }
    }
}
