/*
 * Holds one config entry as parse built it: the title, a thumbnail address that is absolute or
 * empty, and the link opened on tap.
 */
package com.mirolor.rawan_and_rayan.model;

public class AppItem
{
    private String title;
    private String thumbnailUrl;
    private String url;

    public AppItem(String title, String thumbnailUrl, String url)
    {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
    }

    public String getTitle()
    {
        return title;
    }

    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    public String getUrl()
    {
        return url;
    }
}
