/*
 * Player service that puts a remote gateway in front of the local store. create, update and delete
 * first try the gateway and then write the result to the local service. enumerate, load,
 * loadPlayerEnumerationEntry, findSamePlayer and deleteAll pass straight to the local service.
 * canDoRemoting from the base class decides whether the gateway may be called, and the write tasks
 * run on the shared async executor, blocking on the local service's futures.
 */
package com.caldeto.services.player;

import android.os.RemoteException;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Player;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.AbstractRemoteService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayServiceException;
import com.caldeto.ui.android.util.LogUtils;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Player-related remote service implementation provider.
 * <p>
 */
public class PlayerServiceRemoteCachingImpl
        extends AbstractRemoteService
        implements IPlayerService {

    private static final String TAG = LogUtils.logTag(PlayerServiceRemoteCachingImpl.class);

    /**
     * Every result is cached here and every read is served from here. It must be injected before
     * any method is called, because the pass-through methods dereference it directly.
     */
    @Inject
    IPlayerLocalService playerLocalService = null;

    @Inject
    GatewayService gatewayService = null;

    @Override
    public ListenableFuture create(Player entity) {
        class CreatePlayer implements Callable<Player> {
            Player player;

            public CreatePlayer(Player player) {
                this.player = player;
            }

            /**
             * When remoting is not possible, or the gateway call fails and is logged, the player
             * is still created locally with its original fields. After a successful PUT, the
             * gateway's returned player replaces the argument, so the local create stores the
             * gateway's copy.
             */
            @Override
            public Player call() throws Exception {
                assert (playerLocalService != null);
                assert (gatewayService != null);

                //check if we can do remoting
                if (canDoRemoting()) {
                    try {
                        player = gatewayService.putPlayer(player);
                    } catch (GatewayServiceException e) {
                        Log.e(TAG, "#create: Could not PUT a Rule", e);
                    }
                }

                return playerLocalService.create(player).get();
            }
        }

        Callable<Player> callable = new CreatePlayer(entity);
        return AbstractExecutorService.executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture update(Player entity) {
        class UpdatePlayer implements Callable<Player> {
            Player player;

            public UpdatePlayer(Player player) {
                this.player = player;
            }

            @Override
            public Player call() throws Exception {
                assert (playerLocalService != null);
                assert (gatewayService != null);


                // Only players with a server id are posted; the rest skip the gateway and go
                // straight to the local update. For a server player, lack of remoting fails the
                // task with RemoteException, and a gateway error is logged and rethrown, so
                // nothing is cached.
                if (EntityUtils.isServerEntity(player.id)) {
                    //check if we can do remoting
                    if (!canDoRemoting()) throw new RemoteException();

                    try {
                        player = gatewayService.postPlayer(player);
                    } catch (GatewayServiceException e) {
                        Log.e(TAG, "#update: Could not POST a Player", e);
                        throw e;
                    }
                }

                //cache it
                if (player != null) {
                    // Reached only with a non-null player; if the gateway returned null, nothing
                    // is cached and the future yields null.
                    return playerLocalService.update(player).get();
                }

                return null;
            }
        }

        Callable<Player> callable = new UpdatePlayer(entity);
        return AbstractExecutorService.executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture delete(Long instanceId) {
        class DeletePlayer implements Callable<Boolean> {
            Long playerId;

            public DeletePlayer(Long playerId) {
                this.playerId = playerId;
            }

            @Override
            public Boolean call() throws Exception {
                assert (playerLocalService != null);
                assert (gatewayService != null);

                // A server player needs a successful gateway delete before the local one. Lack of
                // remoting or a gateway error yields false, and a gateway answer of false yields
                // null without touching the local copy. Players with a local id are deleted
                // locally only.
                if (EntityUtils.isServerEntity(playerId)) {
                    //check if we can do remoting
                    if (!canDoRemoting()) return false;

                    try {
                        if (gatewayService.deletePlayer(playerId))
                            return playerLocalService.delete(playerId).get();
                    } catch (GatewayServiceException e) {
                        Log.e(TAG, "#delete: Could not DELETE a Rule", e);
                        return false;
                    }

                    return null;
                }

                return playerLocalService.delete(playerId).get();
            }
        }

        Callable<Boolean> callable = new DeletePlayer(instanceId);
        return AbstractExecutorService.executorAsync.submit(callable);
    }

    /**
     * Reads come only from the local store and make no gateway call, so they reflect whatever was
     * last cached.
     */
    @Override
    public ListenableFuture enumerate() {
        return playerLocalService.enumerate();
    }

    @Override
    public ListenableFuture load(Long instanceId) {
        return playerLocalService.load(instanceId);
    }

    @Override
    public ListenableFuture loadPlayerEnumerationEntry(Long instanceId) {
        return playerLocalService.loadPlayerEnumerationEntry(instanceId);
    }

    @Override
    public ListenableFuture findSamePlayer(Player player) {
        return playerLocalService.findSamePlayer(player);
    }

    /**
     * Clears only the local store; no delete is sent through the gateway.
     */
    @Override
    public ListenableFuture deleteAll() {
        return playerLocalService.deleteAll();
    }
}
