/*
 * Wraps a child's homework list as an IResponse. The homework list is null, not empty, when never
 * set, so check it before iterating.
 */
package com.zenmevan.entity.assignment;

import com.zenmevan.entity.IResponse;
import java.util.List;

/**
 * A child's homework.
 */
public class AssignmentsResponse implements IResponse {
    private List<Assignment> homework;

    public List<Assignment> getHomework() {
        return homework;
    }

    public void setHomework(List<Assignment> homework) {
        this.homework = homework;
    }
}
