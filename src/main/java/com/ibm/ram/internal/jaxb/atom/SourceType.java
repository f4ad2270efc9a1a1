package com.ibm.ram.internal.jaxb.atom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The Atom source construct. Feeds and entries built here do not carry it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourceType")
public class SourceType {

}
