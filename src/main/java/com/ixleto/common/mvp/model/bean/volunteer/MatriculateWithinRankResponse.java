/*
 * Wraps one list of MatriculateDetail entries in a Serializable holder; the getter returns the
 * stored list itself, or null when it was never set.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;
import java.util.List;

public class MatriculateWithinRankResponse implements Serializable {
    private List<MatriculateDetail> matriculateDetails;


    public List<MatriculateDetail> getMatriculateDetails() {
        return matriculateDetails;
    }

    public void setMatriculateDetails(List<MatriculateDetail> matriculateDetails) {
        this.matriculateDetails = matriculateDetails;
    }
}
