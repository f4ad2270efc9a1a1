package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.common.bundles.StoredMessage;

class SerializationHelper$ObjectDeSerializationHandler$1 implements
		SerializationHelper.DeserializationHandlerWrapper.NestedCallback<SerializationHelper.DeSerializationHandler<StoredMessage>> {
	final SerializationHelper.ObjectDeSerializationHandler outer;

	SerializationHelper$ObjectDeSerializationHandler$1(
			SerializationHelper.ObjectDeSerializationHandler o) {
		outer = o;
	}

	@Override
	public void popped(SerializationHelper.DeSerializationHandler<StoredMessage> handler) {
		outer.deSerializedStack.push(handler.getResult());
	}
}
