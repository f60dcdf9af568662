package androidx.wear.input;

import android.content.Context;
import android.os.Bundle;

/**
 * Interface for providing wearable button information.
 */
public interface WearableButtonsProvider {
    /**
     * Retrieve information about the provided keyCode.
     */
    Bundle getButtonInfo(Context context, int keyCode);
}
