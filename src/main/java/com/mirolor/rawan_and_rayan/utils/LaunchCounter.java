/*
 * Keeps one launch count in the "launch" preferences; the getter gives 0 before anything is
 * stored, and the setter overwrites, so counting up is the caller's get-then-set.
 */
package com.mirolor.rawan_and_rayan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchCounter
{
    private static final String KEY_COUNT = "launch_count";

    private SharedPreferences prefs;

    public LaunchCounter(Context context)
    {
        prefs = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
    }

    public int getLaunchCount()
    {
        return prefs.getInt(KEY_COUNT, 0);
    }

    public void setLaunchCount(int count)
    {
        prefs.edit().putInt(KEY_COUNT, count).apply();
    }
}
