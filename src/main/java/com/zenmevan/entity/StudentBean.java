package com.zenmevan.entity;

/**
 * A child of the signed-in parent (id); as the answer about a child's class, data is that class.
 */
public class StudentBean {
    private String id;
    private ClassInfo data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ClassInfo getData() {
        return data;
    }

    public void setData(ClassInfo data) {
        this.data = data;
    }

    /** A child's class on the platform. */
    public static class ClassInfo {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
