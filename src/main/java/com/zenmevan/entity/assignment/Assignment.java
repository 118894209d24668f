/*
 * A child's homework item held as plain text fields: id, name, course name, start time and work
 * state. Nothing here parses the time or the state.
 */
package com.zenmevan.entity.assignment;

/**
 * A homework of a child.
 */
public class Assignment {
    private String id;
    private String name;
    private String base_coursename;
    /**
     * The start time is kept as the string that was set and is never parsed or compared here, so
     * ordering homework by time needs a parse first.
     */
    private String startTime;
    /**
     * The work state is a text code rather than an enum, so compare it as a string.
     */
    private String workstate;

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

    public String getBase_coursename() {
        return base_coursename;
    }

    public void setBase_coursename(String base_coursename) {
        this.base_coursename = base_coursename;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWorkstate() {
        return workstate;
    }

    public void setWorkstate(String workstate) {
        this.workstate = workstate;
    }
}
