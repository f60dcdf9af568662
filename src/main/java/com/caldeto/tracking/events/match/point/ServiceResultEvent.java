package com.caldeto.tracking.events.match.point;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.caldeto.enums.ServiceResult;

/**
 * Событие результата подачи
 */
public class ServiceResultEvent extends AbstractTennisPointEvent {
    
	private static final long serialVersionUID = 1L;

	Boolean savedFirstServeNow;

	/** 3 значения optional: true, false, not present */
	public Optional firstServe;
	public ServiceResult serviceResult;
	
	/**
	 * @param firstServe - first or second
	 * @param serviceResult - resulting service
	 * @param isSurrogate - событие создано автоматически
	 */
	public ServiceResultEvent(Optional firstServe, ServiceResult serviceResult, boolean isSurrogate){
		super(isSurrogate);
		this.firstServe = firstServe;
		this.serviceResult = serviceResult;
	}
	
	@Override
	public Class<ServiceResultEventProcessor> getProcessorClass(){
		return ServiceResultEventProcessor.class;
	}
	

	@Override
	public String toString(){
		return MoreObjects.toStringHelper(this)
				.add("result", serviceResult)
				.add("1st", firstServe)
				.add("id", id)
				.add("valid", isValid)
				.toString();
	}
}
