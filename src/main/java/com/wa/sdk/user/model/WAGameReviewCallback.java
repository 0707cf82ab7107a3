/*
 * Callback for openGameReview, adding nothing to WACallback of WAResult.
 */
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

public interface WAGameReviewCallback extends WACallback<WAResult> {
}
