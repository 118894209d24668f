/*
 * Wraps one list of FamousUniversities entries in a Serializable holder; the list is stored and
 * returned by reference, and reads null until set.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;
import java.util.List;

public class UniversityMatriculateInfoResponse implements Serializable {
    private List<FamousUniversities> famousUniversities;

    public List<FamousUniversities> getFamousUniversities() {
        return famousUniversities;
    }

    public void setFamousUniversities(List<FamousUniversities> famousUniversities) {
        this.famousUniversities = famousUniversities;
    }
}
