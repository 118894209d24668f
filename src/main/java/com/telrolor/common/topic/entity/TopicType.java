package com.telrolor.common.topic.entity;

import java.io.Serializable;

/**
 * A topic column (type) of the topics tab; "-1" is the tab's own "hot" entry.
 */
public class TopicType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
