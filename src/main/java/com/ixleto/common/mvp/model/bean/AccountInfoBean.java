/*
 * Mirrors the account payload as nested beans. userSimpleDTO holds the person, areaDTO the school,
 * classComplexDTO the class and grade, courseComplexDTOS the teaching assignments, and childDTOs
 * the linked children. ChildDTOsBean nests a full AccountInfoBean, so a parent's record contains
 * each child's whole record, and the type is recursive. Nothing here fills defaults, so any level
 * can be null. Callers must check each step before walking down, for example getClassComplexDTO(),
 * then getClassSimpleDTO(), then getName().
 */
package com.ixleto.common.mvp.model.bean;

import java.util.List;

/**
 * 登录账号信息 (api/user/get_user_info), 家长的 childDTOs 里每个孩子的 userInfoDTO 也是这个结构
 */
public class AccountInfoBean {

    /**
     * Core identity of this account; every string inside stays null until set.
     */
    private UserSimpleDTOBean userSimpleDTO;
    /**
     * A single object, not a list, so this structure holds one school per account.
     */
    private AreaDTOBean areaDTO;
    /**
     * Reached in two steps: classSimpleDTO for the class itself, gradeComplexDTO for its grade.
     */
    private ClassComplexDTOBean classComplexDTO;
    /**
     * One entry per subject-and-term assignment, each with its own class list. The list is null
     * when never set, so check it before iterating.
     */
    private List<CourseComplexDTOSBean> courseComplexDTOS;
    /**
     * Each child's userInfoDTO is itself an AccountInfoBean, so its own childDTOs can be walked
     * the same way.
     */
    private List<ChildDTOsBean> childDTOs;

    public UserSimpleDTOBean getUserSimpleDTO() {
        return userSimpleDTO;
    }

    public void setUserSimpleDTO(UserSimpleDTOBean userSimpleDTO) {
        this.userSimpleDTO = userSimpleDTO;
    }

    public AreaDTOBean getAreaDTO() {
        return areaDTO;
    }

    public void setAreaDTO(AreaDTOBean areaDTO) {
        this.areaDTO = areaDTO;
    }

    public ClassComplexDTOBean getClassComplexDTO() {
        return classComplexDTO;
    }

    public void setClassComplexDTO(ClassComplexDTOBean classComplexDTO) {
        this.classComplexDTO = classComplexDTO;
    }

    public List<CourseComplexDTOSBean> getCourseComplexDTOS() {
        return courseComplexDTOS;
    }

    public void setCourseComplexDTOS(List<CourseComplexDTOSBean> courseComplexDTOS) {
        this.courseComplexDTOS = courseComplexDTOS;
    }

    public List<ChildDTOsBean> getChildDTOs() {
        return childDTOs;
    }

    public void setChildDTOs(List<ChildDTOsBean> childDTOs) {
        this.childDTOs = childDTOs;
    }

    /**
     * A flat identity record where every field is a String, ids included. Compare ids with equals,
     * never with ==.
     */
    public static class UserSimpleDTOBean {

        private String id;
        private String name;
        private String phoneNumber;
        private String idnumber;
        private String portraitUrl;
        private String cityId;
        private String areaId;
        private String studentRoll;
        private String teaching;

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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getStudentRoll() {
            return studentRoll;
        }

        public void setStudentRoll(String studentRoll) {
            this.studentRoll = studentRoll;
        }

        public String getTeaching() {
            return teaching;
        }

        public void setTeaching(String teaching) {
            this.teaching = teaching;
        }
    }

    /**
     * 学校
     */
    public static class AreaDTOBean {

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

    /**
     * Pairs a class with its grade; either half can be null independently of the other.
     */
    public static class ClassComplexDTOBean {

        private ClassSimpleDTOBean classSimpleDTO;
        private GradeComplexDTOBean gradeComplexDTO;

        public ClassSimpleDTOBean getClassSimpleDTO() {
            return classSimpleDTO;
        }

        public void setClassSimpleDTO(ClassSimpleDTOBean classSimpleDTO) {
            this.classSimpleDTO = classSimpleDTO;
        }

        public GradeComplexDTOBean getGradeComplexDTO() {
            return gradeComplexDTO;
        }

        public void setGradeComplexDTO(GradeComplexDTOBean gradeComplexDTO) {
            this.gradeComplexDTO = gradeComplexDTO;
        }

        /**
         * Also used by CourseComplexDTOSBean.ClassComplexDTOSBean, so changing it changes both the
         * account's own class and each entry in a teacher's class lists.
         */
        public static class ClassSimpleDTOBean {

            private String id;
            private String name;
            private int artOrScience; // 文理科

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

            /**
             * An int, so it returns 0 when the value was never set.
             */
            public int getArtOrScience() {
                return artOrScience;
            }

            public void setArtOrScience(int artOrScience) {
                this.artOrScience = artOrScience;
            }
        }

        /**
         * Its key field is gradeId rather than id, unlike the sibling beans, so code reading the
         * grade's id must call getGradeId().
         */
        public static class GradeComplexDTOBean {

            private String gradeId;
            private String gradeLevelName;

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getGradeLevelName() {
                return gradeLevelName;
            }

            public void setGradeLevelName(String gradeLevelName) {
                this.gradeLevelName = gradeLevelName;
            }
        }
    }

    /**
     * 老师的任课信息
     */
    public static class CourseComplexDTOSBean {

        /**
         * One teaching assignment. A teacher with several subjects or terms has several of these
         * entries, each holding its own classes.
         */
        private SubjectSimpleDTOBean subjectSimpleDTO;
        private TermComplexDTOBean termComplexDTO;
        private List<ClassComplexDTOSBean> classComplexDTOS;

        public SubjectSimpleDTOBean getSubjectSimpleDTO() {
            return subjectSimpleDTO;
        }

        public void setSubjectSimpleDTO(SubjectSimpleDTOBean subjectSimpleDTO) {
            this.subjectSimpleDTO = subjectSimpleDTO;
        }

        public TermComplexDTOBean getTermComplexDTO() {
            return termComplexDTO;
        }

        public void setTermComplexDTO(TermComplexDTOBean termComplexDTO) {
            this.termComplexDTO = termComplexDTO;
        }

        public List<ClassComplexDTOSBean> getClassComplexDTOS() {
            return classComplexDTOS;
        }

        public void setClassComplexDTOS(List<ClassComplexDTOSBean> classComplexDTOS) {
            this.classComplexDTOS = classComplexDTOS;
        }

        /**
         * Same id-and-name shape as AreaDTOBean but a separate type, so the two cannot be passed
         * for each other.
         */
        public static class SubjectSimpleDTOBean {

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

        /**
         * Carries a second label, termYearName, stored apart from name; either can be null without
         * the other.
         */
        public static class TermComplexDTOBean {

            private String id;
            private String name;
            private String termYearName;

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

            public String getTermYearName() {
                return termYearName;
            }

            public void setTermYearName(String termYearName) {
                this.termYearName = termYearName;
            }
        }

        /** A class the teacher teaches: the same class record as the account's own class. */
        public static class ClassComplexDTOSBean {

            /**
             * Wraps the class one level deeper, so its name is read via
             * getClassSimpleDTO().getName(), and that inner object can be null.
             */
            private ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO;

            public ClassComplexDTOBean.ClassSimpleDTOBean getClassSimpleDTO() {
                return classSimpleDTO;
            }

            public void setClassSimpleDTO(ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO) {
                this.classSimpleDTO = classSimpleDTO;
            }
        }
    }

    /**
     * One linked child. defaultChild is a primitive that reads false when unset. Nothing here
     * ensures that at most one entry in childDTOs has it true.
     */
    public static class ChildDTOsBean {

        private boolean defaultChild;
        /**
         * The child's full account record, nested recursively inside the parent's.
         */
        private AccountInfoBean userInfoDTO;

        public boolean isDefaultChild() {
            return defaultChild;
        }

        public void setDefaultChild(boolean defaultChild) {
            this.defaultChild = defaultChild;
        }

        public AccountInfoBean getUserInfoDTO() {
            return userInfoDTO;
        }

        public void setUserInfoDTO(AccountInfoBean userInfoDTO) {
            this.userInfoDTO = userInfoDTO;
        }
    }
}
