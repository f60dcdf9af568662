/*
 * Records one rally. Who served, the start time, break point and the service result are set when
 * the point starts. The end time, the result and the shot details are nullable fields filled in
 * later. isPlayed treats a point as finished once a result is present, and serverWon reads that
 * result. Equality compares every field by reflection, and the hand-built hash covers the same
 * fields.
 */
package com.caldeto;

import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@Deprecated
public class Point_ver_2_2 implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long id;

	public Long idMatch;

	public Date timeBegin;
	public boolean t1serves;
	public boolean breakPoint;
	public ServiceResult_ver_2_2 serviceResult;

	public Date timeEnd;
	public PointResult_ver_2_2 pointResult;
	/**
	 * Boxed so that null can mean not recorded, unlike the primitive flags above, which default to
	 * false.
	 */
	public Boolean serverOnNet;
	public Boolean returnerOnNet;
	public Boolean forehand;
	public ShotType_ver_2_2 shotType;

	public boolean trackingComplete;

	public Point_ver_2_2() {
	}

	/**
	 * create initial point object
	 */
	public Point_ver_2_2(final Long idMatch, final boolean t1serves, final Date timeBegin, final boolean breakPoint,
			final ServiceResult_ver_2_2 serviceResult) {
		// The id, end time, result and detail fields stay null and trackingComplete false, so the
		// new point reports isPlayed() as false.
		this.idMatch = idMatch;
		this.t1serves = t1serves;
		this.timeBegin = timeBegin;
		this.breakPoint = breakPoint;
		this.serviceResult = serviceResult;
	}

	public boolean isPlayed() {
		return this.pointResult != null;
	}

	public boolean serverWon() {
		if (this.isPlayed()) {
			// Four results count for the server and four for the returner; any other constant,
			// like an unplayed point, also gives false, so false alone does not mean the returner
			// won.
			switch (this.pointResult) {
				case SERVER_WINNER:
				case SERVER_WON_UNKNOWN:
				case RETURNER_ERROR_FORCED:
				case RETURNER_ERROR_UNFORCED:
					return true;
				case SERVER_ERROR_FORCED:
				case SERVER_ERROR_UNFORCED:
				case RETURNER_WINNER:
				case RETURNER_WON_UNKNOWN:
					return false;
				default:
					break;
			}

		}

		return false;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof Point_ver_2_2) {
			return EqualsBuilder.reflectionEquals(this, obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The package and class names are the same for every instance; the instance fields that
		// follow match the fields equals compares.
		return new HashCodeBuilder().append(this.getClass().getPackage().toString())
				.append(this.getClass().getName()).append(this.id).append(this.idMatch).append(this.timeBegin)
				.append(this.t1serves).append(this.breakPoint).append(this.serviceResult).append(this.timeEnd)
				.append(this.pointResult).append(this.serverOnNet).append(this.returnerOnNet).append(this.forehand)
				.append(this.shotType).append(this.trackingComplete).toHashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
