/*
 * Names how a serve faulted; two constants are marked deprecated.
 */
package com.caldeto.enums.extras.service;

public enum ServiceFaultType {
    NET, OUT_TEE, OUT_WIDE, OUT_LONG, FOOT,
    @Deprecated OUT_WIDE_LEFT, @Deprecated OUT_WIDE_RIGHT
}
