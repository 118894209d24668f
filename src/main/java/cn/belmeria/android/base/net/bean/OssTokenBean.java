/*
 * Mutable holder of temporary object-storage upload credentials and their target. It has seven
 * string fields, each with an unchecked getter and setter, so any field stays null until it is
 * set.
 */
package cn.belmeria.android.base.net.bean;

/**
 * Temporary OSS upload credentials. expiration is "yyyy-MM-dd HH:mm:ss" (GMT+8).
 */
public class OssTokenBean {
    /**
     * The key id and secret form the credential pair, and securityToken accompanies them for
     * temporary access.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Stored as unparsed text, so comparing it with the clock is left to the caller.
     */
    private String expiration;
    /**
     * Bucket, domain and endpoint say where uploads go; they are kept exactly as set.
     */
    private String bucket;
    private String domain;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
