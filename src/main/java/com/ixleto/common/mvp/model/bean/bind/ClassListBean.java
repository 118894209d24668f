/*
 * A Serializable id-and-name pair for one class. TeacherBindInfoBean lists these, and serializing
 * that bean needs its elements to be Serializable too.
 */
package com.ixleto.common.mvp.model.bean.bind;

import java.io.Serializable;

public class ClassListBean implements Serializable {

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
