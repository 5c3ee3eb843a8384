// Stand-in for Google Play services' KeepForSdk annotation (not served under this name).
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdk {
}
