/*
 * Holds one published item as plain String properties, each read and written through its own
 * getter and setter with no checks or conversion. NewPublishResponse keeps lists of these, and
 * Serializable lets instances be written out whole. Several properties come in pairs with
 * different spellings, such as examlevel and examLevel, gradeid and gradeId, base_class_id and
 * baseClassId, from_name and fromName; each pair is two independent fields, so writing one leaves
 * the other null until it is set too.
 */
package com.zenmevan.entity.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a field makes previously serialized instances fail to deserialize.
 */
public class Publish implements Serializable {
    /**
     * Every field starts null and nothing here fills a default, so callers must handle null from
     * any getter.
     */
    private String id;
    private String type;
    private String name;
    private String assignment_state;
    private String from_name;
    private String examlevel;
    private String examtype;
    private String termid;
    /**
     * Times are Strings with no parsing here, so their format is whatever the setter was given.
     */
    private String time;
    private String expectReleaseTime;
    private String schoolOrClassCount;
    private String state;
    /**
     * Counts such as studentCount, schoolCount and classCount are kept as text, so a value like
     * "12" must be parsed before arithmetic, and nothing here rejects non-numeric input.
     */
    private String studentCount;
    private String base_class_id;
    private String baseCourseId;
    private String baseCourseName;
    private String gradeid;
    private String commentNumber;
    private String tenantId;
    private String fromName;

    /**
     * Reads examLevel, not examlevel; a value set through setExamlevel is not seen here.
     */
    public String getExamLevel() {
        return examLevel;
    }

    public void setExamLevel(String examLevel) {
        this.examLevel = examLevel;
    }

    /**
     * Declared after its accessors; Java resolves fields across the whole class body, so this
     * order has no effect.
     */
    private String examLevel;

    /**
     * Reads baseClassId, a separate field from base_class_id behind getBase_class_id.
     */
    public String getBaseClassId() {
        return baseClassId;
    }

    public void setBaseClassId(String baseClassId) {
        this.baseClassId = baseClassId;
    }

    private String baseClassId;
    private String level;
    /**
     * gradeId here and gradeid above are distinct fields with distinct accessors.
     */
    private String gradeId;
    private String gradeName;
    private String startTime;
    private String releaseTime;
    private String schoolCount;
    private String classCount;
    private String examCount;
    private String semesterId;
    private String orgId;
    /**
     * hasSplit is kept as a String, not a boolean, so any text the setter receives is stored as
     * is.
     */
    private String hasSplit;
    private String phase;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(String schoolCount) {
        this.schoolCount = schoolCount;
    }

    public String getClassCount() {
        return classCount;
    }

    public void setClassCount(String classCount) {
        this.classCount = classCount;
    }

    public String getExamCount() {
        return examCount;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getHasSplit() {
        return hasSplit;
    }

    public void setHasSplit(String hasSplit) {
        this.hasSplit = hasSplit;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Under JavaBeans naming this pair exposes the property assignment_state, so renaming the
     * accessor renames the property.
     */
    public String getAssignment_state() {
        return assignment_state;
    }

    public void setAssignment_state(String assignment_state) {
        this.assignment_state = assignment_state;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    /**
     * Reads examlevel; getExamLevel above reads a different field.
     */
    public String getExamlevel() {
        return examlevel;
    }

    public void setExamlevel(String examlevel) {
        this.examlevel = examlevel;
    }

    public String getExamtype() {
        return examtype;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public String getTermid() {
        return termid;
    }

    public void setTermid(String termid) {
        this.termid = termid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpectReleaseTime() {
        return expectReleaseTime;
    }

    public void setExpectReleaseTime(String expectReleaseTime) {
        this.expectReleaseTime = expectReleaseTime;
    }

    public String getSchoolOrClassCount() {
        return schoolOrClassCount;
    }

    public void setSchoolOrClassCount(String schoolOrClassCount) {
        this.schoolOrClassCount = schoolOrClassCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    /**
     * Reads base_class_id; getBaseClassId reads a different field.
     */
    public String getBase_class_id() {
        return base_class_id;
    }

    public void setBase_class_id(String base_class_id) {
        this.base_class_id = base_class_id;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public void setBaseCourseId(String baseCourseId) {
        this.baseCourseId = baseCourseId;
    }

    public String getBaseCourseName() {
        return baseCourseName;
    }

    public void setBaseCourseName(String baseCourseName) {
        this.baseCourseName = baseCourseName;
    }

    /**
     * Reads gradeid, independent of getGradeId.
     */
    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Reads fromName, independent of getFrom_name and the from_name field.
     */
    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
}
