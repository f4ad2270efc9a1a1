/*
 * Keeps the options of an XML artifact attribute in a map of strings under short keys: file types
 * as a ';'-separated list, an XPath, and namespace mappings as ';'-separated prefix=URI pairs. The
 * add and remove methods rewrite those strings, and getNamespaceMappingsArray parses the mapping
 * string into NamespaceMapping objects cached in fNamespaces. serialize writes the three values
 * through SerializationHelper, and the String constructor reads that output back into the map.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.internal.common.util.SerializationHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration data holder class for XML Artifact Type attribute options
 *
 */
public class XMLArtifactAttributeConstraint {
	
	private static String FILE_TYPES_KEY = "FT";
	private static String XPATH_KEY = "X";
	private static String NAMESPACE_MAPPING_KEY = "NM";

	/**
	 * Holds every option in raw form; the getters cast values to String, so a map supplied by a
	 * caller must hold only strings under these keys.
	 */
	private Map fConfig;
	/**
	 * Parsed namespace cache, where null means it must be rebuilt; both namespace edit methods
	 * clear it after changing the string.
	 */
	private NamespaceMapping[] fNamespaces;
		
	public XMLArtifactAttributeConstraint(){
		fConfig = new HashMap();
	}
	
	public XMLArtifactAttributeConstraint(String config) throws Exception {
		SerializationHelper helper = new SerializationHelper(config);
		fConfig = (Map)helper.deserialize();		
	}
	
	public XMLArtifactAttributeConstraint(Map config) throws Exception {
		// Stores the given map itself, so setters called later write into the caller's map.
		fConfig = config;
	}
	
	public String serialize() throws Exception {
		// Only the three known keys are copied, so any other entries in fConfig are left out of
		// the output.
		HashMap map = new HashMap();
		map.put(FILE_TYPES_KEY, this.getFileTypes());
		map.put(XPATH_KEY, this.getXPath());
		map.put(NAMESPACE_MAPPING_KEY, this.getNamespaceMappings());
		
		SerializationHelper helper = new SerializationHelper(map);
		return helper.serialize();
	}
	
	public String[] getFileTypesArray(){
		if (getFileTypes() == null || getFileTypes().equals("")){
			return new String[0];
		}
		// For example "xml;xsd" gives {"xml", "xsd"}.
		return this.getFileTypes().split(";");
	}
	public String getFileTypes() {
		return (String)fConfig.get(FILE_TYPES_KEY);
	}
	public void setFileTypes(String fileTypes) {
		fConfig.put(FILE_TYPES_KEY, fileTypes);
	}

	public String getXPath() {
		return (String)fConfig.get(XPATH_KEY);
	}
	public void setXPath(String path) {
		fConfig.put(XPATH_KEY, path);
	}

	public String getNamespaceMappings() {
		return (String)fConfig.get(NAMESPACE_MAPPING_KEY);
	}
	public void setNamespaceMappings(String namespaceMappings) {
		fConfig.put(NAMESPACE_MAPPING_KEY, namespaceMappings);
	}
	
	public void addNamespaceMapping(String prefix, String URI){
		if (prefix == null || URI == null ||
			prefix.equals("") || URI.equals("")){
			return;
		}
		
		NamespaceMapping[] namespace = getNamespaceMappingsArray();
		
		// An existing prefix wins, so adding the same prefix with another URI changes nothing.
		for (int i = 0; i < namespace.length; i++){
			if (prefix.equals(namespace[i].getPrefix())){
				return;
			}
		}
		
		if (getNamespaceMappings() == null || getNamespaceMappings().equals("")){
			setNamespaceMappings(prefix+"="+URI);
		}
		else {
			// A trailing separator is dropped first so the join never yields ";;", e.g. "a=u1;"
			// plus b and u2 becomes "a=u1;b=u2".
			if (getNamespaceMappings().endsWith(";")){
				setNamespaceMappings(getNamespaceMappings().substring(0, getNamespaceMappings().length()-1));
			}
			setNamespaceMappings(getNamespaceMappings()+";"+prefix+"="+URI);
		}
		
		fNamespaces = null;
	}
	
	public void removeNamespaceMapping(String prefix){
		
		NamespaceMapping[] namespace = getNamespaceMappingsArray();
		StringBuffer nameSpaces = new StringBuffer();
		for (int i = 0; i < namespace.length; i++){
			if (!prefix.equals(namespace[i].getPrefix())){
				// Each kept pair gets a trailing ';', which is stripped below; prefix must not be
				// null while any mapping exists.
				nameSpaces.append(namespace[i].getPrefix()+"="+namespace[i].getURI()+";");
			}
		}
		
		setNamespaceMappings(nameSpaces.toString());
		
		if (getNamespaceMappings().endsWith(";")){
			setNamespaceMappings(getNamespaceMappings().substring(0, getNamespaceMappings().length()-1));
		}
		
		fNamespaces = null;
	}
	
	public void addFileType(String extension){
		String[] fileTypes = this.getFileTypesArray();
		for (int i = 0; i < fileTypes.length; i++){
			// Matching is exact and case-sensitive, so "XML" and "xml" are stored as separate
			// entries.
			if (extension.equals(fileTypes[i])){
				return;
			}			
		}
		
		if (getFileTypes() == null || getFileTypes().equals("")){
			setFileTypes(extension);
		}
		else {
			if (getFileTypes().endsWith(";")){
				setFileTypes(getFileTypes().substring(0, getFileTypes().length()-1));
			}
			setFileTypes(getFileTypes()+";"+extension);
		}
		
	}
	
	public void removeFileType(String extension){
		String[] fileTypes = this.getFileTypesArray();
		StringBuffer fileTypesBuffer = new StringBuffer();
		
		for (int i = 0; i < fileTypes.length; i++){
			// Every entry equal to extension is removed, not just the first one.
			if (!extension.equals(fileTypes[i])){
				fileTypesBuffer.append(fileTypes[i]+";");
			}			
		}
		setFileTypes(fileTypesBuffer.toString());
		if (getFileTypes().endsWith(";")){
			setFileTypes(getFileTypes().substring(0, getFileTypes().length()-1));
		}
	}	
	
	
		
	public NamespaceMapping[] getNamespaceMappingsArray(){
		
		if (fNamespaces == null){
			if (getNamespaceMappings() == null || getNamespaceMappings().equals("")){
				fNamespaces = new NamespaceMapping[0];
			}
			else {
				String[] curNamespaces = getNamespaceMappings().split(";");
				
				fNamespaces = new NamespaceMapping[curNamespaces.length];
				
				for (int i = 0; i < curNamespaces.length; i++){
					// Each entry needs an '=', or nMapping[1] is out of range.
					String[] nMapping = curNamespaces[i].split("=");
					fNamespaces[i] = EMFFactory.eINSTANCE.createNamespaceMapping();
					fNamespaces[i].setPrefix(nMapping[0]);
					fNamespaces[i].setURI(nMapping[1]);
				}
			}
		}
		
		return fNamespaces;
	}
}
