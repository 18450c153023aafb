/*
 * Empty subclass of the GeTui SDK's PushService; all behaviour is inherited.
 */
package com.obmevia.yoga.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
