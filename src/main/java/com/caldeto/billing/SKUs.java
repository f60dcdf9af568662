/*
 * Holds the two test subscription product identifiers and exposes them as ALL, a read-only list
 * filled once through an ArrayList initializer block.
 */
package com.caldeto.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SKUs {

    public static final String TEST_SKU_MONTHLY = "test_subscription_monthly";
    public static final String TEST_SKU_YEARLY = "test_subscription_yearly";

    public static final List<String> ALL = Collections.unmodifiableList(
            new ArrayList<String>() {{
                add (TEST_SKU_MONTHLY);
                add (TEST_SKU_YEARLY);
            }});
}
