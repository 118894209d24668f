/*
 * A plain data holder for whether an exam exists, with the exam's id and name nested in Exam.
 */
package com.telrolor.common.superstu.entity;

/**
 * Whether the child's class has a 学霸 exam, and the newest one if so.
 */
public class SuperHasOneBean {
    private boolean hasOne;
    /**
     * This can be null. Nothing in this class ties it to hasOne, so it does not check the flag.
     */
    private Exam exam;

    public boolean isHasOne() {
        return hasOne;
    }

    public void setHasOne(boolean hasOne) {
        this.hasOne = hasOne;
    }

    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public static class Exam {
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
