/*
 * Supplies FixVerify's error messages as stored messages from the common message bundle, passing
 * each key and its parameters through unchanged.
 */
package com.ibm.ram.fix;

import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.common.bundles.StoredMessage;

public class FixVerifyStoredMessage extends FixVerify<StoredMessage> {

	public FixVerifyStoredMessage(final FileAccess fa) {
		super(fa);
	}

	@Override
	protected StoredMessage createMessage(final String formattingString, final Object ...params) {
		return new StoredMessage(CommonMessages.class).addMessage(formattingString, params).getStoredMessage();
	}
}
