/*
 * Holds the editable fields of a player as a serializable model that detail screens receive
 * through a Bundle. One constructor gives blank defaults for a new player, and the other copies
 * every field from an existing entry. getEntity rebuilds a Player from whatever the fields
 * currently hold.
 */
package com.caldeto.ui.android.activity.player;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.Player;
import com.caldeto.enums.PlayerHanded;
import com.caldeto.enums.PlayerLeague;
import com.caldeto.enums.PlayerSex;
import com.caldeto.services.player.PlayerEnumerationEntry;

import java.util.Date;

import net.zalvanor.android.entitymanager.AbstractEntityModel;

public class PlayerModel extends AbstractEntityModel<PlayerEnumerationEntry>
{
	private static final long serialVersionUID = 1L;
	
	public String firstName;
	public String lastName;
	public Date birthday;
	public String note;
	public PlayerHanded playerHanded;
	public PlayerSex playerSex;
	public PlayerLeague playerLeague;
	public boolean favorite;

	public PlayerModel()
	{
		super();

		this.firstName = "";
		this.lastName = "";
		this.birthday = null;
		this.note = "";
		this.playerHanded = null;
		this.playerSex = null;
		// League defaults to OTHER, while handedness, sex and birthday stay null until the user
		// fills them in.
		this.playerLeague = PlayerLeague.OTHER;
		this.favorite = false;
	}
	
	public PlayerModel(long playerId, PlayerEnumerationEntry item) 
	{
		super(playerId);

		this.firstName = item.player.firstName;
		this.lastName = item.player.lastName;
		this.birthday = item.player.dateOfBirthday;
		this.note = item.player.playerNote;
		this.playerHanded = item.player.playerHanded;
		this.playerSex = item.player.playerSex;
		this.playerLeague = item.player.playerLeague;
		this.favorite = item.player.favorite;
	}

	public PlayerEnumerationEntry getEntity() 
	{
		Player player = new Player(firstName, lastName, playerLeague, birthday, playerSex, playerHanded, note, favorite);
		// The Player constructor takes no id, so the model's id is copied in afterwards to keep
		// the rebuilt player tied to the same stored record.
		player.id = id;
		return new PlayerEnumerationEntry(player);
	}
	
	public static PlayerModel extractFromBundle(Bundle bundle)
	{
		return (PlayerModel)AbstractEntityModel.extractFromBundle(bundle, PlayerModel.class);
	}
	
	public static PlayerModel extractFromIntent(Intent intent)
	{
		return (PlayerModel)AbstractEntityModel.extractFromIntent(intent, PlayerModel.class);
	}
}
