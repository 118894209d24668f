/*
 * Response that adds a list of MatriculateDetail entries to whatever TResult already carries. The
 * list stays null unless the setter is called.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;

import java.util.List;

/**
 * 录取信息与排名
 */

public class MatriculateWithinRankResponse extends TResult implements IResponse {
    private List<MatriculateDetail> matriculateDetails;

    public List<MatriculateDetail> getMatriculateDetails() {
        return matriculateDetails;
    }

    public void setMatriculateDetails(List<MatriculateDetail> matriculateDetails) {
        this.matriculateDetails = matriculateDetails;
    }
}
