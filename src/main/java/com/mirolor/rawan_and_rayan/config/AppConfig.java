/*
 * Holds static settings: two empty ad id arrays, an empty string value and the publication JSON
 * URL.
 */
package com.mirolor.rawan_and_rayan.config;

public class AppConfig
{
    public static final Integer[] adIdsA = {
    };

    public static final Integer[] adIdsB = {
    };

    public static String emptyValue = "";

    public static String pubJsonUrl =
            "http://ads.example/pub.json";
}
