/*
 * Wraps one Player as a serializable list item whose identity is the player's id alone. Two
 * entries for the same id are equal and hash alike, whatever the other player fields hold.
 */
package com.caldeto.services.player;

import com.caldeto.Player;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Defines a unit of enumeration for all {@link Player}s.
 */
public class PlayerEnumerationEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    /** always non-null */
    public Player player;

    public PlayerEnumerationEntry(Player player) {
        super();

        this.player = player;
    }

    /**
     * Compares only player.id, and a null argument or another type gives false. Both entries'
     * players must be non-null, or reading their ids throws NullPointerException.
     */
    @Override
    public boolean equals(Object another) {
        if (another instanceof PlayerEnumerationEntry) {
            PlayerEnumerationEntry that = (PlayerEnumerationEntry) another;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(this.player.id, that.player.id);
            return equalsBuilder.isEquals();
        }

        return false;
    }

    /**
     * Mixes the package text and class name with player.id. Both class terms are the same for
     * every entry, so equal ids still give equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();

        hashCodeBuilder.append(this.getClass().getPackage().toString());
        hashCodeBuilder.append(this.getClass().getName());
        hashCodeBuilder.append(player.id);

        return hashCodeBuilder.toHashCode();
    }
}
