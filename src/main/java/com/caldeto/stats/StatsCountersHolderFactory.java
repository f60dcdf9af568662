/*
 * Builds one player's StatsCountersHolder, choosing which statistic counters exist from the flags
 * of a TennisTrackingDepth. Counters are created by reflection through a public (String name, int
 * player) constructor, or a (String, GroupingPredicate, int) one for the per-shot-type and
 * per-spin groups, with display labels looked up in Messages. Core counters whose flag is off are
 * still put under their class key, with a null value, while advanced counters whose flag is off
 * are never put. Code reading the holder must therefore handle both a null value and a missing
 * key.
 */
package com.caldeto.stats;

import com.google.common.collect.Maps;
import com.caldeto.Messages;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.log.LoggerUtils;
import com.caldeto.stats.conversion.BreakPointsCounter;
import com.caldeto.stats.conversion.ServeAndVolleyCounter;
import com.caldeto.stats.conversion.flags.NetRollerCounter;
import com.caldeto.stats.conversion.flags.PassingShotCounter;
import com.caldeto.stats.conversion.positioning.ApproachPointsCounter;
import com.caldeto.stats.conversion.positioning.NetPointsCounter;
import com.caldeto.stats.conversion.service.ReceivingPtsWonCounter;
import com.caldeto.stats.conversion.service._1stPtsWonCounter;
import com.caldeto.stats.conversion.service._2ndPtsWonCounter;
import com.caldeto.stats.pace.LongestRallyCounter;
import com.caldeto.stats.pace.RallyLengthDuration;
import com.caldeto.stats.pace.WonRallyAvgCounter;
import com.caldeto.stats.points.AggressiveMarginCounter;
import com.caldeto.stats.points.ErrorsForcedCounter;
import com.caldeto.stats.points.ErrorsUnforcedCounter;
import com.caldeto.stats.points.TotalPointsWonCounter;
import com.caldeto.stats.points.WinnerCounter;
import com.caldeto.stats.points.predicates.GroupByShotSpinPredicate;
import com.caldeto.stats.points.predicates.GroupByShotTypePredicate;
import com.caldeto.stats.points.predicates.GroupingPredicate;
import com.caldeto.stats.rallylength.RallyLengthCounter_00_01;
import com.caldeto.stats.rallylength.RallyLengthCounter_01_04;
import com.caldeto.stats.rallylength.RallyLengthCounter_02_05;
import com.caldeto.stats.rallylength.RallyLengthCounter_06_10;
import com.caldeto.stats.rallylength.RallyLengthCounter_11_more;
import com.caldeto.stats.service.AceCounter;
import com.caldeto.stats.service.DFCounter;
import com.caldeto.stats.service.LetCounter;
import com.caldeto.stats.service.ReturnErrorsCounter;
import com.caldeto.stats.service.ReturnWinnersCounter;
import com.caldeto.stats.service.ServicesCounter;
import com.caldeto.stats.service._1stServiceCounter;
import com.caldeto.stats.service._1stServicePercentCounter;
import com.caldeto.stats.service._2ndServiceCounter;
import com.caldeto.stats.service.unreturned.AllUnreturnedCounter;
import com.caldeto.stats.service.unreturned._1stUnreturnedCounter;
import com.caldeto.stats.service.unreturned._2ndUnreturnedCounter;
import com.caldeto.tracking.TennisTrackingDepth;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.logging.Logger;

import net.zalvanor.common.ObjectUtils;

public class StatsCountersHolderFactory {
	private static final Logger LOGGER = LoggerUtils
			.logger(StatsCountersHolderFactory.class);

	/**
	 * Fills the holder's regular map, its countersDuration collection and its countersByShot and
	 * countersBySpin maps in one pass, and passes the same player index unchanged to every counter
	 * it creates.
	 */
	public static StatsCountersHolder create(TennisTrackingDepth depth,
			int player) {
		// Every regular entry is keyed by its counter class, so a second put for the same class
		// would replace the first counter.
		StatsCountersHolder result = new StatsCountersHolder();

		// ALWAYS
		result.regular.put(TotalPointsWonCounter.class, create(true,
				TotalPointsWonCounter.class,
				Messages.getString("StatsCounter.statsTotalPointsWon"), player));
		result.regular.put(ServicesCounter.class, create(true,
				ServicesCounter.class,
				Messages.getString("StatsCounter.statsTotalServices"), player));
		result.regular.put(BreakPointsCounter.class, create(true,
				BreakPointsCounter.class,
				Messages.getString("StatsCounter.statsBreakPoints"), player));
		result.regular.put(ReceivingPtsWonCounter.class, create(true,
				ReceivingPtsWonCounter.class,
				Messages.getString("StatsCounter.statsReceivingPtsWon"), player));

		// SERVICE
		result.regular.put(_1stServicePercentCounter.class, create(
				depth.trackService, _1stServicePercentCounter.class,
				Messages.getString("StatsCounter.statsPercent1stServe"), player));
		// All service counters here, and the two rally counters below, depend only on
		// depth.trackService; when it is false each key is still present but maps to null.
		result.regular.put(AceCounter.class,
				create(depth.trackService, AceCounter.class,
						Messages.getString("StatsCounter.statsAces"), player));
		result.regular.put(DFCounter.class,
				create(depth.trackService, DFCounter.class,
						Messages.getString("StatsCounter.statsDoubleFaults"),
						player));
		result.regular
				.put(_1stPtsWonCounter.class, create(depth.trackService,
						_1stPtsWonCounter.class,
						Messages.getString("StatsCounter.stats1stServePtsWon"),
						player));
		result.regular
				.put(_2ndPtsWonCounter.class, create(depth.trackService,
						_2ndPtsWonCounter.class,
						Messages.getString("StatsCounter.stats2ndServePtsWon"),
						player));
		result.regular.put(_1stServiceCounter.class, create(
				depth.trackService, _1stServiceCounter.class,
				Messages.getString("StatsCounter.stats1stServes"), player));
		result.regular.put(_2ndServiceCounter.class, create(
				depth.trackService, _2ndServiceCounter.class,
				Messages.getString("StatsCounter.stats2ndServes"), player));
		result.regular
				.put(WonRallyAvgCounter.class, create(depth.trackService,
						WonRallyAvgCounter.class,
						Messages.getString("StatsCounter.statsAverageRallyLength"),
						player));
		result.regular
				.put(LongestRallyCounter.class, create(depth.trackService,
						LongestRallyCounter.class,
						Messages.getString("StatsCounter.statsLongestRally"),
						player));
		// Lets have their own flag, trackServiceLet, so they can be counted or left out
		// independently of trackService.
		result.regular.put(LetCounter.class, create(depth.trackServiceLet,
				LetCounter.class,
				Messages.getString("StatsCounter.statsLets"), player));

		// Either return flag turns on all five return counters. For example, with
		// trackServiceReturnError true and trackServiceReturnWinner false, ReturnWinnersCounter
		// and the unreturned counters are still created.
		boolean trackReturns = depth.trackServiceReturnError
				|| depth.trackServiceReturnWinner;
		result.regular.put(ReturnErrorsCounter.class, create(trackReturns,
				ReturnErrorsCounter.class,
				Messages.getString("StatsCounter.statsReturnErrors"), player));
		result.regular
				.put(ReturnWinnersCounter.class, create(trackReturns,
						ReturnWinnersCounter.class,
						Messages.getString("StatsCounter.statsReturnWinners"),
						player));
		result.regular
				.put(AllUnreturnedCounter.class, create(trackReturns,
						AllUnreturnedCounter.class,
						Messages.getString("StatsCounter.statsAllServesUnreturned"),
						player));
		result.regular
				.put(_1stUnreturnedCounter.class, create(trackReturns,
						_1stUnreturnedCounter.class,
						Messages.getString("StatsCounter.stats1stServesUnreturned"),
						player));
		result.regular
				.put(_2ndUnreturnedCounter.class, create(trackReturns,
						_2ndUnreturnedCounter.class,
						Messages.getString("StatsCounter.stats2ndServesUnreturned"),
						player));

		// NET&BASE
		result.regular.put(NetPointsCounter.class, create(
				depth.trackPointPlayerPositioning, NetPointsCounter.class,
				Messages.getString("StatsCounter.statsNetPoints"), player));
		result.regular.put(ApproachPointsCounter.class, create(
				depth.trackPointPlayerPositioning,
				ApproachPointsCounter.class,
				Messages.getString("StatsCounter.statsApproachPoints"), player));
		// Winners depend on trackPointWinnersAndErrors, while the next three counters all read
		// trackPointUnforcedErrors, so forced errors, unforced errors and aggressive margin are
		// either all created or all null.
		result.regular.put(WinnerCounter.class, create(
				depth.trackPointWinnersAndErrors, WinnerCounter.class,
				Messages.getString("StatsCounter.statsWinners"), player));
		result.regular.put(ErrorsUnforcedCounter.class, create(
				depth.trackPointUnforcedErrors, ErrorsUnforcedCounter.class,
				Messages.getString("StatsCounter.statsUnforcedErrors"),
				player));
		result.regular.put(ErrorsForcedCounter.class, create(
				depth.trackPointUnforcedErrors, ErrorsForcedCounter.class,
				Messages.getString("StatsCounter.statsForcedErrors"), player));
		result.regular
				.put(AggressiveMarginCounter.class, create(
						depth.trackPointUnforcedErrors,
						AggressiveMarginCounter.class,
						Messages.getString("StatsCounter.statsAggressiveMargin"),
						player));

		// DURATION RALLIES
		if (depth.trackService) {
			// Duration buckets are added only when service is tracked, in the order 0–3, 0–10,
			// 10–20 and 20 upward, and that insertion order is the order of countersDuration. The
			// last bucket uses Long.MAX_VALUE as an upper bound that no real value reaches.
			result.countersDuration.add(new RallyLengthDuration(0, 3,
					Messages.getString("StatsCounter.statsRally0_3"), player));
			result.countersDuration.add(new RallyLengthDuration(0, 10,
					Messages.getString("StatsCounter.statsRally0_10"), player));
			result.countersDuration
					.add(new RallyLengthDuration(10, 20,
							Messages.getString("StatsCounter.statsRally10_20"),
							player));
			result.countersDuration
					.add(new RallyLengthDuration(20, Long.MAX_VALUE,
							Messages.getString("StatsCounter.statsRally20"),
							player));
		}

		// ADVANCED//PASSING SHOTS
		if (depth.trackPointShotPassing) {
			// The enclosing if already checks the flag, so true is passed to create; when the flag
			// is false the class is simply absent from the map rather than mapped to null.
			result.regular.put(
					PassingShotCounter.class,
					create(true, PassingShotCounter.class,
							Messages.getString("StatsCounter.statsPassingShots"),
							player));
		}
		// ADVANCED//NET ROLLER
		if (depth.trackPointShotNetRoller) {
			result.regular.put(
					NetRollerCounter.class,
					create(true, NetRollerCounter.class,
							Messages.getString("StatsCounter.statsNetRollers"),
							player));
		}
		// ADVANCED//SERVE&VOLLEY
		if (depth.trackPointServeAndVolley) {
			result.regular.put(
					ServeAndVolleyCounter.class,
					create(true, ServeAndVolleyCounter.class, Messages
							.getString("StatsCounter.statsServeAndVolley"),
							player));
		}
		// ADVANCED//RALLY LENGTH
		if (depth.trackPointRallyLength) {
			// Five rally-length buckets are created only when trackPointRallyLength is set; their
			// ranges come from each counter class, and only the message keys are chosen here.
			result.regular.put(
					RallyLengthCounter_00_01.class,
					create(true, RallyLengthCounter_00_01.class,
							Messages.getString("StatsCounter.statsRallyLength0_1"),
							player));
			result.regular.put(
					RallyLengthCounter_01_04.class,
					create(true, RallyLengthCounter_01_04.class,
							Messages.getString("StatsCounter.statsRallyLength1_4"),
							player));
			result.regular
					.put(RallyLengthCounter_02_05.class, create(
							true,
							RallyLengthCounter_02_05.class,
							Messages.getString("StatsCounter.statsRallyLength2_5"),
							player));
			result.regular
					.put(RallyLengthCounter_06_10.class, create(
							true,
							RallyLengthCounter_06_10.class,
							Messages.getString("StatsCounter.statsRallyLength6_10"),
							player));
			result.regular
					.put(RallyLengthCounter_11_more.class, create(
							true,
							RallyLengthCounter_11_more.class,
							Messages.getString("StatsCounter.statsRallyLength10"),
							player));
		}
		// ADVANCED//SHOT TYPE
		if (depth.trackPointShotType) {
			// Each shot type gets its own map of winner, forced-error and unforced-error counters,
			// all filtered by a predicate for that type, so the five types yield fifteen
			// independent counters.
			result.countersByShot.put(ShotType.GROUND,
					createWithPredicate(new GroupByShotTypePredicate(
							ShotType.GROUND), player));
			result.countersByShot.put(ShotType.VOLLEY,
					createWithPredicate(new GroupByShotTypePredicate(
							ShotType.VOLLEY), player));
			result.countersByShot.put(ShotType.DROP_SHOT,
					createWithPredicate(new GroupByShotTypePredicate(
							ShotType.DROP_SHOT), player));
			result.countersByShot.put(ShotType.LOB,
					createWithPredicate(new GroupByShotTypePredicate(
							ShotType.LOB), player));
			result.countersByShot.put(ShotType.SMASH,
					createWithPredicate(new GroupByShotTypePredicate(
							ShotType.SMASH), player));
		}
		// ADVANCED//SHOT SPIN
		if (depth.trackPointShotSpin) {
			// The four spins follow the same pattern as shot types, with one three-counter map per
			// spin keyed by the ShotSpin constant.
			result.countersBySpin.put(ShotSpin.TOP_SPIN,
					createWithPredicate(new GroupByShotSpinPredicate(
							ShotSpin.TOP_SPIN), player));
			result.countersBySpin.put(ShotSpin.DRIVE, createWithPredicate(
					new GroupByShotSpinPredicate(ShotSpin.DRIVE), player));
			result.countersBySpin.put(ShotSpin.FLAT, createWithPredicate(
					new GroupByShotSpinPredicate(ShotSpin.FLAT), player));
			result.countersBySpin.put(ShotSpin.SLICE, createWithPredicate(
					new GroupByShotSpinPredicate(ShotSpin.SLICE), player));
		}

		return result;
	}

	/**
	 * Returns null when isTracking is false, or when the class has no public (String, int)
	 * constructor; the second case is only logged at SEVERE level and not thrown, so a class
	 * missing that constructor shows up as a null counter.
	 */
	private static AbstractCounter create(
			boolean isTracking,
			Class<? extends AbstractCounter> counter,
			String name,
			int player) {
		AbstractCounter result = null;
		if (isTracking) {
			try {
				// getConstructor matches only public constructors with exactly these parameter
				// types, so a constructor declared with Integer instead of the primitive int would
				// not be found.
				Constructor<? extends AbstractCounter> constructor =
						counter.getConstructor(String.class, int.class);
				result = ObjectUtils.instantiateUnchecked(
						constructor,
						name,
						player);

			} catch (NoSuchMethodException noMethodException) {
				LOGGER.severe("No (String, int) constructor in "
						+ counter);
			}
		}
		return result;
	}

	/**
	 * Builds one group of three counters that share the same predicate instance and player. A
	 * counter whose construction fails is still put, with a null value under its class key.
	 */
	private static Map<Class<? extends AbstractCounter>, AbstractCounter> createWithPredicate(
			GroupingPredicate<?> predicate,
			int player) {
		Map<Class<? extends AbstractCounter>, AbstractCounter> result =
				Maps.newHashMap();
		result.put(
				WinnerCounter.class,
				createWithPredicate(
						WinnerCounter.class,
						Messages.getString("StatsCounter.statsWinners"),
						predicate,
						player));
		result.put(
				ErrorsForcedCounter.class,
				createWithPredicate(
						ErrorsForcedCounter.class,
						Messages.getString("StatsCounter.statsForcedErrors"),
						predicate,
						player));
		result.put(
				ErrorsUnforcedCounter.class,
				createWithPredicate(
						ErrorsUnforcedCounter.class,
						Messages.getString("StatsCounter.statsUnforcedErrors"),
						predicate,
						player));

		return result;
	}

	/**
	 * Unlike the two-argument create, this always tries to build the counter, because the callers
	 * have already checked the tracking flag; on a missing constructor it logs and returns null.
	 */
	private static AbstractCounter createWithPredicate(
			Class<? extends AbstractCounter> counter,
			String name,
			GroupingPredicate<?> predicate,
			int player) {
		AbstractCounter result = null;
		try {
			Constructor<? extends AbstractCounter> constructor =
					counter.getConstructor(
							String.class,
							GroupingPredicate.class,
							int.class);
			result = ObjectUtils.instantiateUnchecked(
					constructor,
					name,
					predicate,
					player);

		} catch ( NoSuchMethodException noMethodException) {
			LOGGER.severe("No (String, int) constructor in "
					+ counter);
		}
		return result;
	}
}
