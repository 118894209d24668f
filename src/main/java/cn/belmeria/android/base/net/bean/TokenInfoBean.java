package cn.belmeria.android.base.net.bean;

/**
 * Access token sent in the TOKEN header, and the refresh token used to renew it.
 */
public class TokenInfoBean {
    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
