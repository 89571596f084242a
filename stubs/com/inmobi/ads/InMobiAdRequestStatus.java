// Stand-in for the InMobi ad SDK, which can't be had here: it serves no ads and uses no network.
package com.inmobi.ads;

import com.inmobi.sdk.InMobiSdk;

public class InMobiAdRequestStatus
{
	public enum StatusCode { NETWORK_UNREACHABLE, NO_FILL, REQUEST_INVALID, REQUEST_PENDING, REQUEST_TIMED_OUT,
		INTERNAL_ERROR, SERVER_ERROR, EARLY_REFRESH_REQUEST }

	private final StatusCode statusCode;

	public InMobiAdRequestStatus(StatusCode statusCode)
	{
		this.statusCode = statusCode;
	}

	public StatusCode getStatusCode()
	{
		return statusCode;
	}

	/** Why a load of this placement fails, or null when the stand-in fills it. */
	static InMobiAdRequestStatus forLoad(long placementId)
	{
		if (!InMobiSdk.isInitialized())
			return new InMobiAdRequestStatus(StatusCode.INTERNAL_ERROR);
		if (placementId <= 0)
			return new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID);
		return null;
	}
}
