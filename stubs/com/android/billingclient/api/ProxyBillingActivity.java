// Stand-in for the billing library's internal activity, which CompatUtils registers receivers on.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
