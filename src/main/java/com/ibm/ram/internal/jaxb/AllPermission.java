package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty all-permissions element of a JNLP security section. Its presence alone grants the
 * application all permissions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class AllPermission {

}
