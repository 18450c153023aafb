// Stand-in for AgentWeb (not served): adds objects the page's JavaScript can call.
package com.just.agentweb;

public interface JsInterfaceHolder {

    /** Makes the object's @JavascriptInterface methods reachable from JavaScript under the name. */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
