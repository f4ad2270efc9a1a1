package com.ibm.ram.common.util;

/**
 *  This class converts tool specific short names for facets into names used in the blueprint.
 */
public class FacetConverter {

    /**
     * The method converts the facet names of different tools into names used in the blueprint
     * @param descriptorName the facet name of the domain specific artifact
     * @return the generated interval name
     */
    public static String convertFacetName(String descriptorName) {
        return createIntervalValue(descriptorName);
    }

    /**
     * The method converts the facet values of different tools into the names used in interval values
     * @param descriptorValue The facet value of the domain specific artifact
     * @return the generated interval name
     */
    public static String convertFacetValue(String descriptorValue) {
        return createIntervalValue(descriptorValue);
    }

    /**
     * Method that formats a value in a way that it can be used in blueprint intervals
     * It converts all spaces and / into _ and returns a lower case value.
     * @param value
     * @return the formated string
     */
    private static String createIntervalValue(String value) {
        // replaceAll takes a regex, but " " and "/" have no special meaning there. Only plain
        // spaces are replaced, not tabs. "Build Tool/Version" becomes "build_tool_version". A null
        // value throws NullPointerException.
        value = value.replaceAll(" ", "_"); //$NON-NLS-1$ //$NON-NLS-2$
        value = value.replaceAll("/", "_"); //$NON-NLS-1$ //$NON-NLS-2$
        return value.toLowerCase();
    }
}
