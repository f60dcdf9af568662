/*
 * Renames a match from its local id to its server id, moving its holder in matches, and its video
 * holder in matchVideos when one exists, to the new key and updating the ids stored inside them.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchVideoInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.text.MessageFormat;
import java.util.Date;

import org.prevayler.Transaction;

/**
 * Update local id to server id everywhere.
 *
 */
public class RewireMatchIdTransaction implements Transaction<SystemData>
{
	private static final long serialVersionUID = 1L;
	private final Long localMatchId;
	private final Long serverMatchId;

	public RewireMatchIdTransaction(Long localMatchId, Long serverMatchId)
	{
		this.localMatchId = localMatchId;
		this.serverMatchId = serverMatchId;
	}

	@Override
	public void executeOn(SystemData system, Date executionTime)
	{
		// Removing and then re-adding under the new key keeps the map key equal to infoRaw.id; a
		// holder already stored under serverMatchId is overwritten.
		MatchInfoHolder localMatchHolder = system.matches.remove(this.localMatchId);
		
		if (localMatchHolder == null)
		{
			// Thrown before anything is changed, since the remove found nothing to take out.
			throw new RuntimeException(MessageFormat.format("TENNIS-1649 diagnostics: match local id=<{0}>, server id=<{1}> -- local copy of match is absent", this.localMatchId, this.serverMatchId));
		}
		
		localMatchHolder.infoRaw.id = this.serverMatchId;
		system.matches.put(localMatchHolder.infoRaw.id, localMatchHolder);

		// matchVideos can be null, so videos are rewired only when it exists; a match with no
		// video entry is skipped.
		if (system.matchVideos != null)
		{
			MatchVideoInfoHolder videoHolder = system.matchVideos.remove(this.localMatchId);
			if (videoHolder != null)
			{
				videoHolder.videoInfo.idMatch = this.serverMatchId;
				system.matchVideos.put(videoHolder.videoInfo.idMatch, videoHolder);
			}
		}
	}
}
