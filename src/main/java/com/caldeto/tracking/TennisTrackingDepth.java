/*
 * Holds boolean switches for which point and service details get tracked. The name, description
 * and system fields it sets are declared in AbstractTrackingDepth. Equality and hashing compare
 * all fields by reflection, except updateHistory; hasSameContent also ignores the naming and
 * system fields. compareTo ranks depths by how many boolean fields declared here are true.
 */
package com.caldeto.tracking;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collections;

import net.zalvanor.tracking.AbstractTrackingDepth;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Represents a collection of hints indicating which parts of point should be tracked.
 */
public class TennisTrackingDepth extends AbstractTrackingDepth implements Serializable, Comparable<TennisTrackingDepth> {

	private static final long serialVersionUID = 1L;
	/**
	 * It is final and always true, so it never tells two depths apart, but it adds one to both
	 * sides of compareTo.
	 */
	public final boolean trackPoint = true;
	public boolean trackPointWinnersAndErrors;
	public boolean trackService;
	public boolean trackServiceFaultType;
	public boolean trackPointUnforcedErrors;
	public boolean trackTimestampsForVideo;
	public boolean trackServiceLet;
	public boolean trackPointServeAndVolley;
	public boolean trackPointRallyLength;
	public boolean trackPointShotType;
	public boolean trackPointShotSpin;
	public boolean trackPointShotPositioning;
	public boolean trackPointShotFHBH;
	public boolean trackPointShotPassing;
	public boolean trackPointShotNetRoller;
	public boolean trackServicePositioning;
	public boolean trackServiceShotType;
	public boolean trackServiceReturnWinner;
	public boolean trackServiceReturnError;
	public boolean trackPointShotEmotionalRank;
	public boolean trackPointPreKeyShot;
	public boolean trackPointPlayerPositioning;
	
	
	/*------------------------------------------------------------------------------------*/
	
	public TennisTrackingDepth() {}
	
	public TennisTrackingDepth(String name) {
		this.name = name;
		this.description = "";
		this.system = false;
	}

	/**
	 * The id argument becomes the name, and the given description replaces the empty one the
	 * constructor set.
	 */
	public static TennisTrackingDepth createSystem(String id, String description) {
		TennisTrackingDepth td = new TennisTrackingDepth(id);
		td.description =description;
		td.system = true;
		return td;
	}

	/**
	 * Determines if the tracking depths are the same, ignoring system, id, name, description and update history.
	 */
	public boolean hasSameContent(TennisTrackingDepth other) {
		return EqualsBuilder.reflectionEquals(this, other, "system", "id", "name", "description", "updateHistory");
	}
	
	public boolean hasSameContentAndName(TennisTrackingDepth other) {
		// Calls this.name.equals, so this depth's name must be set; the other depth's name may be
		// null.
		return this.name.equals(other.name) && hasSameContent(other);
	}
	
	
	/*------------------------------------------------------------------------------------*/


	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
	
	@Override
	public int compareTo(TennisTrackingDepth other) {
		// compares the number of enabled boolean flags
		Integer bitsThis = 0;
		Integer bitsThat = 0;
		try {
			// Counts only primitive boolean fields declared on the runtime class, not inherited
			// ones. Example: trackService and trackServiceFaultType on, plus trackPoint, gives 3;
			// only trackPointRallyLength on gives 2, so the result is positive. Equal counts give
			// 0 even when different switches are on.
			for(Field f : this.getClass().getDeclaredFields()) {
				if(f.getType() == boolean.class) {
					bitsThis += (f.getBoolean(this) ? 1 : 0);
					bitsThat += (f.getBoolean(other) ? 1 : 0);
				}
			}
		} catch (IllegalArgumentException | IllegalAccessException e) {
			// If reflection fails, the trace is printed and the counts reached so far are
			// compared.
			e.printStackTrace();
		}
		return bitsThis.compareTo(bitsThat);
	}
	
	public boolean isTrackingPointResultExtra() {
		// True if any of these twelve switches is on; trackPointWinnersAndErrors,
		// trackPointUnforcedErrors and trackPointPreKeyShot do not affect it.
		return (trackServiceReturnWinner || trackServiceReturnError || trackPointShotEmotionalRank ||
				trackPointPlayerPositioning || trackPointShotFHBH || trackPointShotType ||
				trackPointShotSpin || trackPointShotPositioning || trackPointShotPassing ||
				trackPointShotNetRoller || trackPointServeAndVolley || trackPointRallyLength);
	}
	
	public boolean isTrackingServiceResultExtra() {
		// Needs trackService as well: trackServiceFaultType on with trackService off gives false.
		return (trackService && (trackServiceShotType || trackServiceFaultType || trackServicePositioning));
	}
	
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this, Collections.singleton("updateHistory"));
	}
	
	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj, Collections.singleton("updateHistory"));
	}

}
