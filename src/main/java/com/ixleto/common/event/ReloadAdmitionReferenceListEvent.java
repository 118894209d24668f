/*
 * Carries a start and an end ratio, as strings, to the code that reloads the assessment data.
 * Unlike the other events, both values can be replaced later through setters.
 */
package com.ixleto.common.event;

/**
 * 12题升学评估重新加载数据
 */

public class ReloadAdmitionReferenceListEvent {

    private String startRadio;
    private String endRadio;

    public ReloadAdmitionReferenceListEvent(String startRadio, String endRadio) {
        this.startRadio = startRadio;
        this.endRadio = endRadio;
    }

    public String getStartRadio() {
        return startRadio;
    }

    public void setStartRadio(String startRadio) {
        this.startRadio = startRadio;
    }

    public String getEndRadio() {
        return endRadio;
    }

    public void setEndRadio(String endRadio) {
        this.endRadio = endRadio;
    }
}
