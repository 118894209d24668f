/*
 * Data holder for one assignment from a server response. It has a getter and setter per field and
 * no logic, so every value, including the times, stays an unparsed string.
 */
package com.ixleto.parent.entity.response;

public class Assignment {
    private String id;
    private String startTime; // 	开始时间
    /**
     * Free text from the server. Callers compare it as a string, and it is null if never set.
     */
    private String studentstate; // 	作业状态（进行中，已提交，已批改）
    private String name; // 作业名称
    private String endTime; // 结束时间
    private String base_coursename; //	课程名称
    /**
     * Despite the true/false meaning, this is a String, so callers compare text, and an unset
     * value is null rather than false.
     */
    private String workstate; // 作业状态是否点评，true/false

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStudentstate() {
        return studentstate;
    }

    public void setStudentstate(String studentstate) {
        this.studentstate = studentstate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBase_coursename() {
        return base_coursename;
    }

    public void setBase_coursename(String base_coursename) {
        this.base_coursename = base_coursename;
    }

    public String getWorkstate() {
        return workstate;
    }

    public void setWorkstate(String workstate) {
        this.workstate = workstate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
