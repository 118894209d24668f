// Stand-in for Aliyun Sophix hot-fix's SophixManager: there is no patch server, so no patch is ever loaded.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    /** Sophix's PatchStatus code for "no new patch available". */
    public static final int CODE_REQ_NOUPDATE = 6;
    private static final int MODE_QUERY = 0;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private String aesKey;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** No patch is stored locally, so there is nothing to load. */
    public void initialize() {
        initialized = context != null;
    }

    /** Reports "no patch" to the listener; nothing is queried. */
    public void queryAndLoadNewPatch() {
        if (initialized && listener != null) {
            listener.onLoad(MODE_QUERY, CODE_REQ_NOUPDATE, "no patch available (version " + appVersion + ")", 0);
        }
    }

    /** No patch is ever stored, so there is nothing to remove. */
    public void cleanPatches() {
    }
}
