/*
 * Response carrying the province list of the admission data. Its items are this package's
 * Provinces, which adds nothing to the common module's bean.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;
import java.util.List;

/**
 * The provinces (regions) of the admission data.
 */
public class ProvincesResponse extends TResult implements IResponse {
    private List<Provinces> provinces;

    public List<Provinces> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Provinces> provinces) {
        this.provinces = provinces;
    }
}
