/*
 * Orders player enumeration entries with favorites first, then by last name, then by first name.
 * Both names are compared with String.compareTo, and getInstance lazily hands out one shared
 * instance.
 */
package com.caldeto.services.player;

import com.caldeto.Player;

import java.util.Comparator;

/**
 * Player entity ordering.
 */
public class PlayersComparator implements Comparator<PlayerEnumerationEntry> {
    private static PlayersComparator instance = null;


    private PlayersComparator() {
        super();
    }

    /**
     * Static 'instance' method
     */
    public static PlayersComparator getInstance() {
        // The check and the assignment are not synchronized, so concurrent first calls may each
        // build an instance. The comparator holds no state, so any of them sorts the same way.
        if (instance == null) {
            instance = new PlayersComparator();
        }

        return instance;
    }


    @Override
    public int compare(PlayerEnumerationEntry playerEntry1,
                       PlayerEnumerationEntry playerEntry2) {
        int ret = 0;
        // Both entries and their players must be non-null. A favorite player sorts before a
        // non-favorite one (-1), and equal favorite flags leave 0 so the names decide.
        Player player1 = playerEntry1.player;
        Player player2 = playerEntry2.player;

        //Sort by favorite order
        if (player1.favorite == player2.favorite)
            ;
        else if (player1.favorite)
            ret = -1;
        else ret = 1;

        //Sort by last name
        if (ret == 0) {
            // Names compare case-sensitively by char code, so "Zane" sorts before "adams" ('Z' is
            // 90, 'a' is 97). A null last or first name that gets compared throws
            // NullPointerException.
            String lastName1 = player1.lastName;
            String lastName2 = player2.lastName;
            ret = lastName1.compareTo(lastName2);
        }

        //Sort by first name
        if (ret == 0) {
            String firstName1 = player1.firstName;
            String firstName2 = player2.firstName;
            ret = firstName1.compareTo(firstName2);
        }


        return ret;
    }
}
