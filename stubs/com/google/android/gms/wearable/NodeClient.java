// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class NodeClient {
    private final String side;

    NodeClient(String side) {
        this.side = side;
    }

    /** The other sides that have joined. */
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(InProcessDataLayer.connectedNodes(side));
    }

    public Task<Node> getLocalNode() {
        return Tasks.forResult(InProcessDataLayer.localNode(side));
    }
}
