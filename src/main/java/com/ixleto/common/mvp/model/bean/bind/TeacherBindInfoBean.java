/*
 * Collects a teacher's binding choices: identity, school, and term, subject and period, each as an
 * id with its display name, plus two class lists. Being Serializable, the whole object is written
 * out in one piece, lists included. Every element type inside must therefore also be Serializable,
 * which ClassListBean and ClassesBean both are. Every field is null until set, and nothing here
 * checks that ids and names agree.
 */
package com.ixleto.common.mvp.model.bean.bind;

import java.io.Serializable;
import java.util.List;

/**
 * 老师绑定信息, 在绑定相关页面间以 "bean" 传递
 */
public class TeacherBindInfoBean implements Serializable {

    private String name;
    private String idnumber;
    private String areaId;
    private String schoolName;
    /**
     * Each id here has a name field beside it; set both together so the shown name matches the id.
     */
    private String termId;
    private String termName;
    private String subjectId;
    private String subjectName;
    private String periodId;
    private String periodName;
    private List<ClassListBean> classs; // 学校全部可选班级
    private List<ClassesBean> techClasses; // 已选任课班级

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public List<ClassListBean> getClasss() {
        return classs;
    }

    public void setClasss(List<ClassListBean> classs) {
        this.classs = classs;
    }

    public List<ClassesBean> getTechClasses() {
        return techClasses;
    }

    public void setTechClasses(List<ClassesBean> techClasses) {
        this.techClasses = techClasses;
    }

    /**
     * Same id-and-name shape as ClassListBean but a separate type. Items from classs must be
     * copied field by field before they can be added to techClasses.
     */
    public static class ClassesBean implements Serializable {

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
}
