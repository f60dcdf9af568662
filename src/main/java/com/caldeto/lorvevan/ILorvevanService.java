package com.caldeto.lorvevan;

import java.io.IOException;

import org.lorvevan.Lorvevan;

/**
 * One system Lorvevan plus one Lorvevan per match, keyed by match id.
 */
public interface ILorvevanService {

    Lorvevan getSystemLorvevan();

    Lorvevan getLorvevanForMatch(Long matchId);

    void closeMatch(Long matchId, boolean takeSnapshot) throws IOException;

    void takeMatchSnapshot(Long matchId) throws IOException;

    void close(boolean takeSnapshot) throws IOException;

    void removeMatchDirectory(Long matchId) throws IOException;

    void renameMatchDirectory(Long oldMatchId, Long newMatchId) throws IOException;

    /**
     * No-op service: Lorvevan getters return null, and close, snapshot, remove and rename calls
     * do nothing and never throw.
     */
    ILorvevanService VOID = new ILorvevanService() {
        @Override
        public Lorvevan getSystemLorvevan() {
            return null;
        }

        @Override
        public Lorvevan getLorvevanForMatch(Long matchId) {
            return null;
        }

        @Override
        public void closeMatch(Long matchId, boolean takeSnapshot) {

        }

        @Override
        public void takeMatchSnapshot(Long matchId) {
        }

        @Override
        public void close(boolean takeSnapshot) {

        }

        @Override
        public void removeMatchDirectory(Long matchId) {

        }

        @Override
        public void renameMatchDirectory(Long oldMatchId, Long newMatchId) {

        }
    };
}
