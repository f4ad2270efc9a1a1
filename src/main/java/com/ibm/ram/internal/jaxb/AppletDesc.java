package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The applet-desc element of a JNLP file, which describes the applet to launch.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class AppletDesc {

}
