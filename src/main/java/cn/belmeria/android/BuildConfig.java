package cn.belmeria.android;

import cn.belmeria.android.base.net.CustomConfig;

/**
 * Build settings of the base library. API_SERVER_URL is the index of the server environment in
 * CustomConfig; this build points at the backend stand-in on this machine.
 */
public final class BuildConfig {
    public static final int API_SERVER_URL = CustomConfig.RunNewEnvironment.ENVIRONMENT_LOCAL;
}
