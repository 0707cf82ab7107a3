/*
 * Callback of the account manager and center, answering with a WALoginResult.
 */
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;

public interface WAAccountCallback extends WACallback<WALoginResult> {
}
