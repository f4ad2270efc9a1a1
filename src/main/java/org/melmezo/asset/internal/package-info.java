/**
 * Default XML namespace for names in this package lacking their own.
 */
@XmlSchema(namespace = "http://open-services.net/xmlns/asset/1.0/")
package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlSchema;
