/*
 * Callback for bindingAccount, adding nothing to WACallback of WAResult.
 */
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

public interface WABindCallback extends WACallback<WAResult> {
}
