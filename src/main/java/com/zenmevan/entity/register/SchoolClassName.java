/*
 * One class of a school, held as an id, a name and a phase, all as text.
 */
package com.zenmevan.entity.register;

/**
 * A class of a school, with its phase (primary, junior, senior).
 */
public class SchoolClassName {
    private String id;
    private String classname;
    /**
     * The phase is a plain string, and nothing limits it to known values, so compare it as text.
     */
    private String phase;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
}
