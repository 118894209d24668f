package com.zenmevan.base;

/**
 * The fields every answer of the old servers carries: success ("true"/"false"), the business code,
 * message or msg, errorCode ("NOT_LOGIN" …) and, for lists, total. Responses add their own data.
 */
public class BaseResponseParams {
    private String success;
    private int code;
    private String message;
    private String msg;
    private String errorCode;
    private String total;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
