package com.zenmevan.entity;

import com.zenmevan.base.BaseResponseParams;

/**
 * An old answer with no data of its own; responses with attributes extend it.
 */
public class BaseResponse extends BaseResponseParams implements IResponse {
}
