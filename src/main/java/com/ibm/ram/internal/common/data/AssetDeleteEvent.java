/*
 * Event fixed at creation to the DELETE type, name and description.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.EventType;

public class AssetDeleteEvent extends Event {

    public AssetDeleteEvent() {
        super(EventType.DELETE, "Delete", "An asset is deleted");
    }

}
