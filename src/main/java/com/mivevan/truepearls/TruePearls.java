/*
 * Holds the mod id string truepearls as a shared constant.
 */
package com.mivevan.truepearls;

public class TruePearls {

    public static final String MOD_ID = "truepearls";

}
