/*
 * Deprecated player record with an optional id, a first and last name and a class. Players are
 * compared either by every field through reflection or by names alone via isSame. Four shared
 * placeholder players with negative ids are built when the class loads and indexed by id in
 * DUMMIES, and isDummy recognises any negative id. upgrade() maps the record to Player, converting
 * the class with its own upgrade().
 */
package com.caldeto;

import com.caldeto.enums.PlayerClass_ver_2_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@Deprecated
public class Player_ver_2_2 implements Serializable {

	public static final String DUMMY_NAME = "Noname";

	private static final long serialVersionUID = 1L;

	private static final PlayerClass_ver_2_2 DEFAULT_PLAYER_CLASS = PlayerClass_ver_2_2.OTHER;

	/**
	 * The fixed ids -1 to -4 are what isDummy sees as negative; players built with the public
	 * constructors keep a null id and are never dummies.
	 */
	public static final Player_ver_2_2 DUMMY_T1_P1 = createDummy(-1L);
	public static final Player_ver_2_2 DUMMY_T1_P2 = createDummy(-2L);
	public static final Player_ver_2_2 DUMMY_T2_P1 = createDummy(-3L);
	public static final Player_ver_2_2 DUMMY_T2_P2 = createDummy(-4L);

	public static final Map<Long, Player_ver_2_2> DUMMIES = new HashMap<Long, Player_ver_2_2>();
	static {
		DUMMIES.put(DUMMY_T1_P1.id, DUMMY_T1_P1);
		DUMMIES.put(DUMMY_T1_P2.id, DUMMY_T1_P2);
		DUMMIES.put(DUMMY_T2_P1.id, DUMMY_T2_P1);
		DUMMIES.put(DUMMY_T2_P2.id, DUMMY_T2_P2);
	}

	private static Player_ver_2_2 createDummy(final Long id) {
		// The last name is "" rather than null, so isSame can compare dummies without throwing.
		return new Player_ver_2_2(id, DUMMY_NAME, "", PlayerClass_ver_2_2.OTHER);
	}

	public Long id;
	public String firstName;
	public String lastName;

	public PlayerClass_ver_2_2 playerClass;

	public Player_ver_2_2() {
	}

	public Player_ver_2_2(final String firstName, final String lastName) {
		this(null, firstName, lastName, Player_ver_2_2.DEFAULT_PLAYER_CLASS);
	}

	public Player_ver_2_2(final String firstName, final String lastName, final PlayerClass_ver_2_2 playerClass) {
		this(null, firstName, lastName, playerClass);
	}

	private Player_ver_2_2(final Long id, final String firstName, final String lastName, final PlayerClass_ver_2_2 playerClass) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.playerClass = playerClass;
	}

	public final boolean isDummy() {
		return this.id != null && this.id < 0;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

	@Override
	public int hashCode() {
		// Reflection covers every field, id included, so two players with the same names but
		// different ids are unequal; isSame compares names only.
		return HashCodeBuilder.reflectionHashCode(this, Collections.singleton("updateHistory"));
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof Player_ver_2_2) {
			return EqualsBuilder.reflectionEquals(this, obj, Collections.singletonList("updateHistory"));
		}
		return false;
	}

	/**
	 * only compare names
	 */
	public boolean isSame(final Player_ver_2_2 second) {
		// This player's names and second must be non-null; a null name on second just makes the
		// result false.
		return this.firstName.equals(second.firstName) && this.lastName.equals(second.lastName);
	}

	public Player upgrade() {
		final Player pl = new Player(this.firstName, this.lastName);
		// A null playerClass, as the no-arg constructor leaves it, throws NullPointerException
		// here.
		pl.playerLeague = this.playerClass.upgrade();
		return pl;
	}

}
