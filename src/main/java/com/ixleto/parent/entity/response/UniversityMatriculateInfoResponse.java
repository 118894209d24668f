/*
 * Response that adds a list of FamousUniversities entries to TResult. The list is null unless set.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;

import java.util.List;

/**
 * 大学录取统计信息
 */

public class UniversityMatriculateInfoResponse extends TResult implements IResponse {
    private List<FamousUniversities> famousUniversities;

    public List<FamousUniversities> getFamousUniversities() {
        return famousUniversities;
    }

    public void setFamousUniversities(List<FamousUniversities> famousUniversities) {
        this.famousUniversities = famousUniversities;
    }
}
