/*
 * Reply type built on TResult and marked IResponse, whose majors key holds the rows for each
 * major; the list is null when that key is absent.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;
import java.util.List;

/**
 * The admissions of a university by major.
 */
public class MajorsResponse extends TResult implements IResponse {
    private List<Majors> majors;

    public List<Majors> getMajors() {
        return majors;
    }

    public void setMajors(List<Majors> majors) {
        this.majors = majors;
    }
}
