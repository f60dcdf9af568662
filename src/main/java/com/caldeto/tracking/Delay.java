/*
 * Serializable record of a pause: a begin time, an end time and a free-text reason. The
 * two-argument constructor leaves timeEnd null. toString shows only the two times, formatted by
 * TimeRenderer.formatHHMMSS, and not the reason.
 */
package com.caldeto.tracking;

import com.google.common.base.MoreObjects;
import com.caldeto.ui.util.TimeRenderer;

import java.io.Serializable;
import java.util.Date;

public class Delay implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** start and end of the delay */
	public Date timeBegin;
	public Date timeEnd;
	
	/** text describing reason for delay */
	public String reason;
	
	public Delay() {}
	
	public Delay(Date timeBegin, String reason) {
		this.timeBegin = timeBegin;
		this.reason = reason;
	}
	
	/*-----------------------------------------------------------------------*/
	
	@Override
	public String toString() {
		return MoreObjects
				.toStringHelper(this)
				.add("begin", TimeRenderer.formatHHMMSS(timeBegin))
				.add("end", TimeRenderer.formatHHMMSS(timeEnd))
				.toString();
	}
}
