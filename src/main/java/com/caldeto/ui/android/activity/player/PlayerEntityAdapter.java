/*
 * Connects player enumeration entries to the entity-manager framework by reading a player's id and
 * wrapping entries in PlayerModel. Reading a model from an Intent or a saved Bundle is handed to
 * PlayerModel's static extractors.
 */
package com.caldeto.ui.android.activity.player;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.services.player.PlayerEnumerationEntry;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;

public class PlayerEntityAdapter 
	implements IEntityItemAdapter<PlayerEnumerationEntry>
{
	@Override
	public long getEntityItemId(PlayerEnumerationEntry item) 
	{
		// Reads the id through item.player, so both the item and its player must be non-null here.
		return item.player.id;
	}

	@Override
	public AbstractEntityModel<PlayerEnumerationEntry> adaptToEntityModel(PlayerEnumerationEntry item) 
	{
		return new PlayerModel(item.player.id, item);
	}

	@Override
	public AbstractEntityModel<PlayerEnumerationEntry> extractFromIntent(Intent intent) 
	{
		return PlayerModel.extractFromIntent(intent);
	}

	@Override
	public AbstractEntityModel<PlayerEnumerationEntry> extractFromBundle(Bundle savedInstanceState) 
	{
		return PlayerModel.extractFromBundle(savedInstanceState);
	}

}
