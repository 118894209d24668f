package com.ixleto.parent.entity;

/**
 * The answer envelope of the loopj requests: the old servers' fields (success, code, message …),
 * the same thing as com.zenmevan.entity.BaseResponse under the name these screens use.
 */
public class BaseResponse extends com.zenmevan.entity.BaseResponse {
}
