/*
 * Represents a legacy team of one or two Player_ver_2_2 with no name field. Equality and hashing
 * cover p1 and p2 in order, the same way Team does.
 */
package com.caldeto;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Deprecated
public class Team_ver_2_2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public Player_ver_2_2 p1;
    public Player_ver_2_2 p2;

    /**
     * Leaves p2 null. EqualsBuilder treats two nulls as equal, so two single-player teams with
     * equal p1 are equal.
     */
    public Team_ver_2_2(Player_ver_2_2 p1) {
        this(p1, null);
    }

    public Team_ver_2_2(Player_ver_2_2 p1, Player_ver_2_2 p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Team_ver_2_2) {
            Team_ver_2_2 other = (Team_ver_2_2) o;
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
        // Uses the same odd seeds as Team, so equal player pairs hash alike within each class.
        return new HashCodeBuilder(21, 13)
                .append(p1)
                .append(p2)
                .toHashCode();
    }
    
}
