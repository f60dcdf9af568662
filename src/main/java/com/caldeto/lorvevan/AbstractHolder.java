/*
 * Serializable abstract base type that fixes serialVersionUID at 1.
 */
package com.caldeto.lorvevan;

import java.io.Serializable;

public abstract class AbstractHolder  implements Serializable {
    private static final long serialVersionUID = 1;
}
