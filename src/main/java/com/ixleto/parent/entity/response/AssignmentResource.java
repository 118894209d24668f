package com.ixleto.parent.entity.response;

/**
 * A file of an assignment or an answer: its address and kind.
 */
public class AssignmentResource {
    private String id;
    private String url;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
