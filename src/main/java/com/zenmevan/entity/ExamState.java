package com.zenmevan.entity;

/**
 * Whether an exam's grades are out for the child: state 7 once published.
 */
public class ExamState {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
