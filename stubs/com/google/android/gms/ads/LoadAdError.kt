// Stand-in for the ads SDK's load error.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
