package com.ibm.ram.internal.jaxb.atom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The Atom generator construct. Feeds and entries built here do not carry it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generatorType")
public class GeneratorType {

}
