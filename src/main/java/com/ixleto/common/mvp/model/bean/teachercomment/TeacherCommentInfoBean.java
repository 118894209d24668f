/*
 * Holds one teacher comment on an exam result: text, time, exam name, star count and a nested
 * record of the commenting teacher. All fields are set and read through plain accessors. The
 * nested UserDTOBean is a separate static class, so it can be built without an outer instance.
 */
package com.ixleto.common.mvp.model.bean.teachercomment;

/**
 * 老师对成绩的点评
 */
public class TeacherCommentInfoBean {

    private String content;
    private String createdAt;
    private String examName;
    /**
     * An int that stays 0 when never set; no bound is enforced here.
     */
    private int marks; // 星级
    private UserDTOBean userDTO;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public UserDTOBean getUserDTO() {
        return userDTO;
    }

    public void setUserDTO(UserDTOBean userDTO) {
        this.userDTO = userDTO;
    }

    /**
     * Static, so instances need no enclosing TeacherCommentInfoBean; it keeps the name, portrait
     * address and course as plain strings.
     */
    public static class UserDTOBean {

        private String name;
        private String portraitUrl;
        private String courseName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
