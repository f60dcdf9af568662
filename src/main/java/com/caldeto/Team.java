/*
 * Represents a team of one or two players with an optional display name. equals and hashCode use
 * only p1 and p2 in order, so the name never affects identity. toString hands rendering to
 * TeamRenderer and flags the team as single-player when p2 is null.
 */
package com.caldeto;

import com.caldeto.ui.util.TeamRenderer;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Team implements Serializable {

    private static final long serialVersionUID = 1L;

    public Player p1;
    public Player p2;

    public String name;

    /**
     * Leaves both p2 and name null.
     */
    @Deprecated
    public Team(Player p1) {
        this(p1, null, null);
    }

    public Team(Player p1, String name) {
        this(p1, null, name);
    }

    @Deprecated
    public Team(Player p1, Player p2) {
        this(p1, p2, null);
    }

    public Team(Player p1, Player p2, String name) {
        this.p1 = p1;
        this.p2 = p2;
        this.name = name;
    }

    /**
     * Name is not compared, so the same players under different names are equal, matching
     * hashCode. Order counts: a team (A, B) is not equal to (B, A).
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Team) {
            Team other = (Team) o;
            return new EqualsBuilder()
                    .append(this.p1, other.p1)
                    .append(this.p2, other.p2)
                    .isEquals();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds to be odd, and 21 and 13 are.
        return new HashCodeBuilder(21, 13)
                .append(p1)
                .append(p2)
                .toHashCode();
    }

    @Override
    public String toString() {
        return TeamRenderer.teamName(this, p2 == null, false);
    }

}
