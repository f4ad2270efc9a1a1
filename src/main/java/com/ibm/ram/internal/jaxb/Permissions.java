package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The actions the current user may perform on a resource. PermissionsUtil.can looks an action up
 * by its identifier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Permissions", propOrder = { "actions" })
public class Permissions {

    // Each entry is written as its own action element, in full rather than as a link.
    @XmlElement(name = "action", type = Action.class)
    protected List<Action> actions;

    // Created on first access and returned live; there is no setter.
    public List<Action> getActions() {
        if (actions == null) {
            actions = new ArrayList<Action>();
        }
        return this.actions;
    }
}
