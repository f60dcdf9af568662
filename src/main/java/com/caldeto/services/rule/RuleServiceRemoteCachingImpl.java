/*
 * Puts a server step in front of the local rule store. create, update and delete may call
 * GatewayService first and then apply the result through ruleLocalService, while the other four
 * methods pass straight to the local store. Writes run on the static executorAsync and wait there
 * for the local future.
 */
package com.caldeto.services.rule;

import android.os.RemoteException;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.AbstractRemoteService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayServiceException;
import com.caldeto.ui.android.util.LogUtils;

import javax.inject.Inject;

public class RuleServiceRemoteCachingImpl extends AbstractRemoteService implements IRuleService {

	private final static String	TAG							= LogUtils.logTag(RuleServiceRemoteCachingImpl.class);

	@Inject
	IRuleLocalService			ruleLocalService;

	@Inject
	GatewayService				gatewayService;

	@Override
	public ListenableFuture create(final Rule rule) {
		return AbstractExecutorService.executorAsync.submit(() -> {
			Rule createdRule = rule;
			if (canDoRemoting()) {
				try {
					// If the PUT fails, the error is logged and the original rule is stored
					// locally, so create still completes when the server call fails or remoting is
					// off.
					createdRule = gatewayService.putRule(rule);
				} catch (GatewayServiceException e) {
					Log.e(TAG, "#create: Could not PUT a rule", e);
				}
			}
			return ruleLocalService.create(createdRule).get();
		});
	}

	@Override
	public ListenableFuture update(final Rule rule) {
		return AbstractExecutorService.executorAsync.submit(() -> {
			Rule updatedRule = rule;
			// Rules with non-server ids skip the server. Server rules need remoting: without it,
			// or on a failed POST, the future fails instead of saving locally, and a null POST
			// result gives null with nothing saved.
			if (EntityUtils.isServerEntity(rule.id)) {
				if (canDoRemoting()) {
					try {
						updatedRule = gatewayService.postRule(rule);
					} catch (GatewayServiceException e) {
						Log.e(TAG, "#update: Could not POST a rule", e);
						throw e;
					}
				} else {
					throw new RemoteException();
				}
			}
			return updatedRule != null ? ruleLocalService.update(updatedRule).get() : null;
		});
	}

	@Override
	public ListenableFuture delete(final Long id) {
		return AbstractExecutorService.executorAsync.submit(() -> {
			// For server ids the future gives false when remoting is off or the DELETE throws, and
			// null when the gateway reports no deletion; only a true reply removes the local copy.
			if (EntityUtils.isServerEntity(id)) {
				if (!canDoRemoting()) {
					return false;
				}
				try {
					boolean deleteRule = gatewayService.deleteRule(id);
					return deleteRule ? ruleLocalService.delete(id).get() : null;
				} catch (GatewayServiceException e) {
					Log.e(TAG, "#delete: Could not DELETE a rule", e);
					return false;
				}
			}
			return ruleLocalService.delete(id).get();
		});
	}

	@Override
	public ListenableFuture enumerate() {
		return ruleLocalService.enumerate();
	}

	@Override
	public ListenableFuture load(Long id) {
		return ruleLocalService.load(id);
	}

	@Override
	public ListenableFuture findSameRule(Rule rule) {
		return ruleLocalService.findSameRule(rule);
	}

	@Override
	public ListenableFuture deleteAll() {
		return ruleLocalService.deleteAll();
	}

}
