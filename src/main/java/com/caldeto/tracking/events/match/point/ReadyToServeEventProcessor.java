package com.caldeto.tracking.events.match.point;

import com.google.common.base.Optional;
import com.caldeto.Rule;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.score.AbstractTennisScore;
import com.caldeto.score.GameScore;
import com.caldeto.score.SetScore;
import com.caldeto.score.SetScoreLimitTime;
import com.caldeto.score.SetScoreMTB;
import com.caldeto.score.SetScoreRegular;
import com.caldeto.score.SetScoreTotalPoints;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Delay;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

/**
 * Handles ready-to-serve. It closes an open delay in the last game, then finds or creates the set,
 * game and point that this serve belongs to.
 */
public class ReadyToServeEventProcessor extends AbstractTennisEventProcessor<ReadyToServeEvent>{
	/**
	 * Accepted between points, while a serve is awaited (for example after a fault or let), and
	 * during a pause.
	 */
	final TrackingStatus[] validStates =
			new TrackingStatus[] {
		   TrackingStatus.PT_0_REST,
		   TrackingStatus.PT_1_SERVICE,
		   TrackingStatus.PAUSED};

	@Override
	public TrackingStatus[] getValidStates() {
		return validStates;
	}

	@Override
	public ReadyToServeEventProcessor updateTrackingState(){
		state.status = TrackingStatus.PT_1_SERVICE;
		return this;
	}

	@Override
	public ReadyToServeEventProcessor updateScore(){
		//игра могла находиться в состоянии паузы между очками
		GameScore lastGame = score.getLastGame();
		//если последняя пауза еще не закрыта, закрываем ее временем этого события
		if(lastGame != null && !lastGame.matchDelays.isEmpty()){
			Delay lastDelay = lastGame.matchDelays.getLast();
			// Only the last delay is checked. A delay that is already closed keeps its end time.
			if(lastDelay.timeEnd == null){
				lastDelay.timeEnd = event.time;
			}
		}
		// The delay is closed first because updateScoreStructure may start a new game, after which
		// getLastGame returns that new game.
		Point point = updateScoreStructure();
		point.events.add(event);
		

		// The dispatcher stores this point on the event and compares the points of consecutive
		// events.
		this.point = Optional.of(point);

		return this;
	}

	@Override
	public ReadyToServeEventProcessor restoreScore(){
		// Undo removes only structure this event created: its point if it opened one, then an
		// emptied game, then an emptied set.
		Point point = score.getLastPoint();
		//если текущее событие - первое в очке, удаляем это очко из игры
		if(event.equals(point.events.getFirst())){
			// A repeated ready-to-serve on an unplayed point is not the point's first event, so
			// that point is kept.
			score.getLastGame().points.removeLast();
		}
		//если в игре не осталось очков, удаляем игру из партии
		if(score.getLastGame().points.isEmpty()){
			SetScore lastSet = score.getLastSet();
    		lastSet.gameScores.removeLast();
    		//если в партии не осталось игр, удаляем и ее,
    		//но только если она не была создана из начального счета
    		if(lastSet.gameScores.isEmpty() && !lastSet.fromInitialScore){
    			score.getCurrentSets().removeLast();
    		}
		}
		GameScore lastGame = score.getLastGame();
		if(lastGame != null && !lastGame.matchDelays.isEmpty()){
			Delay lastDelay = lastGame.matchDelays.getLast();
			if(lastDelay.timeEnd != null && lastDelay.timeEnd.equals(event.time)){
				lastDelay.timeEnd = null;
			}
		}

		return this;
	}
	
	/**
	 * Подготовить структуру счета (партию и игру) и вернуть очко, к которому
	 * относится событие ready to serve: последнее несыгранное очко игры
	 * или новое очко.
	 * Новая партия не создается после завершенной партии, лимитированной по времени.
	 * @return очко для текущего события
	 */
	private Point updateScoreStructure(){
		// Stays null when no set or game is created; the point then takes the current score
		// snapshot.
		MatchScoreSnapshot snapshot = null;
		AbstractTennisScore currset = score.getLastSet();
		//если партии вообще нет, создаем новую партию
		if(currset == null){
			snapshot = MatchScoreSnapshot.empty(state.t1servesNow);
			startNewSet();
		} else	//создаем новую партию также в случае, если текущая завершена
				//и не лимитирована по времени
		if(currset.isComplete() && !(currset instanceof SetScoreLimitTime)){
			// Taken before startNewSet so that it describes the score at the end of the completed
			// set.
			snapshot = MatchScoreSnapshot.create(state.t1servesNow, Optional.of(Boolean.TRUE), score, MatchResult.NO_RESULT);
			startNewSet();
		}

		//если игры нет или она завершена, создаем новую
		GameScore game = score.getLastGame();
		if(game == null || game.isComplete()){
			if(snapshot == null){
				snapshot = MatchScoreSnapshot.create(state.t1servesNow, Optional.of(Boolean.TRUE), score, MatchResult.NO_RESULT);
			}
			// get() throws if state.t1servesNow is absent, so the server must be known before the
			// first game.
			game = startNewGame(state.t1servesNow.get());
		}

		//game - определено, теперь очко
		if(!game.points.isEmpty()){
			Point curpoint = game.points.getLast();
			if(!curpoint.isPlayed()){
				return curpoint;
			}
		}
		return startNewPoint(state.t1servesNow.get(), game, snapshot == null ? score.getSnapshot() : snapshot);
	}

	private Point startNewPoint(Boolean t1serves, GameScore game, MatchScoreSnapshot snapshot){
		// The break-point flag is computed before the point is added to the game.
		Point point = new Point(t1serves, game.isBreakPointNow(), snapshot);
		game.points.add(point);
		return point;
	}

	private GameScore startNewGame(boolean t1servesNow){
		GameScore game = null;
		SetScore set = score.getLastSet();
		Rule rules = info.rule;
		if(set instanceof SetScoreRegular){
			SetScoreRegular setRegular = (SetScoreRegular)set;
			// Checked before the new game is added, so it reflects the games already played.
			if(setRegular.isTieBreakScoreNow()){
				TieBreakPoints tieBreaktype = setRegular.tieBreakPoints;
				game = new GameScore(t1servesNow, tieBreaktype, rules.tieBreakDeuceType, set);
			} else{
				game = new GameScore(t1servesNow, rules.deuce, set);
			}
		} else if(set instanceof SetScoreMTB){
			// The match tie-break deuce type falls back to the regular tie-break deuce type when
			// unset.
			TieBreakDeuceType tieBreakDeuceTypeMTB = rules.tieBreakDeuceTypeMTB == null ? rules.tieBreakDeuceType : rules.tieBreakDeuceTypeMTB;
			game = new GameScore(t1servesNow, rules.tieBreakPointsMTB, tieBreakDeuceTypeMTB, set );
		} else if(set instanceof SetScoreTotalPoints){
			game = new GameScore(t1servesNow, rules.limitPoints, set);
		} else{
			game = new GameScore(t1servesNow, rules.deuce, set);
		}
		// set is never null here, because updateScoreStructure creates a set before calling this.
		set.gameScores.add(game);
		return game;
	}

	

}
