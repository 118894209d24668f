/*
 * One banner entry holds an id, a picture path, a link url and a title, all as text, with no
 * parsing or checks.
 */
package com.zenmevan.entity;

/**
 * A picture of the home banner.
 */
public class Banner {
    private String id;
    private String path;
    private String url;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
