/*
 * One exam paper: exam id, name, level code, start time, a list of subject names and a list of
 * per-subject resources. Each resource entry pairs a resource id and an exam-course id with a
 * subject name. The two lists are set independently, and nothing here keeps them the same length
 * or order.
 */
package com.ixleto.common.mvp.model.bean.realques;

import java.util.List;

/**
 * 一份真题试卷: 考试与其各科试卷资源
 */
public class RealQuesListBean {

    private String examId;
    private String examName;
    /**
     * An unset value reads 0, the same as the first listed level, so a missing level looks like
     * that level.
     */
    private int level; // 0 市级, 1 县级
    /**
     * Kept as a String with no parsing, so ordering by it is textual.
     */
    private String startTime;
    /**
     * Set on its own: no code in this class fills or updates it from ztSubjectResourceDTOS, so the
     * two can drift apart.
     */
    private List<String> strlist; // 科目名, 由 ztSubjectResourceDTOS 得来
    private List<ZtSubjectResourceDTOSBean> ztSubjectResourceDTOS;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<String> getStrlist() {
        return strlist;
    }

    public void setStrlist(List<String> strlist) {
        this.strlist = strlist;
    }

    public List<ZtSubjectResourceDTOSBean> getZtSubjectResourceDTOS() {
        return ztSubjectResourceDTOS;
    }

    public void setZtSubjectResourceDTOS(List<ZtSubjectResourceDTOSBean> ztSubjectResourceDTOS) {
        this.ztSubjectResourceDTOS = ztSubjectResourceDTOS;
    }

    /**
     * Static, so entries are built without an outer instance. Each entry keeps its subject name
     * alongside its two ids.
     */
    public static class ZtSubjectResourceDTOSBean {
        private String resourceId;
        private String examCourseId;
        private String subjectName;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getExamCourseId() {
            return examCourseId;
        }

        public void setExamCourseId(String examCourseId) {
            this.examCourseId = examCourseId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
