/*
 * Reply envelope whose homework key is parsed into Assignment items; the list stays null when that
 * key is absent.
 */
package com.ixleto.parent.entity.response;

import com.ixleto.parent.entity.BaseResponse;
import java.util.List;

/**
 * A child's homework.
 */
public class AssignmentsResponse extends BaseResponse {
    private List<Assignment> homework;

    public List<Assignment> getHomework() {
        return homework;
    }

    public void setHomework(List<Assignment> homework) {
        this.homework = homework;
    }
}
