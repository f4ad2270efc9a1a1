/*
 * Supplies the JAXB marshaller with fixed XML prefixes for a set of namespace URIs, plus an
 * optional default namespace for each instance. The prefix map is one static map shared by all
 * instances. The marshaller calls getPreferredPrefix for each namespace it writes, and
 * getPreDeclaredNamespaceUris for the namespaces to declare up front. Both methods read the static
 * map and the current default namespace, so set the default before marshalling starts.
 */
package org.melmezo.asset.internal.util;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OSLCAssetNamespaceMapper extends NamespacePrefixMapper {
	public static final String URI_OSLC_ASSET     = "http://open-services.net/xmlns/asset/1.0/";
    public static final String URI_OSLC_APPROVAL     = "http://open-services.net/xmlns/approval/1.0/";
	public static final String URI_RAM     = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2";
	public static final String URI_DC_TERMS   = "http://purl.org/dc/terms/";
	public static final String URI_XSD        = "http://www.w3.org/2001/XMLSchema";
	public static final String URI_ATOM       = "http://www.w3.org/2005/Atom";
	public static final String URI_RAS        = "http://www.omg.org/ras/v2.2";
	public static final String URI_RDF        = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	public static final String URI_XML        = "http://www.w3.org/XML/1998/namespace";
	public static final String URI_DISC       = "http://open-services.net/xmlns/discovery/1.0/";
	public static final String URI_JAZZ_PRES  = "http://jazz.net/xmlns/prod/jazz/presentation/1.0/";
	public static final String URI_JFS        = "http://jazz.net/xmlns/prod/jazz/jfs/1.0/";
	public static final String URI_OSLC       = "http://open-services.net/ns/oslc";
	public static final String URI_OSLC_TRS_OLD = "http://open-services.net/ns/core/trs#";
	public static final String URI_OSLC_TRS   = "http://jazz.net/ns/trs#";
	public static final String URI_RAM_ASSET  = "http://jazz.net/ns/asset#";
	public static final String URI_JAZZ_UI    = "http://jazz.net/ns/ui#";
	
    /**
     * Keys are namespace URIs and values are prefixes. The static block fills it once and this
     * class never writes to it afterwards. URI_OSLC_TRS_OLD has no entry, so it gets no fixed
     * prefix.
     */
    protected static final Map<String, String> uriNamespacs = new HashMap<String, String>();
    protected String defaultNameSpace = null;

    static {
    	uriNamespacs.put(URI_OSLC_ASSET, "oslc_asset");
        uriNamespacs.put(URI_OSLC_APPROVAL, "oslc_approval");
    	uriNamespacs.put(URI_XSD, "xsd");
    	uriNamespacs.put(URI_DC_TERMS, "dc");
    	uriNamespacs.put(URI_ATOM, "atom");
    	uriNamespacs.put(URI_RAS, "ras");
    	uriNamespacs.put(URI_XML, "xml");
    	uriNamespacs.put(URI_RDF, "rdf");
    	uriNamespacs.put(URI_RAM, "ram");
    	uriNamespacs.put(URI_DISC, "oslc_disc");
    	uriNamespacs.put(URI_JAZZ_PRES, "jp");
    	uriNamespacs.put(URI_JFS, "jfs");
    	uriNamespacs.put(URI_OSLC, "oslc");
    	
    	uriNamespacs.put(URI_OSLC_TRS, "trs");
    	uriNamespacs.put(URI_RAM_ASSET, "ram_asset");
    	uriNamespacs.put(URI_JAZZ_UI, "ju");
    }
    
    
	public OSLCAssetNamespaceMapper() {
	}
	
	/**
	 * A null argument leaves the default unset, the same as the no-argument constructor.
	 */
	public OSLCAssetNamespaceMapper(String defaultNS) {
		if(defaultNS != null) {
			this.defaultNameSpace = defaultNS;
		}
	}

	@Override
	public String getPreferredPrefix(String namespaceUri, String suggestion,
			boolean requirePrefix) {
		String prefix = null;
		 // The default namespace gets the empty prefix only when the marshaller allows one. With
		 // requirePrefix true, for example with URI_ATOM as the default, the lookup below returns
		 // "atom" instead of "".
		 if (!requirePrefix && namespaceUri.equals(defaultNameSpace)) {
            return "";
        }
		 else  if(namespaceUri == "") {
        	prefix = null;
        } else {
           // A URI missing from the map yields null, which leaves the choice of prefix to the
           // marshaller.
           prefix = uriNamespacs.get(namespaceUri);
        }
		return prefix;
	}

	@Override
	public String[] getPreDeclaredNamespaceUris() {
		// HashMap key order is unspecified, so apart from the default namespace the order of the
		// array can vary. The default goes to index 0 only when it is one of the map keys;
		// otherwise it is left out of the result.
		Set<String> keyset = uriNamespacs.keySet();
		List<String> spaces = new ArrayList<String>(keyset.size());
		Iterator<String> it = keyset.iterator();
		while(it.hasNext()) {
			String s = it.next();
			// the default namespace is declared first
			if(defaultNameSpace != null && defaultNameSpace.equals(s)) {
				spaces.add(0, s);
			} else
				spaces.add(s);
		}
			
		return spaces.toArray(new String[spaces.size()]);

	}
	
	public String getDefaultNameSpace() {
		return defaultNameSpace;
	}

	public void setDefaultNameSpace(String defaultNameSpace) {
		this.defaultNameSpace = defaultNameSpace;
	}

}
