/*
 * Stand-in for the ad service's request, which is not rebuilt here: it carries nothing, since the
 * AdView stand-in loads no ads.
 */
package com.google.ads;

public class AdRequest {
}
