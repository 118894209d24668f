package com.zenmevan.entity;

/**
 * Whether a child's latest exam is published.
 */
public class ExamState {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
