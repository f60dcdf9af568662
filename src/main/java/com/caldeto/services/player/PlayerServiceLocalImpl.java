/*
 * Local player store behind the IPlayerLocalService contract. Most operations wrap one query or
 * transaction on the injected service's system store in a task, submit it to the shared async
 * executor and return a ListenableFuture. updateLocalEntity instead runs on the sync executor and
 * blocks until done. findSamePlayer builds on enumerate, and enumerate sorts its results with
 * PlayersComparator. The ps field must be set by injection before any task runs.
 */
package com.caldeto.services.player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Player;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.tx.CompositeTransaction;
import com.caldeto.lorvevan.tx.system.player.CreatePlayerTransaction;
import com.caldeto.lorvevan.tx.system.player.DeleteAllPlayersTransaction;
import com.caldeto.lorvevan.tx.system.player.DeletePlayerTransaction;
import com.caldeto.lorvevan.tx.system.player.EnumeratePlayersQuery;
import com.caldeto.lorvevan.tx.system.player.FindPlayerQuery;
import com.caldeto.lorvevan.tx.system.player.ImportPlayerTransaction;
import com.caldeto.lorvevan.tx.system.player.RewirePlayerIdTransaction;
import com.caldeto.lorvevan.tx.system.player.SavePlayerTransaction;
import com.caldeto.services.AbstractExecutorService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Player-related local service implementation provider.
 * <p>
 */
public class PlayerServiceLocalImpl extends AbstractExecutorService implements IPlayerLocalService {
    /**
     * Set by the generated members injector after construction. Tasks read it when they run, not
     * when they are submitted, so it must be injected before the first task executes.
     */
    @Inject
    ILorvevanService ps = null;

    @Override
    public ListenableFuture enumerate() {
        // Loads every stored holder, wraps each holder's player in an entry and returns the
        // entries sorted: favorites first, then by last name, then by first name.
        class EnumeratePlayers implements Callable<List<PlayerEnumerationEntry>> {
            @Override
            public List<PlayerEnumerationEntry> call() throws Exception {
                // Checked only when assertions are enabled; otherwise a missing ps fails with
                // NullPointerException on the next line.
                assert (ps != null);

                @SuppressWarnings("unchecked") Collection<PlayerHolder> playerHolders =
                        (Collection <PlayerHolder>) ps.getSystemLorvevan().execute(new EnumeratePlayersQuery());
                Collection<PlayerEnumerationEntry> items = new ArrayList<PlayerEnumerationEntry>();

                for (PlayerHolder holder : playerHolders) {
                    items.add(new PlayerEnumerationEntry(holder.player));
                }

                //sort
                PlayersComparator playersComparator = PlayersComparator.getInstance();
                // Copied into a List because ArrayList.sort orders it in place with the shared
                // comparator.
                List<PlayerEnumerationEntry> ret = new ArrayList<>(items);
                ret.sort(playersComparator);

                return ret;
            }
        }

        Callable<List<PlayerEnumerationEntry>> callable = new EnumeratePlayers();
        return executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture create(Player entity) {
        class CreatePlayer implements Callable<Player> {
            Player player;

            public CreatePlayer(Player player) {
                this.player = player;
            }

            @Override
            public Player call() throws Exception {
                assert (ps != null);

                // A player whose id is not a server id is created as a local entity. This flag
                // goes to the transaction with the player wrapped in a holder, and the
                // transaction's result, cast to Player, becomes the future's value.
                boolean isLocalEntity = !EntityUtils.isServerEntity(player.id);

                Player ret = (Player) ps.getSystemLorvevan()
                        .execute(new CreatePlayerTransaction(new PlayerHolder(player), isLocalEntity));
                return ret;
            }
        }

        Callable<Player> callable = new CreatePlayer(entity);
        return executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture importIt(Player entity) {
        // Uses a separate import transaction instead of the create one, so no local or server flag
        // is computed here; the transaction's result, cast to Player, is returned.
        class ImportPlayer implements Callable<Player> {
            Player player;

            public ImportPlayer(Player player) {
                this.player = player;
            }

            @Override
            public Player call() throws Exception {
                assert (ps != null);

                Player ret = (Player) ps.getSystemLorvevan()
                        .execute(new ImportPlayerTransaction(new PlayerHolder(player)));
                return ret;
            }
        }

        Callable<Player> callable = new ImportPlayer(entity);
        return executorAsync.submit(callable);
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
                assert (ps != null);

                // The transaction's result is ignored, and the future yields the same player
                // object that was passed in.
                ps.getSystemLorvevan().execute(new SavePlayerTransaction(player));

                return player;
            }
        }

        Callable<Player> callable = new UpdatePlayer(entity);
        return executorAsync.submit(callable);
    }

    /**
     * Moves the stored player from the old id to newEntity's id and saves newEntity's content. The
     * id returned is newEntity.id as given, after the submitted task completes; a failure of the
     * task is thrown to the caller.
     */
    @Override
    public Long updateLocalEntity(Player oldEntity, Player newEntity) {

        // Reads oldEntity and newEntity from the enclosing method at run time; both must be
        // non-null because their ids are read inside call.
        class UpdatePlayer implements Callable<Player> {

            @Override
            public Player call() throws Exception {
                assert (ps != null);

                RewirePlayerIdTransaction rewirePlayerIdT =
                        new RewirePlayerIdTransaction(oldEntity.id, newEntity.id);
                SavePlayerTransaction savePlayerTransaction =
                        new SavePlayerTransaction(newEntity);

                // The id move is listed first and the save of newEntity second, and both reach the
                // store in a single execute call.
                CompositeTransaction<Serializable> compositeTransaction =
                        new CompositeTransaction(rewirePlayerIdT, savePlayerTransaction);
                ps.getSystemLorvevan().execute(compositeTransaction);

                return newEntity;
            }
        }

        Callable<Player> callable = new UpdatePlayer();
        // getUnchecked blocks until the sync task finishes and rethrows a task failure as an
        // unchecked exception, so the id below is returned only after a successful run.
        Futures.getUnchecked(executorSync.submit(callable));

        return newEntity.id;
    }

    @Override
    public ListenableFuture load(Long instanceId) {
        class FindPlayer implements Callable<Player> {
            Long playerId;

            public FindPlayer(Long playerId) {
                this.playerId = playerId;
            }

            @Override
            public Player call() throws Exception {
                assert (ps != null);

                // A null holder means no stored player has that id; the future then yields null
                // instead of failing.
                PlayerHolder holder = (PlayerHolder) ps.getSystemLorvevan()
                        .execute(new FindPlayerQuery(playerId));
                if (holder != null)
                    return holder.player;
                else
                    return null;
            }
        }

        Callable<Player> callable = new FindPlayer(instanceId);
        return executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture loadPlayerEnumerationEntry(Long instanceId) {
        class FindPlayerEnumerationEntry implements Callable<PlayerEnumerationEntry> {
            Long playerId;

            public FindPlayerEnumerationEntry(Long playerId) {
                this.playerId = playerId;
            }

            @Override
            public PlayerEnumerationEntry call() throws Exception {
                assert (ps != null);

                // Unlike load, a missing holder is not checked here, so reading holder.player
                // throws NullPointerException and the future fails.
                PlayerHolder playerHolder = (PlayerHolder) ps.getSystemLorvevan()
                        .execute(new FindPlayerQuery(playerId));
                return new PlayerEnumerationEntry(playerHolder.player);
            }
        }

        Callable<PlayerEnumerationEntry> callable = new FindPlayerEnumerationEntry(instanceId);
        return executorAsync.submit(callable);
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
                assert (ps != null);

                // The Boolean is taken directly from the delete transaction's result; this task
                // adds no meaning of its own.
                Boolean ret = (Boolean) ps.getSystemLorvevan()
                        .execute(new DeletePlayerTransaction(playerId));
                return ret;
            }
        }

        Callable<Boolean> callable = new DeletePlayer(instanceId);
        return executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture deleteAll() {
        class DeleteAllPlayers implements Callable<Void> {

            public DeleteAllPlayers() {
            }

            @Override
            public Void call() throws Exception {
                assert (ps != null);

                // The cast to Void succeeds only for null, so the future completes with null once
                // the transaction returns.
                Void ret = (Void) ps.getSystemLorvevan()
                        .execute(new DeleteAllPlayersTransaction());
                return ret;
            }
        }

        Callable<Void> callable = new DeleteAllPlayers();
        return executorAsync.submit(callable);
    }

    @Override
    public ListenableFuture findSamePlayer(Player entity) {
        class FindSamePlayer implements Callable<Player> {
            Player player;

            public FindSamePlayer(Player player) {
                this.player = player;
            }

            @Override
            public Player call() throws Exception {
                // Submits enumerate to the same async executor and waits on it from inside this
                // task, so that executor needs a free thread for the inner task while this one is
                // blocked.
                List<PlayerEnumerationEntry> playerEnumerationEntries = (List<PlayerEnumerationEntry>) enumerate().get();
                Player ret = null;

                // Returns the first entry in sorted order whose player has the same content as the
                // given one, so favorites and earlier names win when several match. Returns null
                // when none match.
                for (PlayerEnumerationEntry playerEnumerationEntry : playerEnumerationEntries) {
                    boolean hasSameContent = playerEnumerationEntry.player.hasSameContent(player);
                    if (hasSameContent) {
                        ret = playerEnumerationEntry.player;
                        break;
                    }
                }
                return ret;
            }
        }

        Callable<Player> callable = new FindSamePlayer(entity);
        return executorAsync.submit(callable);
    }
}
