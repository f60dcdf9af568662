/*
 * Player profile data with reflection-based equality, hashing and toString that ignore update
 * history. Four placeholder players with ids -1 to -4 are built at class load and registered in a
 * map, and isDummy checks membership there by id. Static initializers run in textual order.
 * DUMMY_NAME and the default league must be set before the placeholders are created, and the map
 * is filled by the static block after it.
 */
package com.caldeto;

import com.caldeto.enums.PlayerHanded;
import com.caldeto.enums.PlayerLeague;
import com.caldeto.enums.PlayerSex;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.zalvanor.common.persistence.UpdateHistory;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Player implements Serializable
{
  public static final String         DEFAULT_NOTE     = "";
  private static final long          serialVersionUID = 1L;

  /**
   * Must stay above the dummy fields: createDummy reads it during static initialization.
   */
  public static final String         DUMMY_NAME       = Messages.getString("Player.playerNoname");
  /**
   * Also read by createDummy during static initialization, so it must be declared before the dummy
   * fields.
   */
  private static final PlayerLeague  DEFAULT_PLAYER_CLASS      = PlayerLeague.OTHER;

  /**
   * Negative ids mark the four placeholder slots: team 1 players 1 and 2 are -1 and -2, team 2
   * players 1 and 2 are -3 and -4.
   */
  public static final Player         DUMMY_T1_P1      = createDummy(Long.valueOf(-1));
  public static final Player         DUMMY_T1_P2      = createDummy(Long.valueOf(-2));
  public static final Player         DUMMY_T2_P1      = createDummy(Long.valueOf(-3));
  public static final Player         DUMMY_T2_P2      = createDummy(Long.valueOf(-4));

  /**
   * Keyed by dummy id; filled by the static block below, which runs after this field is
   * initialized.
   */
  public static final Map<Long, Player> DUMMIES          = new HashMap<Long, Player>();
  static
  {
    DUMMIES.put(DUMMY_T1_P1.id, DUMMY_T1_P1);
    DUMMIES.put(DUMMY_T1_P2.id, DUMMY_T1_P2);
    DUMMIES.put(DUMMY_T2_P1.id, DUMMY_T2_P1);
    DUMMIES.put(DUMMY_T2_P2.id, DUMMY_T2_P2);
  }

  public UpdateHistory               updateHistory    = new UpdateHistory();
  public Long                        id;
  public String                      firstName;
  public String                      lastName;
  public PlayerLeague                playerLeague;
  public Date                        dateOfBirthday;
  public PlayerSex                   playerSex;
  public PlayerHanded                playerHanded;
  public String                      playerNote;
  public boolean                     favorite;

  public boolean                     isUser;

  public Player()
  {
  }

  private Player(Long id,
                 String firstName,
                 String lastName,
                 PlayerLeague playerLeague,
                 Date dateOfBirthday,
                 PlayerSex playerSex,
                 PlayerHanded playerHanded,
                 String playerNote,
                 boolean favorite,
                 boolean isUser)
  {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.playerLeague = playerLeague;
    this.dateOfBirthday = dateOfBirthday;
    this.playerSex = playerSex;
    this.playerHanded = playerHanded;
    this.playerNote = playerNote;
    this.favorite = favorite;
    this.isUser = isUser;
  }

  public Player(String firstName, String lastName)
  {
    // Defaults: no id, league OTHER, empty note, not favorite, not the user.
    this(null, firstName, lastName, DEFAULT_PLAYER_CLASS, null, null, null, DEFAULT_NOTE, false, false);
  }

  public Player(String firstName,
                String lastName,
                PlayerLeague playerLeague,
                Date dateOfBirthday,
                PlayerSex playerSex,
                PlayerHanded playerHanded,
                String playerNote,
                boolean favorite)
  {
    // Same as the full form but with id null and isUser false.
    this(null, firstName, lastName, playerLeague, dateOfBirthday, playerSex, playerHanded, playerNote, favorite, false);
  }

  public static Player createByUserData(@Nullable String firstName,
                                        @Nullable String lastName,
                                        @Nullable Date dateOfBirthday,
                                        @Nullable PlayerSex playerSex)
  {
    // no playerClass for the user
    return new Player(null, firstName, lastName, null, dateOfBirthday, playerSex, null, null, true, true);
  }

  private static Player createDummy(Long id)
  {
    // Dummies get the shared placeholder first name and an empty last name.
    return new Player(id, DUMMY_NAME, "", DEFAULT_PLAYER_CLASS, null, null, null, DEFAULT_NOTE, false, false);
  }

  public final boolean isDummy()
  {
    // True only for ids -1 to -4; a null id is never a key in the map, so unsaved players return
    // false.
    return DUMMIES.containsKey(id);
  }

  @Override
  public String toString()
  {
    return ReflectionToStringBuilder.toString(this);
  }

  @Override
  public int hashCode()
  {
    // Drops updateHistory to stay consistent with equals.
    return HashCodeBuilder.reflectionHashCode(this, Collections.singleton("updateHistory"));
  }

  @Override
  public boolean equals(Object object)
  {
    // Non-Player objects, including null, are never equal.
    if (object instanceof Player)
    {
      return EqualsBuilder.reflectionEquals(this, object, Collections.singletonList("updateHistory"));
    }
    return false;
  }

  /**
   * Compares only first and last names; Objects.equals treats two null names as equal. The
   * argument itself must not be null.
   */
  public boolean hasSameContent(Player other)
  {
    // names may be null for players created from user data
    return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName);
  }

  public boolean hasSameContentAndName(Player other)
  {
    // Compares every reflected field except id and updateHistory, so a saved player and an unsaved
    // copy with the same data match.
    return EqualsBuilder.reflectionEquals(this, other, "id", "updateHistory");
  }

}
