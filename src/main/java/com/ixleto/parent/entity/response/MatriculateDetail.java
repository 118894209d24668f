package com.ixleto.parent.entity.response;

/**
 * An admission of a past year within a rank: school, major, ratio (the common module's bean).
 */
public class MatriculateDetail extends com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail {
}
