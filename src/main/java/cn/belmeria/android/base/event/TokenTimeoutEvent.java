package cn.belmeria.android.base.event;

/**
 * Posted on EventBus when the server rejects the token and a refresh cannot renew it; the
 * receiver ends the session.
 */
public class TokenTimeoutEvent {
}
