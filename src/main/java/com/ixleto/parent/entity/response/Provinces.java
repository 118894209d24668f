package com.ixleto.parent.entity.response;

/**
 * A province of the admission data (the common module's bean).
 */
public class Provinces extends com.ixleto.common.mvp.model.bean.volunteer.Provinces {
}
