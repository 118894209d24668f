package cn.belmeria.android.base.net.bean;

/**
 * Envelope of every API answer: {code, message, data}. data is kept as its JSON text, so each
 * caller parses it into its own bean.
 */
public class BaseResponse {
    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
