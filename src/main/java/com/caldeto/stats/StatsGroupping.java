/*
 * Builds the list of statistics tabs for a match from a tracking depth and a holder of counters.
 * Every section group is created first. Each fill call passes a depth flag, one of the holder's
 * counter maps and the counter classes for that section. The tabs are then assembled: the
 * essential tab always, the detailed tab only for a non-basic depth, and the by-shot and by-spin
 * tabs only when their own flag is also set. StatsTabModel drops any group that ends up with no
 * counters.
 */
package com.caldeto.stats;

import com.google.common.collect.Lists;
import com.caldeto.Messages;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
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
import com.caldeto.stats.pace.WonRallyAvgCounter;
import com.caldeto.stats.points.AggressiveMarginCounter;
import com.caldeto.stats.points.ErrorsForcedCounter;
import com.caldeto.stats.points.ErrorsUnforcedCounter;
import com.caldeto.stats.points.TotalPointsWonCounter;
import com.caldeto.stats.points.WinnerCounter;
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
import com.caldeto.stats.service.unreturned._1stUnreturnedCounter;
import com.caldeto.stats.service.unreturned._2ndUnreturnedCounter;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;

import java.util.List;
import java.util.Map;

/**
 * Unchecked warnings are suppressed because the regular counter map is handled as a raw Map and
 * passed on to fill.
 */
@SuppressWarnings({"unchecked"})
public class StatsGroupping {

    // Returns tabs in display order (essential, detailed, by shot, by spin), leaving out later
    // ones according to the checks at the end.
    public static List<StatsTabModel> groupTabs(TennisTrackingDepth depth, StatsCountersHolder list) {
        // Raw reference to the holder's regular counter map, shared by every group except the
        // per-shot-type and per-spin ones.
        Map regular = list.regular;
        // Essential tab groups are a compact subset of the detailed ones and reuse the same
        // section titles.
        StatsGroup basicServiceGrp = new StatsGroup(Messages.getString("StatsGroup.sectionService"))
                .fill(depth.trackService, regular, _1stServicePercentCounter.class, AceCounter.class, DFCounter.class);
        // Total points won is passed with a constant true flag whatever the depth, while winners,
        // unforced errors and margin follow the winner/error tracking flag.
        StatsGroup basicPointGrp = new StatsGroup(Messages.getString("StatsGroup.sectionPoints"))
                .fill(true, regular, TotalPointsWonCounter.class)
                .fill(depth.trackPointWinnersAndErrors, regular, WinnerCounter.class, ErrorsUnforcedCounter.class, AggressiveMarginCounter.class);
        // Receiving points won and break points are passed with true regardless of depth;
        // first-serve points and net points follow service and positioning tracking.
        StatsGroup basicConversionGrp = new StatsGroup(Messages.getString("StatsGroup.sectionConversion"))
                .fill(true, regular, ReceivingPtsWonCounter.class, BreakPointsCounter.class)
                .fill(depth.trackService, regular, _1stPtsWonCounter.class)
                .fill(depth.trackPointPlayerPositioning, regular, NetPointsCounter.class);

        // Detailed service section: the basic service counters plus total services, first and
        // second serve counts, and lets under their own flag.
        StatsGroup extraServiceGrp = new StatsGroup(Messages.getString("StatsGroup.sectionService"))
                .fill(true, regular, ServicesCounter.class)
                .fill(depth.trackService, regular, _1stServicePercentCounter.class, AceCounter.class, DFCounter.class, _1stServiceCounter.class, _2ndServiceCounter.class)
                .fill(depth.trackServiceLet, regular, LetCounter.class);

        // Either return flag enables both the return error and the return winner counters, so a
        // match tracking only one of them still passes both with true.
        boolean displayReturnGroup = depth.trackServiceReturnError || depth.trackServiceReturnWinner;
        // Unreturned first and second serves follow service tracking rather than the return flags.
        StatsGroup extraServiceReturnGrp = new StatsGroup(Messages.getString("StatsGroup.sectionReturn"))
                .fill(displayReturnGroup, regular, ReturnErrorsCounter.class, ReturnWinnersCounter.class)
                .fill(depth.trackService, regular, _1stUnreturnedCounter.class, _2ndUnreturnedCounter.class);

        // Unlike the basic points group, total points won here is tied to winner/error tracking;
        // this group is dropped by StatsTabModel whenever it has no counters.
        StatsGroup extraPointGrp = new StatsGroup(Messages.getString("StatsGroup.sectionPoints"))
                .fill(depth.trackPointWinnersAndErrors, regular, TotalPointsWonCounter.class, WinnerCounter.class, ErrorsUnforcedCounter.class, ErrorsForcedCounter.class, AggressiveMarginCounter.class);
        StatsGroup extraConversionGrp = new StatsGroup(Messages.getString("StatsGroup.sectionConversion"))
                .fill(depth.trackService, regular, _2ndPtsWonCounter.class, _1stPtsWonCounter.class)
                .fill(true, regular, ReceivingPtsWonCounter.class, BreakPointsCounter.class)
                .fill(depth.trackPointPlayerPositioning, regular, NetPointsCounter.class, ApproachPointsCounter.class)
                .fill(depth.trackPointShotPassing, regular, PassingShotCounter.class)
                .fill(depth.trackPointShotNetRoller, regular, NetRollerCounter.class)
                .fill(depth.trackPointServeAndVolley, regular, ServeAndVolleyCounter.class);

        // The holder's separate duration list is appended with addAll after the service-gated
        // average and longest rally counters, with no depth flag passed for it here.
        StatsGroup extraDurationGrp = new StatsGroup(Messages.getString("StatsGroup.sectionWonRalliesByTime"))
                .fill(depth.trackService, regular, WonRallyAvgCounter.class, LongestRallyCounter.class)
                .addAll(list.countersDuration);

        // Five rally-length counter classes, all governed by the single rally length flag.
        StatsGroup extraRallyLengthGrp = new StatsGroup(Messages.getString("StatsGroup.sectionWonRalliesByRallyLength"))
                .fill(depth.trackPointRallyLength, regular, RallyLengthCounter_00_01.class, RallyLengthCounter_01_04.class, RallyLengthCounter_02_05.class, RallyLengthCounter_06_10.class, RallyLengthCounter_11_more.class);

        // Shot groups reuse the same three counter classes (winners, forced and unforced errors)
        // but pass the per-shot-type map entry for their type instead of the regular map, so each
        // section covers one kind of stroke.
        StatsGroup extraGroundStrokeGrp = new StatsGroup(Messages.getString("StatsGroup.sectionGroundStroke"))
                .fill(depth.trackPointShotType, list.countersByShot.get(ShotType.GROUND), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraVolleyGrp = new StatsGroup(Messages.getString("StatsGroup.sectionVolley"))
                .fill(depth.trackPointShotType, list.countersByShot.get(ShotType.VOLLEY), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraDropShotGrp = new StatsGroup(Messages.getString("StatsGroup.sectionDropShot"))
                .fill(depth.trackPointShotType, list.countersByShot.get(ShotType.DROP_SHOT), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraSmashGrp = new StatsGroup(Messages.getString("StatsGroup.sectionSmash"))
                .fill(depth.trackPointShotType, list.countersByShot.get(ShotType.SMASH), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraLobGrp = new StatsGroup(Messages.getString("StatsGroup.sectionLob"))
                .fill(depth.trackPointShotType, list.countersByShot.get(ShotType.LOB), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);

        // Spin groups follow the same pattern with the per-spin map entry and the spin flag.
        StatsGroup extraTopSpinGrp = new StatsGroup(Messages.getString("StatsGroup.sectionTopSpin"))
                .fill(depth.trackPointShotSpin, list.countersBySpin.get(ShotSpin.TOP_SPIN), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraDriveGrp = new StatsGroup(Messages.getString("StatsGroup.sectionDrive"))
                .fill(depth.trackPointShotSpin, list.countersBySpin.get(ShotSpin.DRIVE), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraFlatGrp = new StatsGroup(Messages.getString("StatsGroup.sectionFlat"))
                .fill(depth.trackPointShotSpin, list.countersBySpin.get(ShotSpin.FLAT), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);
        StatsGroup extraSliceGrp = new StatsGroup(Messages.getString("StatsGroup.sectionSlice"))
                .fill(depth.trackPointShotSpin, list.countersBySpin.get(ShotSpin.SLICE), WinnerCounter.class, ErrorsForcedCounter.class, ErrorsUnforcedCounter.class);

        // All groups exist at this point; the checks below only decide which of them reach a tab.
        List<StatsTabModel> models = Lists.newArrayList();
        // The essential tab is added for every depth, including the basic one.
        models.add(new StatsTabModel(Messages.getString("StatsGroup.statsTabEssential"), basicServiceGrp, basicPointGrp, basicConversionGrp));

        // Any depth whose content differs from the basic defaults gets the detailed tab. For
        // example, the basic depth with only shot type switched on gets the detailed and by-shot
        // tabs, while the basic depth itself gets only the essential tab.
        if (!TrackingDepthDefaults.BASIC.hasSameContent(depth)) {
            models.add(new StatsTabModel(Messages.getString("StatsGroup.statsTabDetailed"), extraServiceGrp, extraServiceReturnGrp, extraPointGrp, extraConversionGrp, extraDurationGrp, extraRallyLengthGrp));
            // Nested inside the non-basic check, so the by-shot tab needs both a non-basic depth
            // and shot type tracking.
            if (depth.trackPointShotType)
                models.add(new StatsTabModel(Messages.getString("StatsGroup.statsTabByShot"), extraGroundStrokeGrp, extraVolleyGrp, extraDropShotGrp, extraSmashGrp, extraLobGrp));
            // The by-spin tab uses the same nesting, with the spin flag.
            if (depth.trackPointShotSpin)
                models.add(new StatsTabModel(Messages.getString("StatsGroup.statsTabBySpin"), extraTopSpinGrp, extraDriveGrp, extraFlatGrp, extraSliceGrp));
        }
        // One to four tabs. A tab can hold no groups if none of its groups received counters.
        return models;
    }
}
