/*
 * Serializable holder for one Player, the value type of SystemData.players; set at construction,
 * yet public and replaceable.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.Player;
import com.caldeto.lorvevan.AbstractHolder;

import java.io.Serializable;

public class PlayerHolder extends AbstractHolder implements Serializable {
	private static final long serialVersionUID = 1L;

	public Player player;
	
	public PlayerHolder(Player player) {
		this.player = player;
	}
	
}
