// Stand-in for SafeWebViewBridge's InjectedChromeClient (not served): only the members the app
// calls. An alert of the page shows as a toast. While a page loads it defines window.<injectedName>
// in the page; a call of one of its functions arrives as a prompt and runs the public static method
// of the same name of the injected class (first parameter the WebView, then strings), whose result
// the prompt returns.
package com.pedant.SafeWebViewBridge;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class InjectedChromeClient extends WebChromeClient {

    private final String injectedName;
    private final Class injectedCls;

    public InjectedChromeClient(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        this.injectedCls = injectedCls;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress > 25) {
            StringBuilder js = new StringBuilder("javascript:(function(){window." + injectedName + "={};");
            for (Method m : injectedCls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers())) {
                    js.append("window.").append(injectedName).append('.').append(m.getName())
                            .append("=function(){return prompt(JSON.stringify({method:'").append(m.getName())
                            .append("',args:Array.prototype.slice.call(arguments)}));};");
                }
            }
            view.loadUrl(js.append("})()").toString());
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            JSONObject call = JSON.parseObject(message);
            Object[] args = call.getJSONArray("args").toArray();
            for (Method m : injectedCls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getName().equals(call.getString("method"))
                        && m.getParameterTypes().length == args.length + 1) {
                    Object[] all = new Object[args.length + 1];
                    all[0] = view;
                    for (int i = 0; i < args.length; i++) {
                        all[i + 1] = String.valueOf(args[i]);
                    }
                    result.confirm(String.valueOf(m.invoke(null, all)));
                    return true;
                }
            }
            result.confirm("");
        } catch (Exception e) {
            result.confirm("");
        }
        return true;
    }
}
