/*
 * Imports a zip archive of exported data, read from a content URI or an app asset, into local
 * storage. The core doImport copies the stream into a temporary zip in the cache, unzips it into a
 * temporary directory and, when existing data is not kept, resets storage. It then imports rules,
 * players, tracking depths and matches in that order, because matches refer to rule and player ids
 * that are remapped through the maps built by the first two steps. The service fields are not set
 * by the constructor, so the caller must assign them before any import runs.
 */
package com.caldeto.ui.android.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.common.collect.Maps;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.profile.UserProfile;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.SerializeableEventContainer;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ZipUtility;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class DataImport {
	private static final String TAG = LogUtils.logTag(DataImport.class);

	private final Context ctx;
	/**
	 * Package-private collaborators left unset by the constructor; analyticsService is used at the
	 * very start of doImport and the others during reset and import, so each must be assigned
	 * beforehand.
	 */
	AnalyticsService analyticsService;
	Converters converters;
	ILorvevanService lorvevanService;
	IPathProvider pathProvider;
	UserProfileService userProfileService;
	IRuleLocalService ruleLocalService;
	IPlayerLocalService playerLocalService;
	IMatchLocalService matchLocalService;
	ITrackingDepthLocalService trackingDepthLocalService;

	public DataImport(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * The content resolver is only asked for the stream once the copy step invokes the provider,
	 * so the stream is closed together with the copy's other resources.
	 */
	public boolean doImport(Uri uri, boolean keepOld) {
		return doImport(() -> ctx.getContentResolver().openInputStream(uri), keepOld);
	}

	/**
	 * Same flow as the URI variant, but the archive is opened by path from the app's assets.
	 */
	public boolean doImport(String sampleDemonstrationDataZip, boolean keepOld) {
		return doImport(() -> ctx.getAssets().open(sampleDemonstrationDataZip), keepOld);
	}

	/**
	 * Returns true only when the copy, the unzip, the optional reset and all four import steps
	 * succeed; with keepOld false, existing data is wiped before anything is imported.
	 */
	private boolean doImport(DataImport.InputStreamProvider iProv, boolean keepOld) {
		analyticsService.dataImportStart();
		boolean success = false;
		// Uses the external cache directory when external storage is mounted, and the internal
		// cache directory otherwise.
		File extDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
						? ctx.getExternalCacheDir() : ctx.getCacheDir();
		File tmpDir = null;
		try {
			// createTempFile is used only to reserve a unique name; the file is then deleted and
			// recreated as a directory, and if either step fails the import stops before anything
			// is read.
			tmpDir = File.createTempFile("import", null, extDir);
			if (!tmpDir.delete() || !tmpDir.mkdir()) {
				throw new IOException();
			}
		} catch (IOException e) {
			Log.e(TAG, "#doImport: Error when creating data import directory", e);
			analyticsService.dataImportFinish(false);
			return false;
		}

		File tmpZip;
		try {
			tmpZip = File.createTempFile("import.zip", null, extDir);
		} catch (IOException e) {
			Log.e(TAG, "#doImport: Error when creating data import file", e);
			analyticsService.dataImportFinish(false);
			return false;
		}

		// The provider is called inside the resource list so that its stream is closed along with
		// the output file even when copying fails.
		try (FileOutputStream dstStream = new FileOutputStream(tmpZip);
				 InputStream srcStream = iProv.provide();
				 BufferedInputStream bufferedSrcStream = new BufferedInputStream(srcStream);
		) {
			int count;
			byte data[] = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			while ((count = bufferedSrcStream.read(data)) > 0) {
				dstStream.write(data, 0, count);
			}

			// The ready flag gates every later step; if unzipping fails, storage is neither reset
			// nor written.
			boolean ready = true;
			try {
				ZipUtility.unzip(tmpZip, tmpDir);
			} catch (IOException e) {
				Log.e(TAG, "#doImport: Error when unzipping data import file", e);
				ready = false;
			}

			// Replacing the existing data: reset storage but keep the signed-in profile
			if (ready && !keepOld) {
				// The profile is read before the service is closed and the paths cleaned, then
				// signed back in afterwards; any failure in this sequence marks the import as not
				// ready.
				UserProfile up = null;
				try {
					if (userProfileService.isSignedIn()) {
						up = userProfileService.getUserProfile();
					}
					lorvevanService.close(false);
					pathProvider.clean();
					if (up != null) {
						userProfileService.signIn(up);
					}
				} catch (Exception e) {
					Log.e(TAG, "#doImport: Error when closing lorvevan", e);
					ready = false;
				}
			}

			if (ready) {
				try {
					// Rules and players must come before matches because their old-to-new id maps
					// are passed to importMatches; items already stored before an exception are
					// not removed.
					Map<Long, Long> rules = importRules(tmpDir);
					Map<Long, Long> players = importPlayers(tmpDir);
					importDepths(tmpDir);
					importMatches(tmpDir, rules, players);
					success = true;
				} catch (Exception e) {
					Log.e(TAG, "#doImport: Exception", e);
					success = false;
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "#doImport: Error when copying data import file to destination", e);
			success = false;
		} finally {
			// Runs on every path after the temporary files exist, including a failed copy, and
			// only logs cleanup failures.
			if (tmpZip.exists() && !FileUtils.deleteQuietly(tmpZip)) {
				Log.w(TAG, "#doImport: Error when deleting data import file");
			}
			if (tmpDir.exists()) {
				try {
					FileUtils.deleteDirectory(tmpDir);
				} catch (Exception e) {
					Log.w(TAG, "#doImport: Error when deleting data import directory", e);
				}
			}
		}
		analyticsService.dataImportFinish(success);
		return success;
	}

	/**
	 * Builds a map from each rule id in the archive to the id it has locally. For example, a file
	 * with id 7 and no equivalent rule is created as a new rule, say id 42, giving 7→42; if an
	 * equivalent rule with id 3 exists, it gives 7→3. A missing rules directory yields an empty
	 * map, and any failure aborts the whole import.
	 */
	private Map<Long, Long> importRules(File sourceDir) throws IOException {
		Map<Long, Long> rules = Maps.newHashMap();
		File rulesDir = new File(sourceDir, "rules");
		File[] jsonRuleFiles = rulesDir.listFiles();
		if (jsonRuleFiles != null) {
			for (File jsonRuleFile : jsonRuleFiles) {
				try (Reader reader = new FileReader(jsonRuleFile)) {
					Rule r;
					try {
						// Assigning the boxed id to a primitive long unboxes it, so a null id
						// throws here and is reported as a read error.
						r = S11N.GSON.fromJson(reader, Rule.class);
						// fails on a missing id
						long id = r.id;
					} catch (Exception e) {
						Log.e(TAG, String.format("#importRules: %s", "Error when reading rule from JSON"), e);
						throw new IOException("Error when reading rule from JSON");
					}
					Rule sameR;
					try {
						sameR = ruleLocalService.findSameRule(r).get();
					} catch (Exception e) {
						Log.e(TAG, String.format("#importRules: %s", "Error when searching for same existing rule"), e);
						throw new IOException("Error when searching for same existing rule");
					}
					if (sameR == null) {
						long oldRuleId = r.id;
						// The id is cleared so that create assigns a fresh one; the file's id is
						// saved first to serve as the map key.
						r.id = null;
						try {
							rules.put(oldRuleId, ruleLocalService.create(r).get().id);
						} catch (Exception e) {
							Log.e(TAG, String.format("#importRules: %s", "Error when creating new rule"), e);
							throw new IOException("Error when creating new rule");
						}
					} else {
						// In this branch r.id still holds the id read from the file.
						rules.put(r.id, sameR.id);
					}
				} catch (IOException e) {
					Log.e(TAG, String.format("#importRules: %s", "Error when importing rule"), e);
					throw new IOException("Error when importing rule");
				}
			}
		}
		return rules;
	}

	/**
	 * Mirrors importRules: each player file is parsed, checked for an id, matched against an
	 * existing player or created with a cleared id, and the old-to-new id pair is recorded.
	 */
	private Map<Long, Long> importPlayers(File sourceDir) throws IOException {
		Map<Long, Long> players = Maps.newHashMap();
		File playersDir = new File(sourceDir, "players");
		File[] jsonPlayerFiles = playersDir.listFiles();
		if (jsonPlayerFiles != null) {
			for (File jsonPlayerFile : jsonPlayerFiles) {
				try (Reader reader = new FileReader(jsonPlayerFile)) {
					Player p;
					try {
						p = S11N.GSON.fromJson(reader, Player.class);
						// fails on a missing id
						long id = p.id;
					} catch (Exception e) {
						Log.e(TAG, String.format("#importPlayers: %s", "Error when reading player from JSON"), e);
						throw new IOException("Error when reading player from JSON");
					}
					Player sameP;
					try {
						sameP = playerLocalService.findSamePlayer(p).get();
					} catch (Exception e) {
						Log.e(TAG, String.format("#importPlayers: %s", "Error when searching for same existing player"), e);
						throw new IOException("Error when searching for same existing player");
					}
					if (sameP == null) {
						long oldPlayerId = p.id;
						p.id = null;
						try {
							players.put(oldPlayerId, playerLocalService.create(p).get().id);
						} catch (Exception e) {
							Log.e(TAG, String.format("#importPlayers: %s", "Error when creating new player"), e);
							throw new IOException("Error when creating new player");
						}
					} else {
						players.put(p.id, sameP.id);
					}
				} catch (IOException e) {
					Log.e(TAG, String.format("#importPlayers: %s", "Error when importing player"), e);
					throw new IOException("Error when importing player");
				}
			}
		}
		return players;
	}

	/**
	 * Tracking depths are created only when no equivalent exists; no id map is built because
	 * matches are imported without referring to depth ids.
	 */
	private void importDepths(File sourceDir) throws IOException {
		File depthsDir = new File(sourceDir, "tracking depths");
		File[] jsonDepthFiles = depthsDir.listFiles();
		if (jsonDepthFiles != null) {
			for (File jsonDepthFile : jsonDepthFiles) {
				try (Reader reader = new FileReader(jsonDepthFile)) {
					TennisTrackingDepth d;
					try {
						d = S11N.GSON.fromJson(reader, TennisTrackingDepth.class);
					} catch (Exception e) {
						Log.e(TAG, String.format("#importDepths: %s", "Error when reading tracking depth from JSON"), e);
						throw new IOException("Error when reading tracking depth from JSON");
					}
					TennisTrackingDepth sameD;
					try {
						sameD = trackingDepthLocalService.findSameTrackingDepth(d).get();
					} catch (Exception e) {
						Log.e(TAG, String.format("#importDepths: %s", "Error when searching for same existing tracking depth"), e);
						throw new IOException("Error when searching for same existing tracking depth");
					}
					if (sameD == null) {
						d.id = null;
						try {
							trackingDepthLocalService.create(d);
						} catch (Exception e) {
							Log.e(TAG, String.format("#importDepths: %s", "Error when creating new tracking depth"), e);
							throw new IOException("Error when creating new tracking depth");
						}
					}
				} catch (IOException e) {
					Log.e(TAG, String.format("#importDepths: %s", "Error when importing tracking depth"), e);
					throw new IOException("Error when importing tracking depth");
				}
			}
		}
	}

	/**
	 * Each match is stored with a fresh id, its rule and player references are rewritten through
	 * the maps, and then its events are imported.
	 */
	private void importMatches(File sourceDir, Map<Long, Long> rules, Map<Long, Long> players) throws IOException {
		File matchesDir = new File(sourceDir, "matches");
		File[] jsonMatchFiles = matchesDir.listFiles();
		if (jsonMatchFiles != null) {
			for (File jsonMatchFile : jsonMatchFiles) {
				try (Reader reader = new FileReader(jsonMatchFile)) {
					MatchInfoRaw m;
					long oldMatchId;
					try {
						m = S11N.GSON.fromJson(reader, MatchInfoRaw.class);
						// The original id is kept because the events file is named after it, not
						// after the new id.
						oldMatchId = m.id;
					} catch (Exception e) {
						Log.e(TAG, String.format("#importMatches: %s", "Error when reading match from JSON"), e);
						throw new IOException("Error when reading match from JSON");
					}

					m.id = null;
					// A rule id that is absent from the map becomes null.
					m.rule = rules.get(m.rule);

					// Only non-null, non-negative player slots are remapped, so negative values
					// stay as they are. For example, t1p1 = 3 with the map {3→15} becomes 15,
					// while -1 stays -1.
					if (m.t1p1 != null && m.t1p1 >= 0) {
						m.t1p1 = players.get(m.t1p1);
					}
					if (m.t1p2 != null && m.t1p2 >= 0) {
						m.t1p2 = players.get(m.t1p2);
					}
					if (m.t2p1 != null && m.t2p1 >= 0) {
						m.t2p1 = players.get(m.t2p1);
					}
					if (m.t2p2 != null && m.t2p2 >= 0) {
						m.t2p2 = players.get(m.t2p2);
					}

					MatchInfoRaw m2;
					try {
						// importMatch yields the stored match, whose generated id is the target
						// for its events.
						m2 = matchLocalService.importMatch(m).get();
					} catch (Exception e) {
						Log.e(TAG, String.format("#importMatches: %s", "Error when creating new tracking depth"), e);
						throw new IOException("Error when creating new tracking depth");
					}
					// Events are imported only after the match exists, because they are rewritten
					// to the new id.
					importMatchEvents(sourceDir, oldMatchId, m2.id);
				} catch (IOException e) {
					Log.e(TAG, String.format("#importMatches: %s", "Error when importing match"), e);
					throw new IOException("Error when importing match");
				}
			}
		}
	}

	/**
	 * Reads "match events/<old id>.json" as UTF-8, points the container at the new match id and
	 * hands it to the converters. A missing file throws FileNotFoundException, which aborts the
	 * import.
	 */
	private void importMatchEvents(File sourceDir, long matchId, long matchNewId) throws IOException {
		File eventsFile = new File(sourceDir, "match events" + File.separator + matchId + ".json");
		try (
						FileInputStream iS = new FileInputStream(eventsFile);
						InputStreamReader r = new InputStreamReader(iS, StandardCharsets.UTF_8);
						BufferedReader reader = new BufferedReader(r)
		) {
			SerializeableEventContainer container = S11N.GSON.fromJson(reader, S11N.TYPE);
			container.id = matchNewId;
			converters.convertSerializableContainerToPrevaylent(container);
		} catch (IOException e) {
			Log.e(TAG, "#importMatchEvents: Error when importing match events", e);
			throw e;
		}
	}

	/**
	 * Lets both public entry points share one core; an IOException from provide is caught by the
	 * copy step's handler and makes the import fail.
	 */
	public interface InputStreamProvider {
		InputStream provide() throws IOException;
	}
}
