/*
 * Response carrying a child's subjects. SubjectsCallback appends each one to the spinner and skips
 * that step when the list is null.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;
import java.util.List;

/**
 * A child's subjects.
 */
public class SubjectsResponse extends TResult implements IResponse {
    private List<Subjects> subjects;

    public List<Subjects> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subjects> subjects) {
        this.subjects = subjects;
    }
}
